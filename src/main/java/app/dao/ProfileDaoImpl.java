/*
 * Caches user profiles in Room. Suspend methods insert one or many profiles, clear the table, or
 * look one up by username, each on Room's coroutine executor. Writes go through one insertion
 * adapter that maps nine columns in a fixed order and replaces any row that clashes on a key. The
 * lookup maps a row back in the same order. Integer fields are widened on the way in, and the
 * signed-up flag is turned into a number and back.
 */
package app.dao;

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

import co.cyrobex.model.authentication.login.signIn.Profile;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for SuperAppDatabase's Profile table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDaoImpl extends ProfileDao {
    public final RoomDatabase __db;

    // Shared by insert and insertAll. It binds the nine Profile fields in the order of the column
    // list.
    public final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ProfileDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a second save of the same profile key overwrite the stored row
                // instead of failing.
                return "INSERT OR REPLACE INTO `Profile` (`username`,`balance`,`rate`,`avatar`,`first_name`,`phone_number`,`email`,`session_token`,`signed_up`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Profile entity) {
                if (entity.getUsername() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUsername());
                }
                if (entity.getBalance() == null) {
                    statement.bindNull(2);
                } else {
                    // Balance and rate are bound with bindLong, the statement's only integer
                    // binder, so each Integer is widened. A null value still becomes SQL NULL.
                    statement.bindLong(2, entity.getBalance());
                }
                if (entity.getRate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getRate());
                }
                if (entity.getAvatar() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAvatar());
                }
                if (entity.getFirst_name() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFirst_name());
                }
                if (entity.getPhone_number() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getPhone_number());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getEmail());
                }
                if (entity.getSession_token() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getSession_token());
                }
                // SQLite has no boolean type, so signed_up is stored as 1 for true, 0 for false
                // and NULL for unknown. findByUsername reverses this mapping.
                final Integer _tmp = entity.getSigned_up() == null ? null : (entity.getSigned_up() ? 1 : 0);
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp);
                }
            }
        };
        // A reused delete statement. deleteAll acquires it and releases it around each run.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Profile";
                return _query;
            }
        };
    }

    // No type converters are listed, because the boolean and integer conversions are written
    // inline in bind and in the lookup.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAll(final List<? extends Profile> users, final Continuation<? super Unit> $completion) {
        // Runs in one transaction on Room's transaction executor. If any profile fails to insert,
        // nothing from this call is kept. An empty list commits with no change.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfProfile.insert(users);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final Profile user, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Single-row form of insertAll, with the same all-or-nothing transaction.
                    __insertionAdapterOfProfile.insert(user);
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
                // Acquired before the transaction and released in the finally after it ends, so
                // the shared statement goes back even if the delete throws.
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
    public Object findByUsername(final String username, final Continuation<? super Profile> $completion) {
        // This uses LIKE rather than =, so in SQLite the match ignores ASCII case by default and
        // treats % and _ in the argument as wildcards. For example, "Ann" finds a row stored as
        // "ann", and "a%" finds any username that starts with a.
        final String _sql = "SELECT * FROM Profile WHERE username LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null username binds NULL, and LIKE NULL is never true, so the call then returns null.
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        // The signal lets cancelling the calling coroutine cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false marks a plain read, so Room runs it on its query executor without a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Profile>() {
            @Override
            public Profile call() throws Exception {
                // The statement was bound outside this block. It is released in the finally below
                // once the cursor has been read.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfSessionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "session_token");
                    final int _cursorIndexOfSignedUp = CursorUtil.getColumnIndexOrThrow(_cursor, "signed_up");
                    final Profile _result;
                    // Only the first matching row is mapped, and any other usernames the pattern
                    // matches are ignored. The query sets no order, so which row comes first is
                    // not fixed.
                    if (_cursor.moveToFirst()) {
                        // Read as an Integer so that NULL stays distinct from 0. Any non-zero
                        // value maps to true, so a stored 2 reads back as true.
                        final Integer _tmp = _cursor.isNull(_cursorIndexOfSignedUp) ? null : _cursor.getInt(_cursorIndexOfSignedUp);
                        _result = new Profile(
                                _cursor.isNull(_cursorIndexOfUsername) ? null : _cursor.getString(_cursorIndexOfUsername),
                                _cursor.isNull(_cursorIndexOfBalance) ? null : _cursor.getInt(_cursorIndexOfBalance),
                                _cursor.isNull(_cursorIndexOfRate) ? null : _cursor.getInt(_cursorIndexOfRate),
                                _cursor.isNull(_cursorIndexOfAvatar) ? null : _cursor.getString(_cursorIndexOfAvatar),
                                _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName),
                                _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber),
                                _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail),
                                _cursor.isNull(_cursorIndexOfSessionToken) ? null : _cursor.getString(_cursorIndexOfSessionToken),
                                _tmp == null ? null : _tmp != 0);
                    } else {
                        // No cached profile has this username.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor and query are freed whether the mapping succeeds or throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
