/*
 * Implements the Room database for the form builder's local store: it defines seven tables, hands
 * out one shared DAO object per DAO interface, and checks the on-disk schema each time the file is
 * opened. createOpenHelper wires a RoomOpenHelper delegate whose callbacks create, drop and
 * validate the tables at schema version 16 and pass lifecycle events on to any registered
 * callbacks. Each DAO accessor caches its instance in a volatile field and builds it under a lock
 * on this object, so every caller of one accessor gets the same object. The seven table names
 * appear in createInvalidationTracker, createAllTables, dropAllTables, onValidateSchema and
 * clearAllTables, so adding, renaming or removing a table means editing each of those places in
 * the same way.
 */
package co.cyrobex.formLocal;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.FolderDao;
import app.db.dao.FolderDaoImpl;
import app.db.dao.FoldersKeysDaoImpl;
import app.db.dao.FormDao;
import app.db.dao.FormDaoImpl;
import app.db.dao.FormFieldsDao;
import app.db.dao.FormFieldsDaoImpl;
import app.db.dao.FormProfileDao_Impl;
import app.db.dao.FormsKeysDaoImpl;
import app.db.dao.KeyDao;
import app.db.dao.ProfileDao;
import app.db.dao.RedditKeyDao;
import app.db.dao.SubmitDao;
import app.db.dao.SubmitDao_Impl;

/**
 * Supplies the concrete DAO accessors and schema hooks that FormBuilderDB leaves abstract; each
 * DAO implementation is constructed with this instance.
 */
public final class FormBuilderDB_Impl extends FormBuilderDB {
    /**
     * Caches the FormDaoImpl returned by formDao(). It is volatile so a thread that reads it as
     * non-null also sees a fully constructed object. It is public, so code outside this class can
     * replace it, and the accessor then returns whatever non-null value it holds.
     */
    public volatile FormDao formsKeysDao;

    /**
     * Caches the FolderDaoImpl returned by folderDao().
     */
    public volatile FolderDao formDao;

    /**
     * Caches the FormFieldsDaoImpl returned by formFieldsDao().
     */
    public volatile FormFieldsDao submitDao;

    /**
     * Caches the SubmitDao_Impl returned by submitDao().
     */
    public volatile SubmitDao profileDao;

    /**
     * Caches the FormsKeysDaoImpl that keyDao() returns typed as KeyDao.
     */
    public volatile KeyDao foldersKeysDao;

    /**
     * Caches the FoldersKeysDaoImpl that redditKeyDao() returns typed as RedditKeyDao.
     */
    public volatile RedditKeyDao formFieldsDao;

    /**
     * Caches the FormProfileDao_Impl returned by profileDao().
     */
    public volatile ProfileDao folderDao;

    /**
     * Returns the single FormFieldsDaoImpl for this database, kept in submitDao and built on the
     * first call. The other six accessors follow the same two-check pattern, each with its own
     * field.
     */
    @Override
    public FormFieldsDao formFieldsDao() {
        // Fast path: once the field is set, one volatile read returns it without taking the lock,
        // so later calls cost almost nothing.
        if (submitDao != null) {
            return submitDao;
        } else {
            // Locks on the database object itself, the same monitor every accessor uses.
            // Concurrent first calls to different accessors therefore also wait on each other, but
            // only while one instance is being built.
            synchronized (this) {
                // Second check inside the lock. Two threads can both see null at the first test;
                // only the first to enter builds the DAO, and the second finds the field already
                // set and returns that same object, so exactly one instance is ever created.
                if (submitDao == null) {
                    submitDao = new FormFieldsDaoImpl(this);
                }
                return submitDao;
            }
        }
    }

    /**
     * Returns the shared FolderDaoImpl kept in formDao, created under the lock the first time it
     * is asked for.
     */
    @Override
    public FolderDao folderDao() {
        if (formDao != null) {
            return formDao;
        } else {
            // Same lock and recheck as formFieldsDao(), so racing first calls still end with one
            // FolderDaoImpl.
            synchronized (this) {
                if (formDao == null) {
                    formDao = new FolderDaoImpl(this);
                }
                return formDao;
            }
        }
    }

