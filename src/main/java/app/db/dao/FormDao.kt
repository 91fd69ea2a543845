package app.db.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import co.cyrobex.formModel.form.Form
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Dao
abstract class FormDao : BaseDao<Form>() {

    // ── Reads ────────────────────────────────────────────────────────────────

    @Query("SELECT * FROM Form WHERE shared_access is not null")
    abstract fun getAllFormsPaged(): PagingSource<Int, Form>

    /**
     * Returns null when no form has this slug.
     */
    @Query("SELECT * FROM Form WHERE slug = :slug")
    abstract suspend fun getFormBySlug(slug: String): Form?

    @Query("SELECT * FROM Form ORDER BY updated_at_date DESC")
    abstract fun getAllForms(): List<Form>

    @Query("SELECT * FROM Form WHERE shared_access is null AND categoryslug = :category")
    abstract fun getFormsByCategoryPaged(category: String?): PagingSource<Int, Form>

    @Query("SELECT * FROM Form WHERE categoryslug = :category")
    abstract fun getFormsByCategory(category: String): PagingSource<Int, Form>

    // ── Writes ───────────────────────────────────────────────────────────────

    // The generated insert skips a stored slug (INSERT OR IGNORE), so the update that follows
    // writes the form over the cached row.
    suspend fun insertForm(form: Form): Unit {
        try {
            form.created_at?.let { dateStr ->
                val date = parseDate(dateStr)
                // updated_at_date is derived from created_at, not updated_at; a null created_at
                // leaves the old value untouched.
                form.updated_at_date = date?.time
            }
            insert(form)
            update(form)
        } catch (e: SQLiteConstraintException) {
            form.created_at?.let { dateStr ->
                val date = parseDate(dateStr)
                form.updated_at_date = date?.time
            }
            update(form)
        }
    }

    /**
     * Unlike insertForm, no update and no date derivation: a form whose slug is already stored is
     * skipped.
     */
    suspend fun insertForms(forms: List<Form>) = insertAll(forms)

    @Query("DELETE FROM Form")
    abstract suspend fun deleteAllForms()

    @Query("DELETE FROM Form WHERE slug = :slug")
    abstract suspend fun deleteFormBySlug(slug: String)

    /** Clears the cached rows of one list only: the forms shared with the user, or the user's own. */
    suspend fun deleteForms(shared: Boolean) =
        getAllForms().filter { (it.shared_access != null) == shared }.forEach { deleteFormBySlug(it.slug) }

    // ── Helpers ──────────────────────────────────────────────────────────────

    fun parseDate(time: String): Date? {
        // Parsed in the device's default locale and time zone; parse may stop before the end,
        // ignoring trailing text.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        // Empty or unparseable text returns null, so updated_at_date is then set to null rather
        // than kept.
        if (time.isNotEmpty()) {
            try {
                return formatter.parse(time)
            } catch (e: Exception) {}
        }
        return null
    }
}
