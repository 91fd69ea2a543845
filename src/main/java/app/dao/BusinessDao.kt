/*
 * Room access to the Business table: saving goes through the inherited REPLACE insert, while
 * reading and deleting act on every row.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Query
import co.cyrobex.model.business.Business

@Dao
abstract class BusinessDao : BaseDao<Business>() {

    suspend fun saveBusinesses(business: List<Business>) {
        insertAll(business)
    }

    @Query("SELECT * FROM Business")
    abstract fun getAll(): List<Business>

    @Query("DELETE FROM Business")
    abstract suspend fun deleteAll()

}
