package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * Basic DAO talking to Data Source
 */
@Dao
abstract class BaseDao<T> {
    /**
     * REPLACE: saving a row whose primary key is already stored overwrites it, so a re-fetched
     * profile or business list replaces the cached one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(users: List<T>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(user: T)
}
