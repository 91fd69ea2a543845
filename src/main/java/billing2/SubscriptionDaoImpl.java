/*
 * Stores and reads subscription status rows in the subscriptions table. The constructor builds the
 * insert adapter and the shared delete statement once, on the given database. insertAll and
 * clearAll each run inside their own transaction. observeAll hands back LiveData that runs the
 * select again whenever the table is invalidated. The bind indices 1 to 14 follow the column order
 * of the INSERT, and the cursor read fills the SubscriptionStatus constructor in that same order,
 * so a new column has to be added in all three places.
 */
package billing2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.cyrobex.mainModel.billing.SubscriptionStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for BillingDatabase's subscriptions table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptionDaoImpl implements SubscriptionDao {
  // The database that every statement, transaction and invalidation tracker here belongs to.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SubscriptionStatus> __insertionAdapterOfSubscriptionStatus;

  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  public SubscriptionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscriptionStatus = new EntityInsertionAdapter<SubscriptionStatus>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a primaryKey of 0 into NULL, so SQLite picks a new key. For example,
        // 0 makes a new row, while 5 writes row 5, and a second row with key 5 fails under OR
        // ABORT.
        return "INSERT OR ABORT INTO `subscriptions` (`primaryKey`,`subscriptionStatusJson`,`subAlreadyOwned`,`isLocalPurchase`,`sku`,`purchaseToken`,`isEntitlementActive`,`willRenew`,`activeUntilMillisec`,`isFreeTrial`,`isGracePeriod`,`isAccountHold`,`isPaused`,`autoResumeTimeMillis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubscriptionStatus value) {
        // Booleans are stored as 1 or 0. Nullable strings and Longs are bound as SQL NULL when
        // absent, so the read side can give them back as null.
        stmt.bindLong(1, value.getPrimaryKey());
        if (value.getSubscriptionStatusJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubscriptionStatusJson());
        }
        stmt.bindLong(3, value.getSubAlreadyOwned() ? 1 : 0);
        stmt.bindLong(4, value.isLocalPurchase() ? 1 : 0);
        if (value.getSku() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSku());
        }
        if (value.getPurchaseToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPurchaseToken());
        }
        stmt.bindLong(7, value.isEntitlementActive() ? 1 : 0);
        stmt.bindLong(8, value.getWillRenew() ? 1 : 0);
        if (value.getActiveUntilMillisec() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getActiveUntilMillisec());
        }
        stmt.bindLong(10, value.isFreeTrial() ? 1 : 0);
        stmt.bindLong(11, value.isGracePeriod() ? 1 : 0);
        stmt.bindLong(12, value.isAccountHold() ? 1 : 0);
        stmt.bindLong(13, value.isPaused() ? 1 : 0);
        if (value.getAutoResumeTimeMillis() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getAutoResumeTimeMillis());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every subscription row is removed.
        final String _query = "DELETE FROM subscriptions";
        return _query;
      }
    };
  }

  // Every column maps straight to a plain SQL type, so no type converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<SubscriptionStatus> comments) {
    // The whole list goes in as one transaction. If any row aborts, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already inserted. An empty list commits
    // nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubscriptionStatus.insert(comments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and released in the finally block after
    // endTransaction. That way it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SubscriptionStatus>> observeAll() {
    final String _sql = "SELECT * FROM subscriptions";
    // Acquired once, with zero arguments, and reused each time the LiveData runs the query again.
    // It is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is tied to the subscriptions table, so any write to that table causes a fresh read
    // for active observers. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"subscriptions"}, false, new Callable<List<SubscriptionStatus>>() {
      @Override
      public List<SubscriptionStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups throw if a named column is missing. Renaming a column means changing
          // both the string here and the entity.
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfSubscriptionStatusJson = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatusJson");
          final int _cursorIndexOfSubAlreadyOwned = CursorUtil.getColumnIndexOrThrow(_cursor, "subAlreadyOwned");
          final int _cursorIndexOfIsLocalPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalPurchase");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
          final int _cursorIndexOfIsEntitlementActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isEntitlementActive");
          final int _cursorIndexOfWillRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "willRenew");
          final int _cursorIndexOfActiveUntilMillisec = CursorUtil.getColumnIndexOrThrow(_cursor, "activeUntilMillisec");
          final int _cursorIndexOfIsFreeTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeTrial");
          final int _cursorIndexOfIsGracePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "isGracePeriod");
          final int _cursorIndexOfIsAccountHold = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountHold");
          final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
          final int _cursorIndexOfAutoResumeTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "autoResumeTimeMillis");
          // The list is sized to the row count, so an empty table gives an empty list, never null.
          final List<SubscriptionStatus> _result = new ArrayList<SubscriptionStatus>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Integer columns are read back as != 0, so any non-zero stored value becomes true.
            // Nullable columns are checked with isNull before they are read.
            _result.add(new SubscriptionStatus(
                _cursor.getInt(_cursorIndexOfPrimaryKey),
                _cursor.isNull(_cursorIndexOfSubscriptionStatusJson) ? null : _cursor.getString(_cursorIndexOfSubscriptionStatusJson),
                _cursor.getInt(_cursorIndexOfSubAlreadyOwned) != 0,
                _cursor.getInt(_cursorIndexOfIsLocalPurchase) != 0,
                _cursor.isNull(_cursorIndexOfSku) ? null : _cursor.getString(_cursorIndexOfSku),
                _cursor.isNull(_cursorIndexOfPurchaseToken) ? null : _cursor.getString(_cursorIndexOfPurchaseToken),
                _cursor.getInt(_cursorIndexOfIsEntitlementActive) != 0,
                _cursor.getInt(_cursorIndexOfWillRenew) != 0,
                _cursor.isNull(_cursorIndexOfActiveUntilMillisec) ? null : _cursor.getLong(_cursorIndexOfActiveUntilMillisec),
                _cursor.getInt(_cursorIndexOfIsFreeTrial) != 0,
                _cursor.getInt(_cursorIndexOfIsGracePeriod) != 0,
                _cursor.getInt(_cursorIndexOfIsAccountHold) != 0,
                _cursor.getInt(_cursorIndexOfIsPaused) != 0,
                _cursor.isNull(_cursorIndexOfAutoResumeTimeMillis) ? null : _cursor.getLong(_cursorIndexOfAutoResumeTimeMillis)));
          }
          return _result;
        } finally {
          // Closes the cursor even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the shared query only when the callable itself is collected, since each re-run
        // needs it.
        _statement.release();
      }
    });
  }
}
