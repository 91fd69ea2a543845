/*
 * Implements the Room database that holds Profile rows and Business rows at schema version 16.
 * createOpenHelper hands a RoomOpenHelper delegate to the platform helper. Opening the file can
 * then create both tables, drop them during a destructive migration, and validate each one against
 * its expected columns, before storing the database and starting the invalidation tracker for both
 * tables. Each DAO is built lazily as a single instance, and clearAllTables empties both tables in
 * one transaction.
 */
package co.cyrobex.local;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.dao.BusinessDao;
import app.dao.BusinessDaoImpl;
import app.dao.ProfileDao;
import app.dao.ProfileDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SuperAppDatabase_Impl extends SuperAppDatabase {
    /**
     * Both DAO fields are volatile, so the unlocked first read in businessDao and profileDao sees
     * a fully constructed object.
     */
    public volatile ProfileDao _profileDao;
    public volatile BusinessDao _businessDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The stored version is compared with 16 to decide whether migrations run. The first
        // string after the delegate must match the hash that createAllTables writes, so a schema
        // that changed without a version change is detected on open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
            // creates the Profile and Business tables and the master table
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // username is NOT NULL and the sole primary key; the expected schema in onValidateSchema marks it
                // with true and 1 and must change along with this statement.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`username` TEXT NOT NULL, `balance` INTEGER, `rate` INTEGER, `avatar` TEXT, `first_name` TEXT, `phone_number` TEXT, `email` TEXT, `session_token` TEXT, `signed_up` INTEGER, PRIMARY KEY(`username`))");
                // slug is the non-null text primary key, so each slug maps to at most one Business
                // row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Business` (`slug` TEXT NOT NULL, `title` TEXT, `access_level` TEXT, `logo` TEXT, PRIMARY KEY(`slug`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id means creating the tables again replaces the stored hash rather
                // than failing on a duplicate key.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a204a295ce665dcaef14c8d5c52c8e00')");
            }

            // drops the tables and notifies the registered callbacks
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Both entity tables are dropped but room_master_table is kept. Each callback's
                // onDestructiveMigration then runs in list order, with all entity data gone.
                _db.execSQL("DROP TABLE IF EXISTS `Profile`");
                _db.execSQL("DROP TABLE IF EXISTS `Business`");
                if (SuperAppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = SuperAppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        SuperAppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs only for a brand-new file, after createAllTables, and passes the database to
            // each callback in list order.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (SuperAppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = SuperAppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        SuperAppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // stores the database, initializes it and notifies the registered callbacks
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Set before internalInitInvalidationTracker and the callbacks so they all see this database.
                SuperAppDatabase_Impl.this.mDatabase = _db;
                SuperAppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (SuperAppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = SuperAppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        SuperAppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {

            }

            // After migrations this removes full-text-search sync triggers; nothing runs before
            // them because onPreMigrate is empty.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // compares the stored tables with the expected schema
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 9 matches the nine Profile columns. Only username has NOT NULL true and
                // primary-key position 1; every other column is nullable with position 0.
                final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(9);
                _columnsProfile.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, 1));
                _columnsProfile.put("balance", new TableInfo.Column("balance", "INTEGER", false, 0, null, 1));
                _columnsProfile.put("rate", new TableInfo.Column("rate", "INTEGER", false, 0, null, 1));
                _columnsProfile.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                _columnsProfile.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
                _columnsProfile.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
                _columnsProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsProfile.put("session_token", new TableInfo.Column("session_token", "TEXT", false, 0, null, 1));
                _columnsProfile.put("signed_up", new TableInfo.Column("signed_up", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProfile = new TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
                final TableInfo _existingProfile = TableInfo.read(_db, "Profile");
                // Profile is checked first and returns at once on a mismatch, so a wrong Business
                // table is reported only after Profile passes.
                if (!_infoProfile.equals(_existingProfile)) {
                    return new RoomOpenHelper.ValidationResult(false, "Profile(co.cyrobex.model.authentication.login.signIn.Profile).\n"
                            + " Expected:\n" + _infoProfile + "\n"
                            + " Found:\n" + _existingProfile);
                }
                // The same check runs for Business: slug is NOT NULL at key position 1, while
                // title, access_level and logo are nullable.
                final HashMap<String, TableInfo.Column> _columnsBusiness = new HashMap<String, TableInfo.Column>(4);
                _columnsBusiness.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, 1));
                _columnsBusiness.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsBusiness.put("access_level", new TableInfo.Column("access_level", "TEXT", false, 0, null, 1));
                _columnsBusiness.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBusiness = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBusiness = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBusiness = new TableInfo("Business", _columnsBusiness, _foreignKeysBusiness, _indicesBusiness);
                final TableInfo _existingBusiness = TableInfo.read(_db, "Business");
                if (!_infoBusiness.equals(_existingBusiness)) {
                    return new RoomOpenHelper.ValidationResult(false, "Business(co.cyrobex.model.business.Business).\n"
                            + " Expected:\n" + _infoBusiness + "\n"
                            + " Found:\n" + _existingBusiness);
                }
                // Reached only when both tables match exactly in columns, types, nullability and
                // key positions, with no foreign keys or indices.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a204a295ce665dcaef14c8d5c52c8e00", "720c13100aa6fe4bd252e87375702e4f");
        // The name comes from the Room configuration, and the callback is the helper built above,
        // which routes SQLite's create, upgrade and open events into the delegate.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Both tables are observed. With no shadow tables or views the two maps stay empty, so
        // invalidations map straight to Profile or Business.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Profile", "Business");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // There is one entry per DAO, each holding the converter classes its implementation
        // reports as required.
        _typeConvertersMap.put(ProfileDao.class, ProfileDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BusinessDao.class, BusinessDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared: this is an empty, fixed-size list, matching the empty
        // spec set above.
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public BusinessDao businessDao() {
        // profileDao uses the same double-checked pattern: the lock is taken only while the field
        // is still null, and the inner check keeps a single instance even when threads race.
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

    @Override
    public void clearAllTables() {
        // Refuses the main thread unless main-thread queries are allowed, then opens the writable
        // database before starting the transaction.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction. If either throws, setTransactionSuccessful is
            // skipped and endTransaction rolls both back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Profile`");
            _db.execSQL("DELETE FROM `Business`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the checkpoint moves WAL contents into the main file, VACUUM reclaims the
            // freed space. It runs only outside a transaction, because SQLite rejects VACUUM
            // inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
