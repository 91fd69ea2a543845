/*
 * Stores, reads and clears FormsKeys rows in formsKeys; inserting a key whose id is already stored
 * replaces that row.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.paging.keys.FormsKeys

@Dao
interface KeyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertKeys(keys: List<FormsKeys>)

    @Query("SELECT * FROM formsKeys WHERE id = :id")
    suspend fun getKeyById(id: String): FormsKeys

    @Query("DELETE FROM formsKeys")
    suspend fun deleteAllKeys()
}
