/*
 * Reads and writes the Business rows through Room. Suspend methods insert one or many rows or
 * clear the table, and getAll reads every row back on the calling thread. Both inserts share one
 * insertion adapter, whose statement replaces any row that clashes on a key. Each write runs in
 * its own transaction on Room's coroutine executor, so a failure leaves the table unchanged. The
 * four columns are written and read in the same order: slug, title, access_level, logo.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.cyrobex.model.business.Business;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for SuperAppDatabase's Business table (the user's workspaces).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessDaoImpl extends BusinessDao {
    public final RoomDatabase __db;

    // Builds the insert statement and binds one Business into it. Both insert and insertAll use
    // it.
    public final EntityInsertionAdapter<Business> __insertionAdapterOfBusiness;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public BusinessDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBusiness = new EntityInsertionAdapter<Business>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, saving a business whose key is already stored overwrites that
                // row instead of failing, so a list can be refreshed by inserting it again.
                return "INSERT OR REPLACE INTO `Business` (`slug`,`title`,`access_level`,`logo`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Business entity) {
                // Each null field becomes SQL NULL rather than a string. Positions 1 to 4 must
                // match the column list above.
                if (entity.getSlug() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getSlug());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getAccess_level() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAccess_level());
                }
                if (entity.getLogo() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLogo());
                }
            }
        };
        // Kept as one prepared statement for reuse. deleteAll acquires it and must release it
        // after each run.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Business";
                return _query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because every column is bound and read as plain text.
        return Collections.emptyList();
    }

    @Override
    public Object insertAll(final List<? extends Business> users, final Continuation<? super Unit> $completion) {
        // Passing true runs the block on Room's transaction executor, and the caller suspends
        // until the block returns.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Worked case: in a list of three businesses, the third fails to insert. The
                    // exception skips setTransactionSuccessful, so endTransaction rolls back the
                    // first two as well. An empty list commits with no change.
                    __insertionAdapterOfBusiness.insert(users);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final Business user, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Works like insertAll for a single row, with the same all-or-nothing
                    // transaction.
                    __insertionAdapterOfBusiness.insert(user);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken before the transaction and given back in the finally
                // after the transaction ends, so it returns to its shared slot even when the
                // delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public List<Business> getAll() {
        final String _sql = "SELECT * FROM Business";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // getAll is not a suspend method, so it must not run inside a suspending transaction; this
        // check throws in that case.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfAccessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "access_level");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            // Sized from the cursor's row count. An empty table gives an empty list, never null.
            final List<Business> _result = new ArrayList<Business>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new Business(
                        _cursor.isNull(_cursorIndexOfSlug) ? null : _cursor.getString(_cursorIndexOfSlug),
                        _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),
                        _cursor.isNull(_cursorIndexOfAccessLevel) ? null : _cursor.getString(_cursorIndexOfAccessLevel),
                        _cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo)));
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released whether the mapping succeeds or
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
