package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.paging.keys.FolderRemoteKeys

@Dao
interface RedditKeyDao {
    /**
     * REPLACE overwrites rows with the same key, so re-fetched pages replace their old keys
     * instead of failing.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRedditKeys(redditKeys: List<FolderRemoteKeys>)

    @Query("SELECT * FROM reddit_keys WHERE slug = :id")
    suspend fun getRedditKeyById(id: String): FolderRemoteKeys

    @Transaction
    @Query("DELETE FROM reddit_keys")
    suspend fun deleteAllRedditKeys()

}
