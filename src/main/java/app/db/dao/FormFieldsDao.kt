/*
 * Reads the stored fields of one form by form_slug and writes them with an upsert built from the
 * inherited insert and update.
 */
package app.db.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Dao
import androidx.room.Query
import co.cyrobex.formModel.form.FormFields

@Dao
abstract class FormFieldsDao : BaseDao<FormFields>() {

    companion object {
        const val VERSION = 0
    }

    @Query("SELECT * FROM FormFields WHERE form_slug = :formSlug")
    abstract suspend fun loadFormFields(formSlug: String): FormFields?

    // Falls back to an update when the row already exists.
    suspend fun insertFormFields(formFields: FormFields) {
        // The inherited insert uses FAIL, so a conflicting row throws SQLiteConstraintException,
        // which the catch turns into an update.
        try {
            insert(formFields)
        } catch (e: SQLiteConstraintException) {
            update(formFields)
        }
    }
}