    /**
     * Returns the shared FoldersKeysDaoImpl, typed as RedditKeyDao and cached in formFieldsDao.
     */
    @Override
    public RedditKeyDao redditKeyDao() {
        if (formFieldsDao != null) {
            return formFieldsDao;
        } else {
            synchronized (this) {
                // Rechecked under the lock so racing first callers share one FoldersKeysDaoImpl.
                if (formFieldsDao == null) {
                    formFieldsDao = new FoldersKeysDaoImpl(this);
                }
                return formFieldsDao;
            }
        }
    }

    /**
     * Returns the shared FormDaoImpl cached in formsKeysDao, built on first use.
     */
    @Override
    public FormDao formDao() {
        if (formsKeysDao != null) {
            return formsKeysDao;
        } else {
            synchronized (this) {
                // Rechecked under the lock so racing first callers share one FormDaoImpl.
                if (formsKeysDao == null) {
                    formsKeysDao = new FormDaoImpl(this);
                }
                return formsKeysDao;
            }
        }
    }

    /**
     * Returns the shared FormsKeysDaoImpl, typed as KeyDao and cached in foldersKeysDao.
     */
    @Override
    public KeyDao keyDao() {
        if (foldersKeysDao != null) {
            return foldersKeysDao;
        } else {
            synchronized (this) {
                // Rechecked under the lock so racing first callers share one FormsKeysDaoImpl.
                if (foldersKeysDao == null) {
                    foldersKeysDao = new FormsKeysDaoImpl(this);
                }
                return foldersKeysDao;
            }
        }
    }

    /**
     * Returns the single FormProfileDao_Impl kept in folderDao, built on first use.
     */
    @Override
    public ProfileDao profileDao() {
        // A non-null value here means an earlier call has already finished constructing the DAO
        // and published it through the volatile field.
        if (folderDao != null) {
            return folderDao;
        } else {
            synchronized (this) {
                // Only the first thread to get the lock while the field is null constructs the
                // DAO; later threads fall through to the return.
                if (folderDao == null) {
                    folderDao = new FormProfileDao_Impl(this);
                }
                return folderDao;
            }
        }
    }

    /**
     * Returns the single SubmitDao_Impl kept in profileDao, built on first use.
     */
    @Override
    public SubmitDao submitDao() {
        // As in profileDao(), a non-null read of the volatile field skips the lock entirely.
        if (profileDao != null) {
            return profileDao;
        } else {
            synchronized (this) {
                // Rechecked under the lock so two first callers cannot each build their own
                // SubmitDao_Impl.
                if (profileDao == null) {
                    profileDao = new SubmitDao_Impl(this);
                }
                return profileDao;
            }
        }
    }

