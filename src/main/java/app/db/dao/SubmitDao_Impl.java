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
import app.transaction.n_2;
import app.transaction.p0_2;
import app.transaction.r_2;
import app.transaction.s_2;
import app.transaction.t0_2;
import app.transaction.w0_2;
import t4.b_2;
import t4.c_2;
import v4.k_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stores SubmitEntity rows in the submit table, keyed by id. id and uniqueId are plain ints and
 * are always bound; the other fields may be null.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SubmitDao_Impl extends SubmitDao {
    public final p0_2 __db;

    public final s_2<SubmitEntity> __insertAdapterOfSubmitEntity;

    public final JsonSerializer __converters = new JsonSerializer();

    public final r_2<SubmitEntity> __updateAdapterOfSubmitEntity;

    public final w0_2 __preparedStmtOfDeleteSubmitByUniqueId;

    public final w0_2 __preparedStmtOfDeleteAllSubmits;

    public SubmitDao_Impl(final p0_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfSubmitEntity = new s_2<SubmitEntity>(__db) {
            @Override
            public String d() {
                // an id of 0 is stored as NULL so that SQLite assigns a new row id
                return "INSERT OR IGNORE INTO `submit` (`id`,`uniqueId`,`hasFormError`,`newRow`,`rowSlug`,`formSlug`,`formReq`,`files`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void g(final k_2 statement,
                    final SubmitEntity entity) {
                // id is bound even when it is 0, and the SQL's nullif turns that 0 into NULL. With
                // OR IGNORE, an insert whose id already exists is dropped without an error.
                statement.T(1, entity.getId());
                statement.T(2, entity.getUniqueId());
                // Booleans are stored as 1 or 0, and null stays NULL.
                final Integer _tmp;
                if (entity.getHasFormError() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getHasFormError() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.w0(3);
                } else {
                    statement.T(3, _tmp);
                }
                final Integer _tmp_1;
                if (entity.getNewRow() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getNewRow() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.w0(4);
                } else {
                    statement.T(4, _tmp_1);
                }
                if (entity.getRowSlug() == null) {
                    statement.w0(5);
                } else {
                    statement.y(5, entity.getRowSlug());
                }
                if (entity.getFormSlug() == null) {
                    statement.w0(6);
                } else {
                    statement.y(6, entity.getFormSlug());
                }
                // Both maps are stored as JSON text. A null converter result is bound as NULL.
                final String _tmp_2 = __converters.toJsonStringMap(entity.getFormReq());
                if (_tmp_2 == null) {
                    statement.w0(7);
                } else {
                    statement.y(7, _tmp_2);
                }
                final String _tmp_3 = __converters.toJsonFieldsMap(entity.getFiles());
                if (_tmp_3 == null) {
                    statement.w0(8);
                } else {
                    statement.y(8, _tmp_3);
                }
            }
        };
        // Finds the row by the entity's id and writes the same id back, so this cannot move a row
        // to another id. Here an id of 0 is used as is, without the insert's nullif.
        this.__updateAdapterOfSubmitEntity = new r_2<SubmitEntity>(__db) {
            @Override
            public String d() {
                return "UPDATE OR IGNORE `submit` SET `id` = ?,`uniqueId` = ?,`hasFormError` = ?,`newRow` = ?,`rowSlug` = ?,`formSlug` = ?,`formReq` = ?,`files` = ? WHERE `id` = ?";
            }

            @Override
            public void g(final k_2 statement,
                    final SubmitEntity entity) {
                statement.T(1, entity.getId());
                statement.T(2, entity.getUniqueId());
                final Integer _tmp;
                if (entity.getHasFormError() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getHasFormError() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.w0(3);
                } else {
                    statement.T(3, _tmp);
                }
                final Integer _tmp_1;
                if (entity.getNewRow() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getNewRow() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.w0(4);
                } else {
                    statement.T(4, _tmp_1);
                }
                if (entity.getRowSlug() == null) {
                    statement.w0(5);
                } else {
                    statement.y(5, entity.getRowSlug());
                }
                if (entity.getFormSlug() == null) {
                    statement.w0(6);
                } else {
                    statement.y(6, entity.getFormSlug());
                }
                final String _tmp_2 = __converters.toJsonStringMap(entity.getFormReq());
                if (_tmp_2 == null) {
                    statement.w0(7);
                } else {
                    statement.y(7, _tmp_2);
                }
                final String _tmp_3 = __converters.toJsonFieldsMap(entity.getFiles());
                if (_tmp_3 == null) {
                    statement.w0(8);
                } else {
                    statement.y(8, _tmp_3);
                }
                // This is the WHERE key. An entity that was never inserted, or whose insert was
                // ignored, updates nothing.
                statement.T(9, entity.getId());
            }
        };
        // Deletes by uniqueId, not by id, so every row sharing that uniqueId is removed.
        this.__preparedStmtOfDeleteSubmitByUniqueId = new w0_2(__db) {
            @Override
            public String d() {
                final String _query = "DELETE FROM submit WHERE uniqueId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllSubmits = new w0_2(__db) {
            @Override
            public String d() {
                final String _query = "DELETE FROM submit";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final SubmitEntity submit, final Continuation<? super Unit> $completion) {
        return n_2.b(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.e();
                try {
                    __insertAdapterOfSubmitEntity.i(submit);
                    __db.F();
                    return Unit.INSTANCE;
                } finally {
                    __db.i();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteSubmitByUniqueId(final int i,
            final Continuation<? super Unit> $completion) {
        return n_2.b(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The argument is bound before e(). The statement goes back through f() after i()
                // in the finally, whether or not C() throws.
                final k_2 _stmt = __preparedStmtOfDeleteSubmitByUniqueId.a();
                int _argIndex = 1;
                _stmt.T(_argIndex, i);
                __db.e();
                try {
                    _stmt.C();
                    __db.F();
                    return Unit.INSTANCE;
                } finally {
                    __db.i();
                    __preparedStmtOfDeleteSubmitByUniqueId.f(_stmt);
                }
            }
        }, $completion);
    }

    // Returns the list directly instead of through a Continuation, so the whole read happens on
    // the calling thread. An empty table gives an empty list, never null.
    @Override
    public List<SubmitEntity> getAllSubmits() {
        final String _sql = "SELECT * FROM submit";
        final t0_2 _statement = t0_2.c(_sql, 0);
        __db.d();
        __db.e();
        try {
            final Cursor _cursor = c_2.c(__db, _statement, false, null);
            try {
                final int _cursorIndexOfId = b_2.e(_cursor, "id");
                final int _cursorIndexOfUniqueId = b_2.e(_cursor, "uniqueId");
                final int _cursorIndexOfHasFormError = b_2.e(_cursor, "hasFormError");
                final int _cursorIndexOfNewRow = b_2.e(_cursor, "newRow");
                final int _cursorIndexOfRowSlug = b_2.e(_cursor, "rowSlug");
                final int _cursorIndexOfFormSlug = b_2.e(_cursor, "formSlug");
                final int _cursorIndexOfFormReq = b_2.e(_cursor, "formReq");
                final int _cursorIndexOfFiles = b_2.e(_cursor, "files");
                // The list is sized from the row count up front; for example, 5 rows give an
                // initial capacity of 5.
                final List<SubmitEntity> _result = new ArrayList<SubmitEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final SubmitEntity _item;
                    final int _tmpId;
                    // id and uniqueId are read with no NULL check, matching the non-null int
                    // fields they fill in the entity.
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
                    // When the column is NULL, the converter receives null, and whatever it
                    // returns becomes the entity's map.
                    final HashMap<String, String> _tmpFormReq = __converters.fromJsonStringMap(_tmp_2);
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfFiles)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfFiles);
                    }
                    final HashMap<String, Fields> _tmpFiles = __converters.fromJsonFieldsMap(_tmp_3);
                    _item = new SubmitEntity(_tmpId,_tmpUniqueId,_tmpHasFormError,_tmpNewRow,_tmpRowSlug,_tmpFormSlug,_tmpFormReq,_tmpFiles);
                    _result.add(_item);
                }
                __db.F();
                return _result;
            } finally {
                _cursor.close();
                _statement.k();
            }
        } finally {
            __db.i();
        }
    }

    // Returns an empty list. JsonSerializer is created directly in the __converters field.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
