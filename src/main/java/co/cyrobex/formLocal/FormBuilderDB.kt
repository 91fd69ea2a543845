/*
 * Declares the app's Room database, which registers seven entity tables (folders, forms, form
 * fields, two paging key types, profiles and submissions) and exposes seven DAO getters through
 * which callers reach those tables. Columns Room can't store directly are converted by
 * JsonSerializer. Callers get the database from Factory.create.
 */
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
import app.paging.keys.FoldersKeys
import app.paging.keys.FormsKeys
import app.serialization.JsonSerializer
import co.cyrobex.formModel.account.signIn.FormProfile
import co.cyrobex.formModel.cat.Folder
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.FormFields
import co.cyrobex.formModel.form.SubmitEntity

@Database(
    entities = [
        Folder::class,
        Form::class,
        FormFields::class,
        FoldersKeys::class,
        FormsKeys::class,
        FormProfile::class,
        SubmitEntity::class,
    ],
    version = 16,
    exportSchema = false
)
@TypeConverters(JsonSerializer::class)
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
         * Uses the application context so the database doesn't hold on to an Activity. Each call
         * builds a new instance, so callers should share one.
         */
        fun create(context: Context) =
            Room.databaseBuilder(
                context.applicationContext,
                FormBuilderDB::class.java,
                "FormBuilder.db"
            ).fallbackToDestructiveMigration().build()
    }

}
