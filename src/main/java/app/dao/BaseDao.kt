package app.dao

import androidx.room.Dao
import androidx.room.Insert

/**
 * Basic DAO talking to Data Source
 */
@Dao
abstract class BaseDao<T> {
    /**
     * With no conflict strategy, a duplicate primary key makes the insert fail.
     */
    @Insert
    abstract suspend fun insertAll(users: List<T>)

    @Insert
    abstract suspend fun insert(user: T)
}
