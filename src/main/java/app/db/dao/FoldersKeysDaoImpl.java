/*
 * Stores and reads the paging keys of folder lists in the foldersKeys table, one row per id
 * holding an optional previous and next page number. Every call returns its result to a suspending
 * caller through CoroutinesRoom.execute. The two writes run as Room transactions, while the lookup
 * runs as a query that can be cancelled. The insertion adapter and the shared delete statement are
 * built once in the constructor and reused by every call on this instance.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.paging.keys.FoldersKeys;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the foldersKeys table: one row of page keys per folder slug.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FoldersKeysDaoImpl implements RedditKeyDao {
  // The database that every statement compiles against and every transaction opens on.
  public final RoomDatabase __db;

  // Writes whole key rows with INSERT OR REPLACE, so a row that conflicts with a stored one on a
  // unique or primary key is replaced instead of failing the batch.
  public final EntityInsertionAdapter<FoldersKeys> __insertionAdapterOfFoldersKeys;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllRedditKeys;

  public FoldersKeysDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFoldersKeys = new EntityInsertionAdapter<FoldersKeys>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `foldersKeys` (`id`,`prevkey`,`nextKey`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FoldersKeys value) {
        // Each column is bound as SQL NULL when its value is null. prevKey and nextKey are unboxed
        // to long only after that check, so a null page key never throws.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPrevKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPrevKey());
        }
        if (value.getNextKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNextKey());
        }
      }
    };
    // One compiled DELETE shared across calls. deleteAllRedditKeys hands it out with acquire and
    // takes it back with release.
    this.__preparedStmtOfDeleteAllRedditKeys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM foldersKeys";
        return _query;
      }
    };
  }

  // The database supplies no type converters to this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertRedditKeys(final List<FoldersKeys> keys, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is written in one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of the
        // batch.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFoldersKeys.insert(keys);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getRedditKeyById(final String id, Continuation<? super FoldersKeys> continuation) {
    final String _sql = "SELECT * FROM foldersKeys WHERE id = ?";
    // Acquires a pooled query with one argument slot. It is released in the finally block after
    // the cursor closes, even when reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The signal lets Room cancel the running query when the awaiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FoldersKeys>() {
      @Override
      public FoldersKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevkey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final FoldersKeys _result;
          // Only the first row is read, and an id with no row gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
            // isNull is checked before getInt because getInt would read NULL as 0; this way a
            // missing page key stays null.
            final Integer _tmpPrevKey = _cursor.isNull(_cursorIndexOfPrevKey) ? null : _cursor.getInt(_cursorIndexOfPrevKey);
            final Integer _tmpNextKey = _cursor.isNull(_cursorIndexOfNextKey) ? null : _cursor.getInt(_cursorIndexOfNextKey);
            _result = new FoldersKeys(_tmpId, _tmpPrevKey, _tmpNextKey);
          } else {
            // No keys stored for this slug.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllRedditKeys(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction and given back after endTransaction in the
        // finally block, so it returns to the pool on success and on failure alike.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRedditKeys.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllRedditKeys.release(_stmt);
        }
      }
    }, continuation);
  }
}
