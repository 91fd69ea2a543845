/*
 * Stores FormProfile records in the FormProfile table of a Room database and reads one back by
 * username. The constructor builds two adapters that bind the nineteen columns in one fixed order,
 * plus two shared delete statements. insert, insertAll, update and deleteAllProfiles each wrap one
 * of these in a database transaction and run it through CoroutinesRoom.execute, so callers suspend
 * until the write finishes. getProfileByUsername runs a select and maps the first matching row
 * back into a FormProfile. Plan and PlanDetail are stored as JSON text through a JsonSerializer,
 * and Boolean fields are stored as 1, 0 or NULL.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import co.cyrobex.formModel.account.signIn.FormProfile;
import co.cyrobex.formModel.account.signIn.Plan;
import co.cyrobex.formModel.account.signIn.PlanDetail;

import java.util.Collections;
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
 * Implements the ProfileDao operations on one RoomDatabase. Every field is final and is set once,
 * either where it is declared or in the constructor, so the adapters and shared statements are
 * reused on every call instead of being rebuilt.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class FormProfileDao_Impl extends ProfileDao {
    // The database that every adapter, shared statement and query in this class runs against. Its
    // beginTransaction and endTransaction calls bracket each operation.
    public final RoomDatabase __db;

    // Used by both insert and insertAll. It writes with INSERT OR IGNORE, so a profile that would
    // break a table constraint is dropped without an exception, and any stored row stays
    // unchanged.
    public final EntityInsertionAdapter<FormProfile> __insertAdapterOfFormProfile;

    // Turns Plan and PlanDetail values into JSON text when binding and parses that text back when
    // reading. The same instance serves the insert adapter, the update adapter and
    // getProfileByUsername, so one converter both writes and parses the stored text.
    public final JsonSerializer __converters = new JsonSerializer();

    // Used by update. Room calls its bind for the entity and runs the UPDATE, which finds the row
    // by the username the entity already holds.
    public final EntityDeletionOrUpdateAdapter<FormProfile> __updateAdapterOfFormProfile;

    // Deletes the rows whose username equals the argument bound in slot 1. Like the delete-all
    // statement, it is compiled against __db and reused through acquire and release.
    public final SharedSQLiteStatement __preparedStmtOfDeleteProfileByUsername;

    // Shared statement that deletes every profile row; it takes no arguments.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllProfiles;

    // Only builds the adapters and statements; nothing runs against the database until one of the
    // DAO methods is called. All of them are created with this __db, so their statements run
    // inside the transactions that the methods open on it.
    public FormProfileDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Binds one FormProfile into the insert. Placeholders 1 to 19 follow the column list in
        // createQuery() exactly. Adding, removing or reordering a column means changing the SQL and every
        // index below together.
        this.__insertAdapterOfFormProfile = new EntityInsertionAdapter<FormProfile>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that would violate a UNIQUE, NOT NULL, PRIMARY
                // KEY or CHECK constraint, instead of raising an error. For example, inserting a
                // second profile that clashes on a unique column leaves the first one as it was,
                // and the call still completes normally.
                return "INSERT OR IGNORE INTO `FormProfile` (`username`,`id`,`score`,`first_name`,`phone_number`,`email`,`gift_credit`,`plan`,`plan_detail`,`user_type`,`isGuest`,`submit_email_notif`,`submit_push_notif`,`weekly_digest`,`total_forms`,`total_space`,`used_space`,`session_token`,`total_submits`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final FormProfile entity) {
                // Every nullable field follows this pattern. A null value goes to bindNull,
                // because SQLiteProgram.bindString throws on a null argument. A non-null value
                // goes through the typed bind call: bindLong for numbers such as id and score, and
                // bindString for text.
                if (entity.getUsername() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUsername());
                }
                if (entity.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getId());
                }
                if (entity.getScore() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getScore());
                }
                if (entity.getFirst_name() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFirst_name());
                }
                if (entity.getPhone_number() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPhone_number());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEmail());
                }
                if (entity.getGift_credit() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getGift_credit());
                }
                // The Plan becomes JSON text in the plan column. If the converter returns null,
                // the column gets NULL. Reading it back later depends on fromJsonPlan accepting
                // whatever toJsonPlan produced.
                final String _tmp = __converters.toJsonPlan(entity.getPlan());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp);
                }
                // plan_detail takes the same JSON route, through toJsonPlanDetail here and
                // fromJsonPlanDetail when read.
                final String _tmp_1 = __converters.toJsonPlanDetail(entity.getPlan_detail());
                if (_tmp_1 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_1);
                }
                if (entity.getUser_type() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getUser_type());
                }
                // SQLite has no boolean type, so each Boolean becomes an integer: true is 1, false
                // is 0, and null stays NULL. Keeping NULL apart from 0 lets getProfileByUsername
                // tell an unset flag from false. The same three-way mapping is used for columns 11
                // to 14.
                final Integer _tmp_2;
                if (entity.isGuest() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.isGuest() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_2);
                }
                final Integer _tmp_3;
                if (entity.getSubmit_email_notif() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.getSubmit_email_notif() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_3);
                }
                final Integer _tmp_4;
                if (entity.getSubmit_push_notif() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = entity.getSubmit_push_notif() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_4);
                }
                final Integer _tmp_5;
                if (entity.getWeekly_digest() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = entity.getWeekly_digest() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmp_5);
                }
                // The counters in columns 15, 16, 17 and 19 are bound with bindLong, and
                // getProfileByUsername reads the same columns back with getInt.
                if (entity.getTotal_forms() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getTotal_forms());
                }
                if (entity.getTotal_space() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getTotal_space());
                }
                if (entity.getUsed_space() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.getUsed_space());
                }
                if (entity.getSession_token() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getSession_token());
                }
                if (entity.getTotal_submits() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, entity.getTotal_submits());
                }
            }
        };
        this.__updateAdapterOfFormProfile = new EntityDeletionOrUpdateAdapter<FormProfile>(__db) {
            @Override
            public String createQuery() {
                // Twenty placeholders: 1 to 19 set every column in the insert order, and 20 is the
                // username in the WHERE clause. OR IGNORE means an update that would break a
                // constraint leaves the row untouched without an exception. Because username is
                // both set and matched from the same entity value, this statement cannot rename a
                // profile; it only rewrites the other columns of the row that already has that
                // username.
                return "UPDATE OR IGNORE `FormProfile` SET `username` = ?,`id` = ?,`score` = ?,`first_name` = ?,`phone_number` = ?,`email` = ?,`gift_credit` = ?,`plan` = ?,`plan_detail` = ?,`user_type` = ?,`isGuest` = ?,`submit_email_notif` = ?,`submit_push_notif` = ?,`weekly_digest` = ?,`total_forms` = ?,`total_space` = ?,`used_space` = ?,`session_token` = ?,`total_submits` = ? WHERE `username` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final FormProfile entity) {
                // Slots 1 to 19 are bound exactly as in the insert adapter, including the JSON and
                // 1/0/NULL conversions. A change to one bind method has to be copied to the other,
                // or inserted rows and updated rows will be stored differently.
                if (entity.getUsername() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUsername());
                }
                if (entity.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getId());
                }
                if (entity.getScore() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getScore());
                }
                if (entity.getFirst_name() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFirst_name());
                }
                if (entity.getPhone_number() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPhone_number());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEmail());
                }
                if (entity.getGift_credit() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getGift_credit());
                }
                final String _tmp = __converters.toJsonPlan(entity.getPlan());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp);
                }
                final String _tmp_1 = __converters.toJsonPlanDetail(entity.getPlan_detail());
                if (_tmp_1 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp_1);
                }
                if (entity.getUser_type() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getUser_type());
                }
                final Integer _tmp_2;
                if (entity.isGuest() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.isGuest() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_2);
                }
                final Integer _tmp_3;
                if (entity.getSubmit_email_notif() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = entity.getSubmit_email_notif() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_3);
                }
                final Integer _tmp_4;
                if (entity.getSubmit_push_notif() == null) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = entity.getSubmit_push_notif() ? 1 : 0;
                }
                if (_tmp_4 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_4);
                }
                final Integer _tmp_5;
                if (entity.getWeekly_digest() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = entity.getWeekly_digest() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmp_5);
                }
                if (entity.getTotal_forms() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getTotal_forms());
                }
                if (entity.getTotal_space() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getTotal_space());
                }
                if (entity.getUsed_space() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.getUsed_space());
                }
                if (entity.getSession_token() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getSession_token());
                }
                if (entity.getTotal_submits() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, entity.getTotal_submits());
                }
                // WHERE clause key
                if (entity.getUsername() == null) {
                    // A null username binds NULL here, and in SQL username = NULL is never true,
                    // so such an entity updates no row.
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.getUsername());
                }
            }
        };
        // Each use of these delete statements takes one with acquire() and passes it back to release() in a
        // finally block, as deleteAllProfiles does.
        this.__preparedStmtOfDeleteProfileByUsername = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches usernames exactly with =, so the comparison follows the column's
                // collation. When no row matches, nothing is deleted and no error is raised.
                final String _query = "DELETE FROM FormProfile WHERE username = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllProfiles = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every profile row is removed.
                final String _query = "DELETE FROM FormProfile";
                return _query;
            }
        };
    }

    // Hands the work to CoroutinesRoom.execute as a callable, together with $completion. The callable returns Unit
    // once the row is written or ignored.
    @Override
    public Object insert(final FormProfile formProfile, final Continuation<? super Unit> $completion) {
        // The second argument, true, is Room's inTransaction flag, so the callable runs on the
        // dispatcher Room keeps for transactions rather than on the caller's thread.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // beginTransaction() is paired with endTransaction() in the finally block. setTransactionSuccessful() is reached only when the
                // adapter call returns without throwing, so a failed bind or write never gets to
                // setTransactionSuccessful().
                __db.beginTransaction();
                try {
                    // The single-entity insert acquires the adapter's shared statement, binds
                    // formProfile through the bind method above, executes it and then releases the
                    // statement.
                    __insertAdapterOfFormProfile.insert(formProfile);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Rewrites the stored row that has formProfile's username. If no row has that username,
    // nothing changes and the call still completes normally. handle returns the number of affected
    // rows, but that count is discarded here.
    @Override
    public Object update(final FormProfile formProfile, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Goes through the update adapter's bind above, so slot 20 receives the same
                    // username as slot 1.
                    __updateAdapterOfFormProfile.handle(formProfile);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Inserts the whole list inside one transaction. If binding or writing any item throws,
    // endTransaction runs without setTransactionSuccessful and none of the list is kept. Items
    // skipped by OR IGNORE do not stop the rest, and an empty list writes nothing and still
    // completes.
    @Override
    public Object insertAll(final List<? extends FormProfile> items, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertAdapterOfFormProfile.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Empties the FormProfile table in one transaction on Room's transaction dispatcher, and
    // resumes the caller with Unit through $completion.
    @Override
    public Object deleteAllProfiles(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is obtained before beginTransaction(). It goes back through release() in the finally,
                // after endTransaction(), so it is returned on both the success path and the exception path.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProfiles.acquire();
                __db.beginTransaction();
                try {
                    // Returns the number of deleted rows, which is ignored. On an already empty
                    // table that count is 0 and the method still succeeds.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAllProfiles.release(_stmt);
                }
            }
        }, $completion);
    }

    // Looks up one profile by username. The query and its argument are prepared on the calling
    // thread before the callable runs. The callable returns the profile through $completion, or
    // null when no row matches.
    @Override
    public Object getProfileByUsername(final String str,
            final Continuation<? super FormProfile> $completion) {
        final String _sql = "SELECT * FROM FormProfile WHERE username = ?";
        // Takes a pooled RoomSQLiteQuery with room for one argument. It goes back to the pool
        // through release() in the inner finally, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null str binds NULL, and username = NULL matches nothing in SQL, so the lookup then
        // returns null.
        if (str == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, str);
        }
        // The signal from DBUtil.createCancellationSignal() is passed to CoroutinesRoom.execute along with the callable. The callable itself
        // does not use it.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // If the coroutine is cancelled, Room cancels this signal, which can stop the running
        // query. The true flag again selects the transaction dispatcher, matching the transaction
        // the callable opens.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<FormProfile>() {
            @Override
            public FormProfile call() throws Exception {
                __db.beginTransaction();
                try {
                    // The inner finally closes the cursor and calls the statement's release() before the
                    // outer finally calls endTransaction(). Both run even when reading a column throws.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // Column indexes are looked up by name because the query uses SELECT *, so
                        // the mapping does not depend on the column order in the table.
                        // getColumnIndexOrThrow throws if a column is missing, and the finally
                        // blocks still close the cursor and end the transaction.
                        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                        final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
                        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                        final int _cursorIndexOfGiftCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_credit");
                        final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "plan");
                        final int _cursorIndexOfPlanDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_detail");
                        final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
                        final int _cursorIndexOfIsGuest = CursorUtil.getColumnIndexOrThrow(_cursor, "isGuest");
                        final int _cursorIndexOfSubmitEmailNotif = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_email_notif");
                        final int _cursorIndexOfSubmitPushNotif = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_push_notif");
                        final int _cursorIndexOfWeeklyDigest = CursorUtil.getColumnIndexOrThrow(_cursor, "weekly_digest");
                        final int _cursorIndexOfTotalForms = CursorUtil.getColumnIndexOrThrow(_cursor, "total_forms");
                        final int _cursorIndexOfTotalSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "total_space");
                        final int _cursorIndexOfUsedSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "used_space");
                        final int _cursorIndexOfSessionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "session_token");
                        final int _cursorIndexOfTotalSubmits = CursorUtil.getColumnIndexOrThrow(_cursor, "total_submits");
                        final FormProfile _result;
                        // Only the first row is read. moveToFirst returns false on an empty
                        // cursor, which leads to the else branch and a null result. If several
                        // rows share the username, the rest are ignored.
                        if (_cursor.moveToFirst()) {
                            final String _tmpUsername;
                            if (_cursor.isNull(_cursorIndexOfUsername)) {
                                _tmpUsername = null;
                            } else {
                                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                            }
                            final Integer _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                // Integer columns are read with getInt only after an isNull check,
                                // so a NULL column becomes a null Integer rather than 0.
                                _tmpId = _cursor.getInt(_cursorIndexOfId);
                            }
                            final Integer _tmpScore;
                            if (_cursor.isNull(_cursorIndexOfScore)) {
                                _tmpScore = null;
                            } else {
                                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                            }
                            final String _tmpFirst_name;
                            if (_cursor.isNull(_cursorIndexOfFirstName)) {
                                _tmpFirst_name = null;
                            } else {
                                _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
                            }
                            final String _tmpPhone_number;
                            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                                _tmpPhone_number = null;
                            } else {
                                _tmpPhone_number = _cursor.getString(_cursorIndexOfPhoneNumber);
                            }
                            final String _tmpEmail;
                            if (_cursor.isNull(_cursorIndexOfEmail)) {
                                _tmpEmail = null;
                            } else {
                                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                            }
                            final String _tmpGift_credit;
                            if (_cursor.isNull(_cursorIndexOfGiftCredit)) {
                                _tmpGift_credit = null;
                            } else {
                                _tmpGift_credit = _cursor.getString(_cursorIndexOfGiftCredit);
                            }
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfPlan)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfPlan);
                            }
                            // The raw JSON text, or null when the column is NULL, is handed to
                            // fromJsonPlan. What comes back for null is up to the converter.
                            final Plan _tmpPlan = __converters.fromJsonPlan(_tmp);
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfPlanDetail)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfPlanDetail);
                            }
                            final PlanDetail _tmpPlan_detail = __converters.fromJsonPlanDetail(_tmp_1);
                            final String _tmpUser_type;
                            if (_cursor.isNull(_cursorIndexOfUserType)) {
                                _tmpUser_type = null;
                            } else {
                                _tmpUser_type = _cursor.getString(_cursorIndexOfUserType);
                            }
                            // Turns the integer column back into a Boolean: NULL gives null, 0
                            // gives false and any other value gives true, so a stored 1 or 2 both
                            // read as true. This mirrors the 1/0/NULL encoding in the bind
                            // methods, and the same steps follow for the next three flags.
                            final Boolean _tmpIsGuest;
                            final Integer _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfIsGuest)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsGuest);
                            }
                            if (_tmp_2 == null) {
                                _tmpIsGuest = null;
                            } else {
                                _tmpIsGuest = _tmp_2 != 0;
                            }
                            final Boolean _tmpSubmit_email_notif;
                            final Integer _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfSubmitEmailNotif)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getInt(_cursorIndexOfSubmitEmailNotif);
                            }
                            if (_tmp_3 == null) {
                                _tmpSubmit_email_notif = null;
                            } else {
                                _tmpSubmit_email_notif = _tmp_3 != 0;
                            }
                            final Boolean _tmpSubmit_push_notif;
                            final Integer _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfSubmitPushNotif)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfSubmitPushNotif);
                            }
                            if (_tmp_4 == null) {
                                _tmpSubmit_push_notif = null;
                            } else {
                                _tmpSubmit_push_notif = _tmp_4 != 0;
                            }
                            final Boolean _tmpWeekly_digest;
                            final Integer _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfWeeklyDigest)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getInt(_cursorIndexOfWeeklyDigest);
                            }
                            if (_tmp_5 == null) {
                                _tmpWeekly_digest = null;
                            } else {
                                _tmpWeekly_digest = _tmp_5 != 0;
                            }
                            final Integer _tmpTotal_forms;
                            if (_cursor.isNull(_cursorIndexOfTotalForms)) {
                                _tmpTotal_forms = null;
                            } else {
                                _tmpTotal_forms = _cursor.getInt(_cursorIndexOfTotalForms);
                            }
                            final Integer _tmpTotal_space;
                            if (_cursor.isNull(_cursorIndexOfTotalSpace)) {
                                _tmpTotal_space = null;
                            } else {
                                _tmpTotal_space = _cursor.getInt(_cursorIndexOfTotalSpace);
                            }
                            final Integer _tmpUsed_space;
                            if (_cursor.isNull(_cursorIndexOfUsedSpace)) {
                                _tmpUsed_space = null;
                            } else {
                                _tmpUsed_space = _cursor.getInt(_cursorIndexOfUsedSpace);
                            }
                            final String _tmpSession_token;
                            if (_cursor.isNull(_cursorIndexOfSessionToken)) {
                                _tmpSession_token = null;
                            } else {
                                _tmpSession_token = _cursor.getString(_cursorIndexOfSessionToken);
                            }
                            final Integer _tmpTotal_submits;
                            if (_cursor.isNull(_cursorIndexOfTotalSubmits)) {
                                _tmpTotal_submits = null;
                            } else {
                                _tmpTotal_submits = _cursor.getInt(_cursorIndexOfTotalSubmits);
                            }
                            // Arguments are passed by position, in the same order as the insert's
                            // column list. If FormProfile's constructor parameters are reordered,
                            // this call has to be reordered with them. Otherwise values of the
                            // same type, such as the String fields, would land in the wrong
                            // property without a compile error.
                            _result = new FormProfile(_tmpUsername,_tmpId,_tmpScore,_tmpFirst_name,_tmpPhone_number,_tmpEmail,_tmpGift_credit,_tmpPlan,_tmpPlan_detail,_tmpUser_type,_tmpIsGuest,_tmpSubmit_email_notif,_tmpSubmit_push_notif,_tmpWeekly_digest,_tmpTotal_forms,_tmpTotal_space,_tmpUsed_space,_tmpSession_token,_tmpTotal_submits);
                        } else {
                            _result = null;
                        }
                        // setTransactionSuccessful() is reached both when a row is found and when none is, because an
                        // empty result is not treated as an error.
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
        }, $completion);
    }

    // Room reads this list for type converters supplied from outside the DAO. It is empty because
    // this class builds its own JsonSerializer in __converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
