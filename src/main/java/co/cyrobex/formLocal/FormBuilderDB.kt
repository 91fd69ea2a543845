package co.cyrobex.formLocal

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.db.dao.FolderDao
import app.db.dao.FormDao
import app.db.dao.FormFieldsDao
import app.db.dao.KeyDao
import app.db.dao.ProfileDao
import app.db.dao.RedditKeyDao
import app.db.dao.SubmitDao

/**
 * Adding or changing an entity needs a version bump; without a migration, create() then drops and
 * rebuilds every table, wiping local data.
 */
@Database(
    entities = [
        FolderLocalObject::class,
        FormLocalObject::class,
        FormLocalFieldsObject::class,
        RedditKeyLocalObject::class,
        KeyLocalObject::class,
        ProfileLocalObject::class,
        SubmitLocalObject::class,
    ],
    version = 12,
    exportSchema = false
)
@TypeConverters(converters::class)
abstract class FormBuilderDB : RoomDatabase() {
    abstract fun folderDao(): FolderDao
    abstract fun formDao(): FormDao
    abstract fun formFieldsDao(): FormFieldsDao
    abstract fun keyDao(): KeyDao
    abstract fun profileDao(): ProfileDao
    abstract fun redditKeyDao(): RedditKeyDao
    abstract fun submitDao(): SubmitDao

    companion object Factory {
        /**
         * Uses the application context so no Activity is held; each call builds a new instance.
         */
        fun create(context: Context) =
            Room.databaseBuilder(
                context.applicationContext,
                FormBuilderDB::class.java,
                "FormBuilder.db"
            ).fallbackToDestructiveMigration().build()
    }

}
