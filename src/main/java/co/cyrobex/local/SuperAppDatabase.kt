package co.cyrobex.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.dao.BusinessDao
import app.dao.ProfileDao
import co.cyrobex.model.authentication.login.signIn.Profile
import co.cyrobex.model.business.Business

/**
 * The signed-in user's profile and workspaces (businesses). Without a migration a version change
 * drops and rebuilds both tables.
 */
@Database(entities = [Profile::class, Business::class], version = 16, exportSchema = false)
abstract class SuperAppDatabase : RoomDatabase() {
    abstract fun profileDao(): ProfileDao
    abstract fun businessDao(): BusinessDao

    companion object {
        fun getInstance(context: Context): SuperAppDatabase =
            Room.databaseBuilder(context.applicationContext, SuperAppDatabase::class.java, "SuperApp.db")
                .fallbackToDestructiveMigration()
                .build()
    }
}
