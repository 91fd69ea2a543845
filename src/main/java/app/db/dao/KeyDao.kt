package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.paging.keys.FormRemoteKeys

@Dao
interface KeyDao {
    /**
     * REPLACE deletes the conflicting row and inserts the new one, so re-fetched keys win.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertKeys(keys: List<FormRemoteKeys>)

    @Query("SELECT * FROM form_keys WHERE slug = :id")
    suspend fun getKeyById(id: String): FormRemoteKeys

    @Query("DELETE FROM form_keys")
    suspend fun deleteAllKeys()
}
