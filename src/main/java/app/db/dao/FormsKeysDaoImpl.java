/*
 * Stores and reads the paging keys of form lists in the formsKeys table, one row per id holding a
 * nullable previous and next page number. Inserting a list and clearing the table are suspending
 * writes wrapped in Room transactions. getKeyById is a cancellable suspending query that returns
 * the first matching row or null. The insert adapter and the DELETE statement are created once in
 * the constructor and shared by all calls on the instance.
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

import app.paging.keys.FormsKeys;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the formsKeys table: one row of page keys per form slug.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FormsKeysDaoImpl implements KeyDao {
  public final RoomDatabase __db;

  // INSERT OR REPLACE: a new row that clashes with a stored one on a unique or primary key
  // replaces it rather than aborting the batch.
  public final EntityInsertionAdapter<FormsKeys> __insertionAdapterOfFormsKeys;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllKeys;

  public FormsKeysDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormsKeys = new EntityInsertionAdapter<FormsKeys>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `formsKeys` (`id`,`prevkey`,`nextKey`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormsKeys value) {
        // Null fields become SQL NULL. The page numbers are unboxed for bindLong only when
        // present, so a null key never throws.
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
    // A single compiled DELETE that deleteAllKeys borrows and returns on each call instead of
    // recompiling it.
    this.__preparedStmtOfDeleteAllKeys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM formsKeys";
        return _query;
      }
    };
  }

  // No type converters are required from the database for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertKeys(final List<FormsKeys> keys, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All keys of the list commit together. An exception on any row skips
        // setTransactionSuccessful, and endTransaction then discards the whole batch.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFormsKeys.insert(keys);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getKeyById(final String id, Continuation<? super FormsKeys> continuation) {
    final String _sql = "SELECT * FROM formsKeys WHERE id = ?";
    // Pooled query with one bound argument. It is released only in the finally block, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // If the calling coroutine is cancelled, this signal cancels the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FormsKeys>() {
      @Override
      public FormsKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevkey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final FormsKeys _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
            // isNull is tested first because getInt returns 0 for NULL; a key that was never set
            // therefore comes back as null, not 0.
            final Integer _tmpPrevKey = _cursor.isNull(_cursorIndexOfPrevKey) ? null : _cursor.getInt(_cursorIndexOfPrevKey);
            final Integer _tmpNextKey = _cursor.isNull(_cursorIndexOfNextKey) ? null : _cursor.getInt(_cursorIndexOfNextKey);
            _result = new FormsKeys(_tmpId, _tmpPrevKey, _tmpNextKey);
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
  public Object deleteAllKeys(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the transaction and released after endTransaction in the finally block,
        // so the shared statement is always returned, whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllKeys.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllKeys.release(_stmt);
        }
      }
    }, continuation);
  }
}
