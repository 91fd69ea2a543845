package co.cyrobex.formaloolocal;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import billing2.SubscriptionDao;
import billing2.SubscriptionDaoImpl;
import app.transaction.p_2;
import app.transaction.s0_2;
import v4.g_2;
import v4.h_2;

/**
 * The identity hash stored in room_master_table below and the first hash passed to the open
 * callback are the same literal; change both together or neither.
 */
public final class BillingDatabase_Impl extends BillingDatabase {
  /**
   * volatile so the unlocked first read in subscriptionDao sees an instance fully built by another
   * thread.
   */
  public volatile SubscriptionDao _subscriptionDao;

  @Override
  public h_2 h(p_2 configuration) {
    final s0_2 _openCallback = new s0_2(configuration, new s0_2.a_2(1) {
      // creates the subscriptions table and the master table
      @Override
      public void a(g_2 _db) {
        // The NOT NULL columns here must match the expected schema in g, or a freshly created
        // table fails that check.
        _db.x("CREATE TABLE IF NOT EXISTS `subscriptions` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscriptionStatusJson` TEXT, `subAlreadyOwned` INTEGER NOT NULL, `isLocalPurchase` INTEGER NOT NULL, `sku` TEXT, `purchaseToken` TEXT, `isEntitlementActive` INTEGER NOT NULL, `willRenew` INTEGER NOT NULL, `activeUntilMillisec` INTEGER, `isFreeTrial` INTEGER NOT NULL, `isGracePeriod` INTEGER NOT NULL, `isAccountHold` INTEGER NOT NULL, `isPaused` INTEGER NOT NULL, `autoResumeTimeMillis` INTEGER)");
        _db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so running this again overwrites it
        // instead of adding one.
        _db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e6fcb620b31559df0259d1bdf177aa8')");
      }

      // drops the table and notifies the registered callbacks
      @Override
      public void b(g_2 _db) {
        _db.x("DROP TABLE IF EXISTS `subscriptions`");
        // A null list means no callbacks run; the drop has already happened.
        if (BillingDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = BillingDatabase_Impl.this.h.size(); _i < _size; _i++) {
            BillingDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(g_2 _db) {
        if (BillingDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = BillingDatabase_Impl.this.h.size(); _i < _size; _i++) {
            BillingDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      // stores the database, initializes it and notifies the registered callbacks
      @Override
      public void d(g_2 _db) {
        // The field is set before x and the callbacks run, so both already see this database.
        BillingDatabase_Impl.this.a = _db;
        BillingDatabase_Impl.this.x(_db);
        if (BillingDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = BillingDatabase_Impl.this.h.size(); _i < _size; _i++) {
            BillingDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        t4.c_2.b(_db);
      }

      // compares the stored table with the expected schema
      @Override
      public s0_2.b_2 g(g_2 _db) {
        final HashMap<String, t4.g_2.a_2> _columnsSubscriptions = new HashMap<>(14);
        // The third argument is true exactly for the NOT NULL columns and the fourth is 1 only for
        // primaryKey; keep both in step with the CREATE statement.
        _columnsSubscriptions.put("primaryKey", new t4.g_2.a_2("primaryKey", "INTEGER", true, 1, null, 1));
        _columnsSubscriptions.put("subscriptionStatusJson", new t4.g_2.a_2("subscriptionStatusJson", "TEXT", false, 0, null, 1));
        _columnsSubscriptions.put("subAlreadyOwned", new t4.g_2.a_2("subAlreadyOwned", "INTEGER", true, 0, null, 1));
        _columnsSubscriptions.put("isLocalPurchase", new t4.g_2.a_2("isLocalPurchase", "INTEGER", true, 0, null, 1));
        _columnsSubscriptions.put("sku", new t4.g_2.a_2("sku", "TEXT", false, 0, null, 1));
        _columnsSubscriptions.put("purchaseToken", new t4.g_2.a_2("purchaseToken", "TEXT", false, 0, null, 1));
        _columnsSubscriptions.put("isEntitlementActive", new t4.g_2.a_2("isEntitlementActive", "INTEGER", true, 0, null, 1));
        _columnsSubscriptions.put("willRenew", new t4.g_2.a_2("willRenew", "INTEGER", true, 0, null, 1));
        _columnsSubscriptions.put("activeUntilMillisec", new t4.g_2.a_2("activeUntilMillisec", "INTEGER", false, 0, null, 1));
        _columnsSubscriptions.put("isFreeTrial", new t4.g_2.a_2("isFreeTrial", "INTEGER", true, 0, null, 1));
        _columnsSubscriptions.put("isGracePeriod", new t4.g_2.a_2("isGracePeriod", "INTEGER", true, 0, null, 1));
        _columnsSubscriptions.put("isAccountHold", new t4.g_2.a_2("isAccountHold", "INTEGER", true, 0, null, 1));
        _columnsSubscriptions.put("isPaused", new t4.g_2.a_2("isPaused", "INTEGER", true, 0, null, 1));
        _columnsSubscriptions.put("autoResumeTimeMillis", new t4.g_2.a_2("autoResumeTimeMillis", "INTEGER", false, 0, null, 1));
        final HashSet<t4.g_2.b_2> _foreignKeysSubscriptions = new HashSet<>(0);
        final HashSet<t4.g_2.d_2> _indicesSubscriptions = new HashSet<>(0);
        final t4.g_2 _infoSubscriptions = new t4.g_2("subscriptions", _columnsSubscriptions, _foreignKeysSubscriptions, _indicesSubscriptions);
        final t4.g_2 _existingSubscriptions = t4.g_2.a(_db, "subscriptions");
        // Any difference between the two descriptions fails the check, and the message carries
        // both.
        if (! _infoSubscriptions.equals(_existingSubscriptions)) {
          return new s0_2.b_2(false, "subscriptions(co.cyrobex.mainModel.billing.SubscriptionStatus).\n"
                  + " Expected:\n" + _infoSubscriptions + "\n"
                  + " Found:\n" + _existingSubscriptions);
        }
        return new s0_2.b_2(true, null);
      }
    }, "3e6fcb620b31559df0259d1bdf177aa8", "3582a243bb91f5636f01e7f1b53d40d2");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only subscriptions is passed to the tracker; a new table needs listing here too.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "subscriptions");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SubscriptionDao.class, SubscriptionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends r4.a_2>> p() {
    final HashSet<Class<? extends r4.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends r4.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<r4.b_2> j(
      Map<Class<? extends r4.a_2>, r4.a_2> autoMigrationSpecsMap) {
    // Arrays.asList over an empty array gives a fixed-size list, so adding to the result throws
    // UnsupportedOperationException.
    List<r4.b_2> _autoMigrations = Arrays.asList(new r4.b_2[0]);
    return _autoMigrations;
  }

  /**
   * After the first call the same instance is returned without locking; the second null check
   * inside the lock stops two threads from each creating one.
   */
  @Override
  public SubscriptionDao subscriptionDao() {
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new SubscriptionDaoImpl(this);
        }
        return _subscriptionDao;
      }
    }
  }
}