    /**
     * Builds the tracker that watches the seven tables so observers can be notified when writes
     * change them. There are no shadow tables or database views to map, so both maps start empty
     * with capacity 0.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // Table names passed here must match the tables created in createAllTables. A table left
        // out of this list would not trigger change notifications.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Form","formsKeys","Folder","foldersKeys","FormFields","submit","FormProfile");
    }

    /**
     * Builds the SQLite open helper. The RoomOpenHelper delegate below creates, drops, migrates
     * and validates the schema, and the factory taken from the configuration supplies the helper
     * that actually opens the file.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 16 is the schema version this delegate describes. Changing any table definition below
        // without raising it makes validation fail on files created with the old layout.
        final RoomOpenHelper _openHelperDelegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Form is keyed by slug, stored as TEXT NOT NULL. Apart from the key, only
                // submit_count and visit_count are NOT NULL. Columns with the category prefix are
                // stored flat in the same row, not in a separate table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Form` (`slug` TEXT NOT NULL, `created_at` TEXT, `updated_at` TEXT, `updated_at_date` INTEGER, `form_type` TEXT, `shared_access` TEXT, `logo` TEXT, `logo_url` TEXT, `background_image_url` TEXT, `thumbnail` TEXT, `title` TEXT, `address` TEXT, `form_redirects_after_submit` TEXT, `copied_from` TEXT, `description` TEXT, `success_message` TEXT, `error_message` TEXT, `button_text` TEXT, `last_submit_time` TEXT, `primary_email` TEXT, `public_rows` INTEGER, `public_stats` INTEGER, `has_watermark` INTEGER, `spreadsheet_id` TEXT, `spreadsheet_url` TEXT, `live_dashboard_address` TEXT, `live_dashboard_config` TEXT, `submit_count` INTEGER NOT NULL, `visit_count` INTEGER NOT NULL, `max_submit_count` TEXT, `submit_start_time` TEXT, `submit_end_time` TEXT, `needs_login` INTEGER, `send_emails_to` TEXT, `time_limit` TEXT, `submit_email_notif` INTEGER, `send_user_confirm` INTEGER, `submit_push_notif` INTEGER, `include_data_on_redirect` INTEGER, `text_color` TEXT, `field_color` TEXT, `button_color` TEXT, `owner` TEXT, `border_color` TEXT, `background_color` TEXT, `background_image` TEXT, `submit_text_color` TEXT, `theme_color` TEXT, `theme_name` TEXT, `active` INTEGER, `show_answers` INTEGER, `show_title` INTEGER, `shuffle_fields` INTEGER, `shuffle_choices` INTEGER, `form_currency_type` TEXT, `show_calculations_score_result` INTEGER, `tags` TEXT, `theme_config` TEXT, `fixed_payment_amount` TEXT, `payment_method` TEXT, `fields_list` TEXT, `custom_js` TEXT, `custom_domain` TEXT, `subdomain` TEXT, `custom_css` TEXT, `categoryslug` TEXT, `categorytitle` TEXT, `categorycolor` TEXT, `categoryshared_access` TEXT, `categoryparent_category` TEXT, `categorysubcategories` TEXT, PRIMARY KEY(`slug`))");
                // formsKeys and foldersKeys have the same shape: a TEXT id key plus nullable
                // INTEGER prevkey and nextKey.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `formsKeys` (`id` TEXT NOT NULL, `prevkey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`id`))");
                // Folder is keyed by category_slug. The parent-prefixed columns are kept flat in
                // the folder's own row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Folder` (`category_slug` TEXT NOT NULL, `title` TEXT, `color` TEXT, `shared_access` TEXT, `subcategories` TEXT, `parentslug` TEXT, `parenttitle` TEXT, `parentcolor` TEXT, PRIMARY KEY(`category_slug`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `foldersKeys` (`id` TEXT NOT NULL, `prevkey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`id`))");
                // FormFields holds one row per form_slug, with fields_list as a single TEXT value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FormFields` (`form_slug` TEXT NOT NULL, `fields_list` TEXT, PRIMARY KEY(`form_slug`))");
                // submit is the only table with an INTEGER AUTOINCREMENT key. uniqueId, formReq
                // and files are NOT NULL, so an insert must supply all three.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `submit` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uniqueId` INTEGER NOT NULL, `hasFormError` INTEGER, `newRow` INTEGER, `rowSlug` TEXT, `formSlug` TEXT, `formReq` TEXT NOT NULL, `files` TEXT NOT NULL)");
                // FormProfile is keyed by username. session_token is the other NOT NULL column, so
                // a profile row cannot be stored without one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FormProfile` (`username` TEXT NOT NULL, `id` INTEGER, `score` INTEGER, `first_name` TEXT, `phone_number` TEXT, `email` TEXT, `gift_credit` TEXT, `plan` TEXT, `plan_detail` TEXT, `user_type` TEXT, `isGuest` INTEGER, `submit_email_notif` INTEGER, `submit_push_notif` INTEGER, `weekly_digest` INTEGER, `total_forms` INTEGER, `total_space` INTEGER, `used_space` INTEGER, `session_token` TEXT NOT NULL, `total_submits` INTEGER, PRIMARY KEY(`username`))");
                // room_master_table is where the schema identity is kept for comparison on later
                // opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one row however often this
                // runs. The hash written here must equal the first hash passed to RoomOpenHelper
                // below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c16b5d7c8c516cc6499b310903fc8e4')");
            }

            // Used for destructive migration. It drops all seven tables with IF EXISTS, so tables
            // that are missing cause no error, then notifies each registered callback.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Form`");
                _db.execSQL("DROP TABLE IF EXISTS `formsKeys`");
                _db.execSQL("DROP TABLE IF EXISTS `Folder`");
                _db.execSQL("DROP TABLE IF EXISTS `foldersKeys`");
                _db.execSQL("DROP TABLE IF EXISTS `FormFields`");
                _db.execSQL("DROP TABLE IF EXISTS `submit`");
                _db.execSQL("DROP TABLE IF EXISTS `FormProfile`");
                // mCallbacks is inherited from the base class and may be null when none were
                // registered. The index loop visits the callbacks in list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Invoked once the tables of a new file exist; it only forwards the event to the
            // registered callbacks.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database reference is stored before the tracker is initialised, and the
                // callbacks run last, so a callback sees the tracker already attached to this
                // database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Nothing needs to happen before migrations run.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // After migrations finish, removes the triggers used to keep full-text tables in
                // sync.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the opened file with the expected schema one table at a time. The first
            // table whose description differs ends the check with a failure that prints both
            // versions; success is returned only when all seven match.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Sized for the 71 Form columns added below.
                final HashMap<String, TableInfo.Column> _columnsForm = new HashMap<String, TableInfo.Column>(71);
                // The TableInfo.Column arguments are: name, type affinity, not-null flag, position
                // in the primary key (0 when the column is not part of it), default value and
                // origin. For example, slug is TEXT, not null and first in the key.
                _columnsForm.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("updated_at_date", new TableInfo.Column("updated_at_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("form_type", new TableInfo.Column("form_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("shared_access", new TableInfo.Column("shared_access", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("logo_url", new TableInfo.Column("logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("background_image_url", new TableInfo.Column("background_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("form_redirects_after_submit", new TableInfo.Column("form_redirects_after_submit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("copied_from", new TableInfo.Column("copied_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("success_message", new TableInfo.Column("success_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("error_message", new TableInfo.Column("error_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("button_text", new TableInfo.Column("button_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("last_submit_time", new TableInfo.Column("last_submit_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("primary_email", new TableInfo.Column("primary_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("public_rows", new TableInfo.Column("public_rows", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("public_stats", new TableInfo.Column("public_stats", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("has_watermark", new TableInfo.Column("has_watermark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("spreadsheet_id", new TableInfo.Column("spreadsheet_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("spreadsheet_url", new TableInfo.Column("spreadsheet_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("live_dashboard_address", new TableInfo.Column("live_dashboard_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("live_dashboard_config", new TableInfo.Column("live_dashboard_config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // submit_count and visit_count are checked as not null, matching the NOT NULL
                // declared for them in createAllTables. Dropping that flag in one place but not
                // the other breaks validation.
                _columnsForm.put("submit_count", new TableInfo.Column("submit_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("visit_count", new TableInfo.Column("visit_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("max_submit_count", new TableInfo.Column("max_submit_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("submit_start_time", new TableInfo.Column("submit_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("submit_end_time", new TableInfo.Column("submit_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("needs_login", new TableInfo.Column("needs_login", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("send_emails_to", new TableInfo.Column("send_emails_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("time_limit", new TableInfo.Column("time_limit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("submit_email_notif", new TableInfo.Column("submit_email_notif", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("send_user_confirm", new TableInfo.Column("send_user_confirm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("submit_push_notif", new TableInfo.Column("submit_push_notif", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("include_data_on_redirect", new TableInfo.Column("include_data_on_redirect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("text_color", new TableInfo.Column("text_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("field_color", new TableInfo.Column("field_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("button_color", new TableInfo.Column("button_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("border_color", new TableInfo.Column("border_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("background_color", new TableInfo.Column("background_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("background_image", new TableInfo.Column("background_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("submit_text_color", new TableInfo.Column("submit_text_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("theme_color", new TableInfo.Column("theme_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("theme_name", new TableInfo.Column("theme_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("show_answers", new TableInfo.Column("show_answers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("show_title", new TableInfo.Column("show_title", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("shuffle_fields", new TableInfo.Column("shuffle_fields", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("shuffle_choices", new TableInfo.Column("shuffle_choices", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("form_currency_type", new TableInfo.Column("form_currency_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("show_calculations_score_result", new TableInfo.Column("show_calculations_score_result", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("theme_config", new TableInfo.Column("theme_config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("fixed_payment_amount", new TableInfo.Column("fixed_payment_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("payment_method", new TableInfo.Column("payment_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("fields_list", new TableInfo.Column("fields_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("custom_js", new TableInfo.Column("custom_js", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("custom_domain", new TableInfo.Column("custom_domain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("subdomain", new TableInfo.Column("subdomain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("custom_css", new TableInfo.Column("custom_css", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("categoryslug", new TableInfo.Column("categoryslug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("categorytitle", new TableInfo.Column("categorytitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("categorycolor", new TableInfo.Column("categorycolor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("categoryshared_access", new TableInfo.Column("categoryshared_access", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("categoryparent_category", new TableInfo.Column("categoryparent_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForm.put("categorysubcategories", new TableInfo.Column("categorysubcategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Form declares no foreign keys and no indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysForm = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesForm = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoForm = new TableInfo("Form", _columnsForm, _foreignKeysForm, _indicesForm);
                // Reads the live table's description from the file. If the table is missing, the
                // description found has no columns and the comparison fails.
                final TableInfo _existingForm = TableInfo.read(_db, "Form");
                if (!_infoForm.equals(_existingForm)) {
                    // The message names the table and its entity class, then prints the expected
                    // and found descriptions so a mismatch can be traced column by column.
                    return new RoomOpenHelper.ValidationResult(false, "Form(co.cyrobex.formModel.form.Form).\n"
                            + " Expected:\n" + _infoForm + "\n"
                            + " Found:\n" + _existingForm);
                }
                // formsKeys is expected to have id as a TEXT key and two nullable INTEGER columns,
                // three entries in all.
                final HashMap<String, TableInfo.Column> _columnsFormsKeys = new HashMap<String, TableInfo.Column>(3);
                _columnsFormsKeys.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormsKeys.put("prevkey", new TableInfo.Column("prevkey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormsKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFormsKeys = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFormsKeys = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFormsKeys = new TableInfo("formsKeys", _columnsFormsKeys, _foreignKeysFormsKeys, _indicesFormsKeys);
                final TableInfo _existingFormsKeys = TableInfo.read(_db, "formsKeys");
                if (!_infoFormsKeys.equals(_existingFormsKeys)) {
                    return new RoomOpenHelper.ValidationResult(false, "formsKeys(co.cyrobex.formLocal.FormsKeys).\n"
                            + " Expected:\n" + _infoFormsKeys + "\n"
                            + " Found:\n" + _existingFormsKeys);
                }
                // Folder is checked for eight columns, with category_slug as the only key column.
                final HashMap<String, TableInfo.Column> _columnsFolder = new HashMap<String, TableInfo.Column>(8);
                _columnsFolder.put("category_slug", new TableInfo.Column("category_slug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolder.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolder.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolder.put("shared_access", new TableInfo.Column("shared_access", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolder.put("subcategories", new TableInfo.Column("subcategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolder.put("parentslug", new TableInfo.Column("parentslug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolder.put("parenttitle", new TableInfo.Column("parenttitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFolder.put("parentcolor", new TableInfo.Column("parentcolor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFolder = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFolder = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFolder = new TableInfo("Folder", _columnsFolder, _foreignKeysFolder, _indicesFolder);
                final TableInfo _existingFolder = TableInfo.read(_db, "Folder");
                if (!_infoFolder.equals(_existingFolder)) {
                    return new RoomOpenHelper.ValidationResult(false, "Folder(co.cyrobex.formModel.cat.Folder).\n"
                            + " Expected:\n" + _infoFolder + "\n"
                            + " Found:\n" + _existingFolder);
                }
                // foldersKeys is checked against the same three-column shape as formsKeys.
                final HashMap<String, TableInfo.Column> _columnsFoldersKeys = new HashMap<String, TableInfo.Column>(3);
                _columnsFoldersKeys.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFoldersKeys.put("prevkey", new TableInfo.Column("prevkey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFoldersKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFoldersKeys = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFoldersKeys = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFoldersKeys = new TableInfo("foldersKeys", _columnsFoldersKeys, _foreignKeysFoldersKeys, _indicesFoldersKeys);
                final TableInfo _existingFoldersKeys = TableInfo.read(_db, "foldersKeys");
                if (!_infoFoldersKeys.equals(_existingFoldersKeys)) {
                    return new RoomOpenHelper.ValidationResult(false, "foldersKeys(co.cyrobex.formLocal.FoldersKeys).\n"
                            + " Expected:\n" + _infoFoldersKeys + "\n"
                            + " Found:\n" + _existingFoldersKeys);
                }
                // FormFields is checked for two columns: form_slug as the key and a nullable
                // fields_list.
                final HashMap<String, TableInfo.Column> _columnsFormFields = new HashMap<String, TableInfo.Column>(2);
                _columnsFormFields.put("form_slug", new TableInfo.Column("form_slug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormFields.put("fields_list", new TableInfo.Column("fields_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFormFields = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFormFields = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFormFields = new TableInfo("FormFields", _columnsFormFields, _foreignKeysFormFields, _indicesFormFields);
                final TableInfo _existingFormFields = TableInfo.read(_db, "FormFields");
                if (!_infoFormFields.equals(_existingFormFields)) {
                    return new RoomOpenHelper.ValidationResult(false, "FormFields(co.cyrobex.formModel.form.FormFields).\n"
                            + " Expected:\n" + _infoFormFields + "\n"
                            + " Found:\n" + _existingFormFields);
                }
                // submit is checked for eight columns. id is the key at position 1.
                final HashMap<String, TableInfo.Column> _columnsSubmit = new HashMap<String, TableInfo.Column>(8);
                _columnsSubmit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // uniqueId, formReq and files are checked as not null, matching createAllTables.
                _columnsSubmit.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubmit.put("hasFormError", new TableInfo.Column("hasFormError", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubmit.put("newRow", new TableInfo.Column("newRow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubmit.put("rowSlug", new TableInfo.Column("rowSlug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubmit.put("formSlug", new TableInfo.Column("formSlug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubmit.put("formReq", new TableInfo.Column("formReq", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubmit.put("files", new TableInfo.Column("files", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubmit = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSubmit = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubmit = new TableInfo("submit", _columnsSubmit, _foreignKeysSubmit, _indicesSubmit);
                final TableInfo _existingSubmit = TableInfo.read(_db, "submit");
                if (!_infoSubmit.equals(_existingSubmit)) {
                    return new RoomOpenHelper.ValidationResult(false, "submit(co.cyrobex.formModel.form.SubmitEntity).\n"
                            + " Expected:\n" + _infoSubmit + "\n"
                            + " Found:\n" + _existingSubmit);
                }
                // FormProfile is checked for 19 columns, with username as the key.
                final HashMap<String, TableInfo.Column> _columnsFormProfile = new HashMap<String, TableInfo.Column>(19);
                _columnsFormProfile.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormProfile.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormProfile.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormProfile.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormProfile.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormProfile.put("gift_credit", new TableInfo.Column("gift_credit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormProfile.put("plan", new TableInfo.Column("plan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormProfile.put("plan_detail", new TableInfo.Column("plan_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormProfile.put("user_type", new TableInfo.Column("user_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormProfile.put("isGuest", new TableInfo.Column("isGuest", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormProfile.put("submit_email_notif", new TableInfo.Column("submit_email_notif", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormProfile.put("submit_push_notif", new TableInfo.Column("submit_push_notif", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormProfile.put("weekly_digest", new TableInfo.Column("weekly_digest", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormProfile.put("total_forms", new TableInfo.Column("total_forms", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormProfile.put("total_space", new TableInfo.Column("total_space", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormProfile.put("used_space", new TableInfo.Column("used_space", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // session_token is the one non-key column here checked as not null.
                _columnsFormProfile.put("session_token", new TableInfo.Column("session_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFormProfile.put("total_submits", new TableInfo.Column("total_submits", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFormProfile = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFormProfile = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFormProfile = new TableInfo("FormProfile", _columnsFormProfile, _foreignKeysFormProfile, _indicesFormProfile);
                final TableInfo _existingFormProfile = TableInfo.read(_db, "FormProfile");
                if (!_infoFormProfile.equals(_existingFormProfile)) {
                    return new RoomOpenHelper.ValidationResult(false, "FormProfile(co.cyrobex.formModel.account.signIn.FormProfile).\n"
                            + " Expected:\n" + _infoFormProfile + "\n"
                            + " Found:\n" + _existingFormProfile);
                }
                // Reached only after every table has matched; a null message means there is
                // nothing to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5c16b5d7c8c516cc6499b310903fc8e4", "68a304d66c3b1e0fb84e4130e4870ac6");
        // Builds the helper configuration from the app context and the database name, and installs
        // the delegate as the callback so the create, open and migrate events above reach it.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openHelperDelegate);
        // The factory carried by the configuration decides which SQLite helper implementation
        // backs this database.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    }

    /**
     * No automatic migrations are defined, so the list is empty. A version change must be handled
     * by migrations or destructive fallback set on the database builder.
     */
    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    /**
     * Empty because there are no auto migrations that would need a spec class.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports, so Room can
     * check that those converters were supplied. The pairing matches the accessors, for example
     * KeyDao with FormsKeysDaoImpl and RedditKeyDao with FoldersKeysDaoImpl.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FormDao.class, FormDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(FolderDao.class, FolderDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SubmitDao.class, SubmitDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(KeyDao.class, FormsKeysDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(RedditKeyDao.class, FoldersKeysDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(FormFieldsDao.class, FormFieldsDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ProfileDao.class, FormProfileDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Deletes every row from the seven tables in one transaction but keeps the tables, then
     * compacts the file.
     */
    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the deletes, the checkpoint and VACUUM all
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back, so either all seven tables are emptied or none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Form`");
            _db.execSQL("DELETE FROM `formsKeys`");
            _db.execSQL("DELETE FROM `Folder`");
            _db.execSQL("DELETE FROM `foldersKeys`");
            _db.execSQL("DELETE FROM `FormFields`");
            _db.execSQL("DELETE FROM `submit`");
            _db.execSQL("DELETE FROM `FormProfile`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even on failure. With the success mark set it commits; without it, it rolls
            // back.
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint so the deletions reach the main file. The
            // returned cursor is closed at once because its rows are not used.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When the caller already held an outer
            // transaction, one is still open after the nested endTransaction, so VACUUM is skipped
            // and the file is not shrunk.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
