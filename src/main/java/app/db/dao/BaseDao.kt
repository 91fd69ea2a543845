/*
 * Gives each entity DAO generic single insert, update and batch insert, all of which throw on a
 * constraint conflict instead of replacing rows.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

// Shared Room DAO base. T is the entity type.
@Dao
abstract class BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.FAIL)
    abstract suspend fun insert(item: T)

    @Update(onConflict = OnConflictStrategy.FAIL)
    abstract suspend fun update(item: T)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun insertAll(items: List<T>)
}
