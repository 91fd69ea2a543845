/*
 * Stores, reads and clears FoldersKeys rows in foldersKeys; REPLACE overwrites rows with a
 * matching key, and the batch insert and full delete each run in one transaction.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.paging.keys.FoldersKeys

@Dao
interface RedditKeyDao {
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRedditKeys(redditKeys: List<FoldersKeys>)

    @Query("SELECT * FROM foldersKeys WHERE id = :id")
    suspend fun getRedditKeyById(id: String): FoldersKeys

    @Transaction
    @Query("DELETE FROM foldersKeys")
    suspend fun deleteAllRedditKeys()

}
