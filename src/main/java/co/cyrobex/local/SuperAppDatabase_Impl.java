package co.cyrobex.local;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import app.dao.BusinessDao;
import app.dao.BusinessDaoImpl;
import app.dao.ProfileDao;
import app.dao.ProfileDaoImpl;
import app.transaction.p_2;
import app.transaction.s0_2;
import v4.g_2;
import v4.h_2;

/**
 * Both identity hash literals must stay equal: the one stored in room_master_table and the first
 * one passed to the open callback.
 */
public final class SuperAppDatabase_Impl extends SuperAppDatabase {
    /**
     * volatile so the unlocked first reads in profileDao and businessDao see fully built
     * instances.
     */
    public volatile ProfileDao _profileDao;
    public volatile BusinessDao _businessDao;

    @Override
    public h_2 h(p_2 configuration) {
        final s0_2 _openCallback = new s0_2(configuration, new s0_2.a_2(16) {
            // creates the Profile and Business tables and the master table
            @Override
            public void a(g_2 _db) {
                // username is NOT NULL and the sole primary key; the expected schema in g marks it
                // with true and 1 and must change along with this statement.
                _db.x("CREATE TABLE IF NOT EXISTS `Profile` (`username` TEXT NOT NULL, `balance` INTEGER, `rate` INTEGER, `avatar` TEXT, `first_name` TEXT, `phone_number` TEXT, `email` TEXT, `session_token` TEXT, `signed_up` INTEGER, PRIMARY KEY(`username`))");
                _db.x("CREATE TABLE IF NOT EXISTS `Business` (`slug` TEXT NOT NULL, `title` TEXT, `access_level` TEXT, `logo` TEXT, PRIMARY KEY(`slug`))");
                _db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps one row, so repeated runs overwrite it.
                _db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a204a295ce665dcaef14c8d5c52c8e00')");
            }

            // drops the tables and notifies the registered callbacks
            @Override
            public void b(g_2 _db) {
                // Both tables are dropped before any callback is told.
                _db.x("DROP TABLE IF EXISTS `Profile`");
                _db.x("DROP TABLE IF EXISTS `Business`");
                // A null list means no callbacks run; the drops still happen.
                if (SuperAppDatabase_Impl.this.h != null) {
                    // The size is read once, so entries appended during the loop are skipped.
                    for (int _i = 0, _size = SuperAppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        SuperAppDatabase_Impl.this.h.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void c(g_2 _db) {
                if (SuperAppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = SuperAppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        SuperAppDatabase_Impl.this.h.get(_i).a(_db);
                    }
                }
            }

            // stores the database, initializes it and notifies the registered callbacks
            @Override
            public void d(g_2 _db) {
                // Set before x and the callbacks so they all see this database.
                SuperAppDatabase_Impl.this.a = _db;
                SuperAppDatabase_Impl.this.x(_db);
                if (SuperAppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = SuperAppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        SuperAppDatabase_Impl.this.h.get(_i).c(_db);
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

            // compares the stored tables with the expected schema
            @Override
            public s0_2.b_2 g(g_2 _db) {
                final HashMap<String, t4.g_2.a_2> _columnsProfile = new HashMap<String, t4.g_2.a_2>(9);
                // The third argument is true only where the CREATE statement says NOT NULL, and
                // the fourth is 1 only for the primary key; the other columns are nullable with 0.
                _columnsProfile.put("username", new t4.g_2.a_2("username", "TEXT", true, 1, null, 1));
                _columnsProfile.put("balance", new t4.g_2.a_2("balance", "INTEGER", false, 0, null, 1));
                _columnsProfile.put("rate", new t4.g_2.a_2("rate", "INTEGER", false, 0, null, 1));
                _columnsProfile.put("avatar", new t4.g_2.a_2("avatar", "TEXT", false, 0, null, 1));
                _columnsProfile.put("first_name", new t4.g_2.a_2("first_name", "TEXT", false, 0, null, 1));
                _columnsProfile.put("phone_number", new t4.g_2.a_2("phone_number", "TEXT", false, 0, null, 1));
                _columnsProfile.put("email", new t4.g_2.a_2("email", "TEXT", false, 0, null, 1));
                _columnsProfile.put("session_token", new t4.g_2.a_2("session_token", "TEXT", false, 0, null, 1));
                _columnsProfile.put("signed_up", new t4.g_2.a_2("signed_up", "INTEGER", false, 0, null, 1));
                final HashSet<t4.g_2.b_2> _foreignKeysProfile = new HashSet<t4.g_2.b_2>(0);
                final HashSet<t4.g_2.d_2> _indicesProfile = new HashSet<t4.g_2.d_2>(0);
                final t4.g_2 _infoProfile = new t4.g_2("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
                final t4.g_2 _existingProfile = t4.g_2.a(_db, "Profile");
                // Returns on the first mismatch, so Business is not compared when Profile already
                // differs.
                if (!_infoProfile.equals(_existingProfile)) {
                    return new s0_2.b_2(false, "Profile(co.cyrobex.model.authentication.login.signIn.Profile).\n"
                            + " Expected:\n" + _infoProfile + "\n"
                            + " Found:\n" + _existingProfile);
                }
                final HashMap<String, t4.g_2.a_2> _columnsBusiness = new HashMap<String, t4.g_2.a_2>(4);
                // The same pattern as Profile: slug alone is NOT NULL and the primary key.
                _columnsBusiness.put("slug", new t4.g_2.a_2("slug", "TEXT", true, 1, null, 1));
                _columnsBusiness.put("title", new t4.g_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsBusiness.put("access_level", new t4.g_2.a_2("access_level", "TEXT", false, 0, null, 1));
                _columnsBusiness.put("logo", new t4.g_2.a_2("logo", "TEXT", false, 0, null, 1));
                final HashSet<t4.g_2.b_2> _foreignKeysBusiness = new HashSet<t4.g_2.b_2>(0);
                final HashSet<t4.g_2.d_2> _indicesBusiness = new HashSet<t4.g_2.d_2>(0);
                final t4.g_2 _infoBusiness = new t4.g_2("Business", _columnsBusiness, _foreignKeysBusiness, _indicesBusiness);
                final t4.g_2 _existingBusiness = t4.g_2.a(_db, "Business");
                if (!_infoBusiness.equals(_existingBusiness)) {
                    return new s0_2.b_2(false, "Business(co.cyrobex.model.business.Business).\n"
                            + " Expected:\n" + _infoBusiness + "\n"
                            + " Found:\n" + _existingBusiness);
                }
                // Reached only when both tables match.
                return new s0_2.b_2(true, null);
            }
        }, "a204a295ce665dcaef14c8d5c52c8e00", "720c13100aa6fe4bd252e87375702e4f");
        final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    public InvalidationTracker g() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Both tables are listed; a new table needs adding here too.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Profile", "Business");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> q() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ProfileDao.class, ProfileDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BusinessDao.class, BusinessDaoImpl.getRequiredConverters());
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
        // Arrays.asList over an empty array gives a fixed-size list, so adding to it throws
        // UnsupportedOperationException.
        List<r4.b_2> _autoMigrations = Arrays.asList(new r4.b_2[0]);
        return _autoMigrations;
    }

    /**
     * Both getters lock on this instance, so creating one DAO waits while the other is being
     * created; later calls skip the lock.
     */
    @Override
    public BusinessDao businessDao() {
        if (_businessDao != null) {
            return _businessDao;
        } else {
            synchronized (this) {
                if (_businessDao == null) {
                    _businessDao = new BusinessDaoImpl(this);
                }
                return _businessDao;
            }
        }
    }

    @Override
    public ProfileDao profileDao() {
        if (_profileDao != null) {
            return _profileDao;
        } else {
            synchronized (this) {
                if (_profileDao == null) {
                    _profileDao = new ProfileDaoImpl(this);
                }
                return _profileDao;
            }
        }
    }
}
