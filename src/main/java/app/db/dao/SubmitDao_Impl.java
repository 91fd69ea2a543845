/*
 * Stores SubmitEntity records in the submit table and reads all of them back. The constructor
 * prepares an insert adapter, an update adapter keyed on id, and two shared delete statements.
 * insert, insertAll, update and deleteSubmitByUniqueId each wrap one of these in a transaction
 * inside CoroutinesRoom.execute. getAllSubmits is a blocking read that runs in its own transaction
 * on the caller's thread. The formReq and files maps are stored as JSON text through a
 * JsonSerializer, and the two Boolean flags as 1, 0 or NULL.
 */
package app.db.dao;

import android.database.Cursor;

import co.cyrobex.formModel.form.Fields;
import co.cyrobex.formModel.form.SubmitEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import app.serialization.JsonSerializer;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements SubmitDao over one RoomDatabase. All adapters and statements are built once in the
 * constructor and reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SubmitDao_Impl extends SubmitDao {
    public final RoomDatabase __db;

    // Shared by insert and insertAll. OR IGNORE drops a row that would break a table constraint
    // without raising an error.
    public final EntityInsertionAdapter<SubmitEntity> __insertAdapterOfSubmitEntity;

    // Converts the formReq string map and the files map of Fields to JSON and back. The same
    // instance serves both adapters and getAllSubmits.
    public final JsonSerializer __converters = new JsonSerializer();

    // Used by update; it finds the stored row by the entity's id.
    public final EntityDeletionOrUpdateAdapter<SubmitEntity> __updateAdapterOfSubmitEntity;

    // Used by deleteSubmitByUniqueId, which binds the uniqueId into slot 1.
    public final SharedSQLiteStatement __preparedStmtOfDeleteSubmitByUniqueId;

    // Shared statement that deletes every row of submit; it takes no arguments.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllSubmits;

    public SubmitDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfSubmitEntity = new EntityInsertionAdapter<SubmitEntity>(__db) {
            @Override
            public String createQuery() {
                // an id of 0 is stored as NULL so that SQLite assigns a new row id
                return "INSERT OR IGNORE INTO `submit` (`id`,`uniqueId`,`hasFormError`,`newRow`,`rowSlug`,`formSlug`,`formReq`,`files`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final SubmitEntity entity) {
                // id and uniqueId are bound without a NULL branch, unlike the Boolean and text
                // columns below. Any nonzero id is stored as given; only 0 is turned into NULL by
                // the SQL.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getUniqueId());
                final Integer _tmp;
                if (entity.getHasFormError() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getHasFormError() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                // newRow uses the same encoding as hasFormError: true as 1, false as 0 and null as
                // NULL. getAllSubmits reads these back as true for nonzero, false for zero and
                // null for NULL.
                final Integer _tmp_1;
                if (entity.getNewRow() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getNewRow() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
                if (entity.getRowSlug() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getRowSlug());
                }
                if (entity.getFormSlug() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getFormSlug());
                }
                // formReq and files are stored as JSON text, and a null returned by the converter
                // is stored as NULL. getAllSubmits parses these columns with fromJsonStringMap and
                // fromJsonFieldsMap, so each to and from pair has to agree on the text format.
                final String _tmp_2 = __converters.toJsonStringMap(entity.getFormReq());
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_2);
                }
                final String _tmp_3 = __converters.toJsonFieldsMap(entity.getFiles());
                if (_tmp_3 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_3);
                }
            }
        };
        this.__updateAdapterOfSubmitEntity = new EntityDeletionOrUpdateAdapter<SubmitEntity>(__db) {
            @Override
            public String createQuery() {
                // Nine placeholders: 1 to 8 set every column in the insert order, and 9 is the id
                // that picks the row. Here the id is bound plainly, without nullif, so an entity
                // whose id is 0 only matches a stored row whose id is 0.
                return "UPDATE OR IGNORE `submit` SET `id` = ?,`uniqueId` = ?,`hasFormError` = ?,`newRow` = ?,`rowSlug` = ?,`formSlug` = ?,`formReq` = ?,`files` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final SubmitEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getUniqueId());
                final Integer _tmp;
                if (entity.getHasFormError() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getHasFormError() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                final Integer _tmp_1;
                if (entity.getNewRow() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getNewRow() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
                if (entity.getRowSlug() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getRowSlug());
                }
                if (entity.getFormSlug() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getFormSlug());
                }
                final String _tmp_2 = __converters.toJsonStringMap(entity.getFormReq());
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_2);
                }
                final String _tmp_3 = __converters.toJsonFieldsMap(entity.getFiles());
                if (_tmp_3 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_3);
                }
                // Slot 9 repeats the id from slot 1, so the row keeps its id and only the other
                // columns change.
                statement.bindLong(9, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteSubmitByUniqueId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on uniqueId rather than id, so every row with that uniqueId is removed,
                // whether that is zero, one or several rows.
                final String _query = "DELETE FROM submit WHERE uniqueId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllSubmits = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every submit row is removed.
                final String _query = "DELETE FROM submit";
                return _query;
            }
        };
    }

    // Writes one submit through the insert adapter inside a transaction. The true flag puts it on
    // Room's transaction dispatcher, and the caller resumes with Unit through $completion.
    @Override
    public Object insert(final SubmitEntity submit, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertAdapterOfSubmitEntity.insert(submit);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Rewrites the row whose id matches submit's id. When no row matches, nothing changes and no
    // error is raised.
    @Override
    public Object update(final SubmitEntity submit, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfSubmitEntity.handle(submit);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // All items are written in one transaction, so an exception on any item leaves none of them
    // stored. Items skipped by OR IGNORE do not stop the rest.
    @Override
    public Object insertAll(final List<? extends SubmitEntity> items, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertAdapterOfSubmitEntity.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Deletes by the int i, which is bound into slot 1. A uniqueId that is not stored affects zero
    // rows, and the call still completes normally.
    @Override
    public Object deleteSubmitByUniqueId(final int i,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The argument is bound before beginTransaction(). The statement goes back through release() after endTransaction()
                // in the finally, whether or not executeUpdateDelete() throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubmitByUniqueId.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, i);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteSubmitByUniqueId.release(_stmt);
                }
            }
        }, $completion);
    }

    // Returns every stored submit as a new list, in whatever order SQLite yields them, since the
    // query has no ORDER BY. An empty table gives an empty list. Unlike the other methods, it does
    // not suspend; it blocks the calling thread.
    @Override
    public List<SubmitEntity> getAllSubmits() {
        final String _sql = "SELECT * FROM submit";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's check against running this blocking read on a coroutine context inherited from a
        // suspending transaction. In that case it throws IllegalStateException before any SQL
        // runs.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
                final int _cursorIndexOfHasFormError = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFormError");
                final int _cursorIndexOfNewRow = CursorUtil.getColumnIndexOrThrow(_cursor, "newRow");
                final int _cursorIndexOfRowSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "rowSlug");
                final int _cursorIndexOfFormSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "formSlug");
                final int _cursorIndexOfFormReq = CursorUtil.getColumnIndexOrThrow(_cursor, "formReq");
                final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
                // The list is sized from getCount, so it does not have to grow as rows are added.
                final List<SubmitEntity> _result = new ArrayList<SubmitEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final SubmitEntity _item;
                    final int _tmpId;
                    // id and uniqueId are read with getInt without an isNull check, matching the
                    // way they are bound without NULL handling.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final int _tmpUniqueId;
                    _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
                    final Boolean _tmpHasFormError;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfHasFormError)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfHasFormError);
                    }
                    if (_tmp == null) {
                        _tmpHasFormError = null;
                    } else {
                        // Nonzero reads as true, so a stored 1 or 2 both give true, and NULL gives
                        // null.
                        _tmpHasFormError = _tmp != 0;
                    }
                    final Boolean _tmpNewRow;
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfNewRow)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfNewRow);
                    }
                    if (_tmp_1 == null) {
                        _tmpNewRow = null;
                    } else {
                        _tmpNewRow = _tmp_1 != 0;
                    }
                    final String _tmpRowSlug;
                    if (_cursor.isNull(_cursorIndexOfRowSlug)) {
                        _tmpRowSlug = null;
                    } else {
                        _tmpRowSlug = _cursor.getString(_cursorIndexOfRowSlug);
                    }
                    final String _tmpFormSlug;
                    if (_cursor.isNull(_cursorIndexOfFormSlug)) {
                        _tmpFormSlug = null;
                    } else {
                        _tmpFormSlug = _cursor.getString(_cursorIndexOfFormSlug);
                    }
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfFormReq)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfFormReq);
                    }
                    // fromJsonStringMap receives null when the column is NULL, and whatever the
                    // converter returns for that goes straight into the entity.
                    final HashMap<String, String> _tmpFormReq = __converters.fromJsonStringMap(_tmp_2);
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfFiles)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfFiles);
                    }
                    final HashMap<String, Fields> _tmpFiles = __converters.fromJsonFieldsMap(_tmp_3);
                    // Arguments are passed by position, in column order. If SubmitEntity's
                    // constructor parameters are reordered, this call has to be reordered too,
                    // because the two String slugs or the two Booleans could swap places without a
                    // compile error.
                    _item = new SubmitEntity(_tmpId,_tmpUniqueId,_tmpHasFormError,_tmpNewRow,_tmpRowSlug,_tmpFormSlug,_tmpFormReq,_tmpFiles);
                    _result.add(_item);
                }
                // Reached only after every row has been mapped. If mapping any row throws, the
                // transaction ends without being marked successful, and the exception reaches the
                // caller after the cursor is closed.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Room reads this list for converters supplied from outside the DAO. It is empty because
    // __converters is created directly in this class.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
