/*
 * Keeps SubmitEntity rows in the submit table, reads them all back, and removes one row by its
 * uniqueId.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Query
import co.cyrobex.formModel.form.SubmitEntity

@Dao
abstract class SubmitDao : BaseDao<SubmitEntity>() {

    companion object {
        const val VERSION = 0
    }

    /**
     * The inherited FAIL strategy makes a conflicting row throw rather than overwrite the stored
     * one.
     */
    suspend fun insertSubmit(entity: SubmitEntity) = insert(entity)

    @Query("SELECT * FROM submit")
    abstract fun getAllSubmits(): List<SubmitEntity>

    @Query("DELETE FROM submit WHERE uniqueId = :uniqueId")
    abstract suspend fun deleteSubmitByUniqueId(uniqueId: Int)
}
