// Stand-in for androidx.room:room-paging's LimitOffsetPagingSource (the registry serves no
// room-paging that fits room-runtime 2.6.1). The generated DAOs subclass it and turn rows into
// items in convertRows; it pages the DAO's query with LIMIT/OFFSET and invalidates itself when a
// table it reads changes.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String
) : PagingSource<Int, Value>() {

    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }
    private val registered = AtomicBoolean(false)

    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            if (registered.compareAndSet(false, true)) {
                db.invalidationTracker.addWeakObserver(observer)
            }
            val key = params.key ?: 0
            val (offset, limit) = when (params) {
                is LoadParams.Prepend -> maxOf(0, key - params.loadSize) to minOf(key, params.loadSize)
                else -> key to params.loadSize
            }
            // Room's own source runs its count and first page inside a transaction and returns
            // LoadResult.Invalid when invalidated during a load; this stub queries outside any
            // transaction and never returns Invalid.
            val count = query("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )") {
                if (it.moveToFirst()) it.getInt(0) else 0
            }
            val rows = query("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset") {
                convertRows(it)
            }
            val next = offset + rows.size
            LoadResult.Page(
                data = rows,
                prevKey = if (offset <= 0) null else offset,
                nextKey = if (next >= count) null else next,
                itemsBefore = offset,
                itemsAfter = maxOf(0, count - next)
            )
        }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    private fun <T> query(sql: String, read: (Cursor) -> T): T {
        val statement = RoomSQLiteQuery.acquire(sql, sourceQuery.argCount)
        statement.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(statement, null)
        try {
            return read(cursor)
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
