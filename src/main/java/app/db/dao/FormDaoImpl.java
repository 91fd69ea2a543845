/*
 * Stores Form objects in a SQLite table named Form and reads them back for FormDao. Writes use an
 * INSERT OR IGNORE adapter, an UPDATE OR IGNORE adapter keyed on slug and two shared DELETE
 * statements, and each write runs inside a transaction. A Form becomes 71 columns. Strings and
 * numbers are stored as they are, nullable Booleans as 1, 0 or NULL, nested values as
 * JsonSerializer strings, and an optional Category as six category-prefixed columns. Five readers
 * reverse that mapping: one for a single row, one blocking list, and three paged sources fed
 * cursors by LimitOffsetPagingSource. Bind order, the column names the readers look up and each
 * converter pair must change together.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.serialization.JsonSerializer;
import co.cyrobex.formModel.cat.Category;
import co.cyrobex.formModel.form.Fields;
import co.cyrobex.formModel.form.Form;
import co.cyrobex.formModel.form.ThemeConfig;
import co.cyrobex.formModel.form.tags.Tag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.paging.PagingSource;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.paging.LimitOffsetPagingSource;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each suspend operation of FormDao appears here as a method that takes a Continuation and returns
 * Object, and hands its work to CoroutinesRoom.execute. getAllForms and the three PagingSource
 * methods are plain methods that return their results directly, with no continuation involved.
 */
@SuppressWarnings("unchecked")
public final class FormDaoImpl extends FormDao {
  /**
   * The database handle shared by all four statement holders and every query in this class. It is
   * passed to each adapter on construction and to CoroutinesRoom on every suspended call.
   */
  public final RoomDatabase __db;

  /**
   * Owns the INSERT OR IGNORE statement and the bind step defined in the constructor. insert and
   * insertAll both write through it, so they share its column order and its rule that a row
   * hitting a constraint is dropped without an error. Neither method learns which rows were
   * actually kept.
   */
  public final EntityInsertionAdapter<Form> __insertionAdapterOfForm;

  /**
   * Owns the UPDATE OR IGNORE statement defined in the constructor. Its bind fills 72 positions:
   * the 71 column values in insert order, plus the slug again for the WHERE clause. Only update
   * calls it, through handle, one Form at a time.
   */
  public final EntityDeletionOrUpdateAdapter<Form> __updateAdapterOfForm;

  /**
   * Holds the single-form DELETE keyed on slug. deleteFormBySlug takes its statement with acquire() and
   * gives it back with release().
   */
  public final SharedSQLiteStatement __deleteAdapter;

  /**
   * Holds the DELETE with no condition that deleteAllForms runs. Like __deleteAdapter, it lends
   * out one prepared statement through acquire(). Every acquire() in this class is matched by a
   * release() in a finally block, so the statement is handed back even after a failure.
   */
  public final SharedSQLiteStatement __deleteAllAdapter;

  /**
   * One converter instance, made together with the DAO and used by both bind methods and all five
   * readers. Every column holding a nested value goes through it in both directions. Each toJson
   * method used in a bind step must therefore produce a string that its matching fromJson method
   * in the readers accepts, or stored forms come back different from what was written.
   */
  public final JsonSerializer __converters = new JsonSerializer();

  /**
   * Builds the four statement holders around the given database. No SQL runs here. Each holder
   * only supplies its SQL text through createQuery, which is asked for when a statement is
   * prepared, so building the DAO does no database work.
   */
  public FormDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insert path: the adapter prepares the statement from createQuery, then for each Form it is
    // given calls bind below and executes the statement. The SQL string and the bind method are
    // two halves of one contract and only work as a pair.
    this.__insertionAdapterOfForm = new EntityInsertionAdapter<Form>(__db) {
      @Override
      public String createQuery() {
        // The column list and the VALUES list each have 71 entries. OR IGNORE tells SQLite to skip
        // a row that would violate a constraint instead of failing the statement. Inserting a form
        // that conflicts with a stored one therefore leaves the stored row unchanged and raises
        // nothing; replacing stored values is left to update.
        return "INSERT OR IGNORE INTO `Form` (`slug`,`created_at`,`updated_at`,`updated_at_date`,`form_type`,`shared_access`,`logo`,`logo_url`,`background_image_url`,`thumbnail`,`title`,`address`,`form_redirects_after_submit`,`copied_from`,`description`,`success_message`,`error_message`,`button_text`,`last_submit_time`,`primary_email`,`public_rows`,`public_stats`,`has_watermark`,`spreadsheet_id`,`spreadsheet_url`,`live_dashboard_address`,`live_dashboard_config`,`submit_count`,`visit_count`,`max_submit_count`,`submit_start_time`,`submit_end_time`,`needs_login`,`send_emails_to`,`time_limit`,`submit_email_notif`,`send_user_confirm`,`submit_push_notif`,`include_data_on_redirect`,`text_color`,`field_color`,`button_color`,`owner`,`border_color`,`background_color`,`background_image`,`submit_text_color`,`theme_color`,`theme_name`,`active`,`show_answers`,`show_title`,`shuffle_fields`,`shuffle_choices`,`form_currency_type`,`show_calculations_score_result`,`tags`,`theme_config`,`fixed_payment_amount`,`payment_method`,`fields_list`,`custom_js`,`custom_domain`,`subdomain`,`custom_css`,`categoryslug`,`categorytitle`,`categorycolor`,`categoryshared_access`,`categoryparent_category`,`categorysubcategories`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes every Form property into its position, in column order. A null value always takes
      // the bindNull branch and never bindString or bindLong, so any new nullable property needs the same two-way
      // branch.
      @Override
      public void bind(SupportSQLiteStatement stmt, Form value) {
        // Positions 1 to 71 follow the column list returned by createQuery(): position n is the n-th column
        // named there. Reordering, adding or dropping a column in that string without renumbering
        // every call below shifts values into the wrong columns. A null property always takes the
        // bindNull branch at its own index.
        if (value.getSlug() == null) {
          stmt.bindNull(1);
        } else {
          // slug is also the key of the update WHERE clause, of getFormBySlug and of
          // deleteFormBySlug. A form stored with a null slug can be reached by none of them,
          // because SQL `slug = NULL` is never true.
          stmt.bindString(1, value.getSlug());
        }
        // created_at and updated_at are kept as the text the Form holds, with no parsing or
        // checking. Only updated_at_date, just below, holds a number that SQL can sort.
        if (value.getCreated_at() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdated_at());
        }
        if (value.getUpdated_at_date() == null) {
          stmt.bindNull(4);
        } else {
          // updated_at_date is the only timestamp passed to bindLong rather than bindString. The readers get it
          // back with getLong into a Long, and getAllForms sorts on this column.
          stmt.bindLong(4, value.getUpdated_at_date());
        }
        if (value.getForm_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getForm_type());
        }
        // shared_access decides which paged source can show this row. getFormsByCategoryPaged
        // keeps only rows where it is NULL, and getAllFormsPaged only rows where it is not. Any
        // non-null value, including an empty string, moves the row from the first source to the
        // second.
        if (value.getShared_access() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShared_access());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLogo());
        }
        if (value.getLogo_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogo_url());
        }
        if (value.getBackground_image_url() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBackground_image_url());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getThumbnail());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddress());
        }
        // form_redirects_after_submit is bound as a string like the columns around it, not as a
        // Boolean, and the readers read it back with getString.
        if (value.getForm_redirects_after_submit() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getForm_redirects_after_submit());
        }
        if (value.getCopied_from() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCopied_from());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
        if (value.getSuccess_message() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSuccess_message());
        }
        if (value.getError_message() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getError_message());
        }
        if (value.getButton_text() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getButton_text());
        }
        // last_submit_time, like the other time-named strings here, is stored as plain text. SQL
        // comparisons on it would compare characters, not times.
        if (value.getLast_submit_time() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLast_submit_time());
        }
        if (value.getPrimary_email() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPrimary_email());
        }
        // public_rows is the first of twelve nullable Boolean properties written through an
        // Integer temporary. Each one maps true to 1, false to 0 and null to the bindNull branch, at the
        // column's own position.
        final Integer _tmp;
        if (value.getPublic_rows() == null) {
          _tmp = null;
        } else {
          // Booleans are written as integers: true becomes 1 and false becomes 0. A null Boolean
          // stays null and takes the bindNull branch below, so all three states survive the round trip
          // through the readers.
          _tmp = value.getPublic_rows() ? 1 : 0;
        }
        // The null test is made on the converted Integer, not on the Boolean, so this second step
        // has the same shape for every nullable Boolean that follows. From block to block only the
        // getter, the temporary and the position change.
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp);
        }
        // Each converted value gets its own numbered final temporary because all of them live in
        // the same scope. The numbering is shared with the string temporaries used for converter
        // output, so a temporary's number says nothing about its bind position.
        final Integer _tmp_1;
        if (value.getPublic_stats() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getPublic_stats() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getHas_watermark() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getHas_watermark() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_2);
        }
        if (value.getSpreadsheet_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSpreadsheet_id());
        }
        if (value.getSpreadsheet_url() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSpreadsheet_url());
        }
        // live_dashboard_address is a plain string column. Only live_dashboard_config, the next
        // position, goes through the converter.
        if (value.getLive_dashboard_address() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLive_dashboard_address());
        }
        final String _tmp_3;
        // The string stored for live_dashboard_config comes from the converter. If the converter
        // returns null, position 27 takes the bindNull branch instead. The readers turn this column back
        // with fromJsonObject, so the two calls have to stay a matching pair.
        _tmp_3 = __converters.objectToJson(value.getLive_dashboard_config());
        if (_tmp_3 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_3);
        }
        // submit_count and visit_count are the only properties bound with no null branch. The
        // readers take them back with getInt into primitive ints and never call isNull on them.
        // Example: a Form with 12 submissions and 40 visits stores 12 at position 28 and 40 at
        // position 29.
        stmt.bindLong(28, value.getSubmit_count());
        stmt.bindLong(29, value.getVisit_count());
        // max_submit_count is bound as a string, unlike the two counts just before it, and the
        // readers read it back with getString. Any number it holds is therefore stored and
        // compared as text.
        if (value.getMax_submit_count() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMax_submit_count());
        }
        if (value.getSubmit_start_time() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSubmit_start_time());
        }
        if (value.getSubmit_end_time() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSubmit_end_time());
        }
        // needs_login starts the second group of converted Booleans, at position 33. It uses the
        // same Integer temporary and null branch as public_rows.
        final Integer _tmp_4;
        if (value.getNeeds_login() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getNeeds_login() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_4);
        }
        if (value.getSend_emails_to() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSend_emails_to());
        }
        // time_limit is a string column, not a number, and the readers read it back with
        // getString.
        if (value.getTime_limit() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getTime_limit());
        }
        final Integer _tmp_5;
        if (value.getSubmit_email_notif() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getSubmit_email_notif() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getSend_user_confirm() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getSend_user_confirm() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getSubmit_push_notif() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getSubmit_push_notif() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getInclude_data_on_redirect() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getInclude_data_on_redirect() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_8);
        }
        // The color properties from here on are stored as the exact strings the Form holds. No
        // format is checked on the way in or on the way out.
        if (value.getText_color() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getText_color());
        }
        if (value.getField_color() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getField_color());
        }
        if (value.getButton_color() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getButton_color());
        }
        final String _tmp_9;
        // owner is stored as whatever objectToJson returns. A null result takes the bindNull branch at
        // position 43, and the readers restore it with fromJsonObject.
        _tmp_9 = __converters.objectToJson(value.getOwner());
        if (_tmp_9 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmp_9);
        }
        if (value.getBorder_color() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getBorder_color());
        }
        if (value.getBackground_color() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getBackground_color());
        }
        if (value.getBackground_image() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getBackground_image());
        }
        if (value.getSubmit_text_color() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getSubmit_text_color());
        }
        if (value.getTheme_color() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getTheme_color());
        }
        if (value.getTheme_name() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getTheme_name());
        }
        // active, show_answers, show_title, shuffle_fields and shuffle_choices take positions 50
        // to 54 in a row, each with the same 1, 0 or bindNull conversion.
        final Integer _tmp_10;
        if (value.getActive() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getActive() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindLong(50, _tmp_10);
        }
        final Integer _tmp_11;
        if (value.getShow_answers() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getShow_answers() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindLong(51, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.getShow_title() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getShow_title() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindLong(52, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getShuffle_fields() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getShuffle_fields() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindLong(53, _tmp_13);
        }
        final Integer _tmp_14;
        if (value.getShuffle_choices() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.getShuffle_choices() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindLong(54, _tmp_14);
        }
        // form_currency_type at position 55 is a plain string that sits between the Boolean at 54
        // and the Boolean at 56.
        if (value.getForm_currency_type() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getForm_currency_type());
        }
        final Integer _tmp_15;
        if (value.getShow_calculations_score_result() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getShow_calculations_score_result() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindLong(56, _tmp_15);
        }
        // tags pair with fromJsonTags in the readers, which rebuild an ArrayList of Tag. How an
        // empty or null list is written is left to tagsToJson; only a null string returned from it
        // reaches the bindNull branch at position 57.
        final String _tmp_16;
        _tmp_16 = __converters.tagsToJson(value.getTags());
        if (_tmp_16 == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, _tmp_16);
        }
        final String _tmp_17;
        // theme_config pairs with fromJsonThemeConfig in the readers. A null string from the
        // converter stores position 58 through bindNull.
        _tmp_17 = __converters.themeConfigToJson(value.getTheme_config());
        if (_tmp_17 == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, _tmp_17);
        }
        // fixed_payment_amount is stored as a string, not as a number, and is read back with
        // getString.
        if (value.getFixed_payment_amount() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getFixed_payment_amount());
        }
        // payment_method goes out through the same objectToJson used for owner and
        // live_dashboard_config. It comes back through fromJsonObject as a plain Object, so the
        // readers do not restore a specific type for it.
        final String _tmp_18;
        _tmp_18 = __converters.objectToJson(value.getPayment_method());
        if (_tmp_18 == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, _tmp_18);
        }
        final String _tmp_19;
        // fields_list pairs with fromJsonFields, which the readers use to rebuild an ArrayList of
        // Fields. A null result takes the bindNull branch at position 61.
        _tmp_19 = __converters.fieldsToJson(value.getFields_list());
        if (_tmp_19 == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, _tmp_19);
        }
        // custom_js, custom_domain, subdomain and custom_css fill positions 62 to 65. They are the
        // last plain columns before the flattened category.
        if (value.getCustom_js() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getCustom_js());
        }
        if (value.getCustom_domain() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getCustom_domain());
        }
        if (value.getSubdomain() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getSubdomain());
        }
        if (value.getCustom_css() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getCustom_css());
        }
        // The category has no table of its own. Its fields are flattened into the six
        // category-prefixed columns of this same row, so two forms with the same category each
        // store a full copy, and changing a category means writing every form that holds it.
        final Category _tmp_20;
        _tmp_20 = value.getCategory();
        if (_tmp_20 != null) {
          // Inside a present category, each field still has its own null branch. Example: a
          // category with a slug but no color stores its slug at position 66 and NULL at position
          // 68.
          if (_tmp_20.getSlug() == null) {
            stmt.bindNull(66);
          } else {
            stmt.bindString(66, _tmp_20.getSlug());
          }
          if (_tmp_20.getTitle() == null) {
            stmt.bindNull(67);
          } else {
            stmt.bindString(67, _tmp_20.getTitle());
          }
          if (_tmp_20.getColor() == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindString(68, _tmp_20.getColor());
          }
          if (_tmp_20.getShared_access() == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindString(69, _tmp_20.getShared_access());
          }
          final String _tmp_21;
          // parent_category uses the generic objectToJson and comes back through fromJsonObject as
          // a plain Object. Subcategories, just below, use the category-specific pair
          // categoriesToJson and fromJsonCategories instead.
          _tmp_21 = __converters.objectToJson(_tmp_20.getParent_category());
          if (_tmp_21 == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindString(70, _tmp_21);
          }
          final String _tmp_22;
          // Subcategories are the last category position, 71. Their converter returning null takes
          // the bindNull branch like any other property.
          _tmp_22 = __converters.categoriesToJson(_tmp_20.getSubcategories());
          if (_tmp_22 == null) {
            stmt.bindNull(71);
          } else {
            stmt.bindString(71, _tmp_22);
          }
        } else {
          // With no category, all six category positions, 66 to 71, still go to bindNull. This matches
          // the readers, which take six null category columns to mean no category at all. A
          // partial write here would make the readers build a Category from leftovers.
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
        }
      }
    };
    // Update path: handle prepares this statement from createQuery, calls bind below for the given
    // Form and executes it. It returns the number of rows changed, which update does not use.
    this.__updateAdapterOfForm = new EntityDeletionOrUpdateAdapter<Form>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, including slug to its own current value, on the row whose slug equals
        // the form's slug. Both slug values come from the same getter, so update cannot move a
        // form to a new slug; a changed slug simply matches no row. OR IGNORE turns a constraint
        // violation into no change instead of an error.
        return "UPDATE OR IGNORE `Form` SET `slug` = ?,`created_at` = ?,`updated_at` = ?,`updated_at_date` = ?,`form_type` = ?,`shared_access` = ?,`logo` = ?,`logo_url` = ?,`background_image_url` = ?,`thumbnail` = ?,`title` = ?,`address` = ?,`form_redirects_after_submit` = ?,`copied_from` = ?,`description` = ?,`success_message` = ?,`error_message` = ?,`button_text` = ?,`last_submit_time` = ?,`primary_email` = ?,`public_rows` = ?,`public_stats` = ?,`has_watermark` = ?,`spreadsheet_id` = ?,`spreadsheet_url` = ?,`live_dashboard_address` = ?,`live_dashboard_config` = ?,`submit_count` = ?,`visit_count` = ?,`max_submit_count` = ?,`submit_start_time` = ?,`submit_end_time` = ?,`needs_login` = ?,`send_emails_to` = ?,`time_limit` = ?,`submit_email_notif` = ?,`send_user_confirm` = ?,`submit_push_notif` = ?,`include_data_on_redirect` = ?,`text_color` = ?,`field_color` = ?,`button_color` = ?,`owner` = ?,`border_color` = ?,`background_color` = ?,`background_image` = ?,`submit_text_color` = ?,`theme_color` = ?,`theme_name` = ?,`active` = ?,`show_answers` = ?,`show_title` = ?,`shuffle_fields` = ?,`shuffle_choices` = ?,`form_currency_type` = ?,`show_calculations_score_result` = ?,`tags` = ?,`theme_config` = ?,`fixed_payment_amount` = ?,`payment_method` = ?,`fields_list` = ?,`custom_js` = ?,`custom_domain` = ?,`subdomain` = ?,`custom_css` = ?,`categoryslug` = ?,`categorytitle` = ?,`categorycolor` = ?,`categoryshared_access` = ?,`categoryparent_category` = ?,`categorysubcategories` = ? WHERE `slug` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Form value) {
        // Positions 1 to 71 repeat the insert bind line for line, so a Form written by update has
        // the same layout as one written by insert. Any change to one bind method has to be copied
        // into the other.
        if (value.getSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSlug());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdated_at());
        }
        // updated_at_date is overwritten with whatever the Form holds, and nothing here stamps a
        // new time. A form therefore only moves in getAllForms' order when the caller has changed
        // this value.
        if (value.getUpdated_at_date() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUpdated_at_date());
        }
        if (value.getForm_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getForm_type());
        }
        if (value.getShared_access() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShared_access());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLogo());
        }
        if (value.getLogo_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogo_url());
        }
        if (value.getBackground_image_url() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBackground_image_url());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getThumbnail());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddress());
        }
        if (value.getForm_redirects_after_submit() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getForm_redirects_after_submit());
        }
        if (value.getCopied_from() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCopied_from());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
        if (value.getSuccess_message() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSuccess_message());
        }
        if (value.getError_message() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getError_message());
        }
        if (value.getButton_text() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getButton_text());
        }
        if (value.getLast_submit_time() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLast_submit_time());
        }
        if (value.getPrimary_email() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPrimary_email());
        }
        // The update adapter converts Booleans exactly as the insert adapter does: 1, 0, or the bindNull
        // branch for null.
        final Integer _tmp;
        if (value.getPublic_rows() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPublic_rows() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp);
        }
        final Integer _tmp_1;
        if (value.getPublic_stats() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getPublic_stats() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getHas_watermark() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getHas_watermark() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_2);
        }
        if (value.getSpreadsheet_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSpreadsheet_id());
        }
        if (value.getSpreadsheet_url() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSpreadsheet_url());
        }
        if (value.getLive_dashboard_address() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLive_dashboard_address());
        }
        final String _tmp_3;
        _tmp_3 = __converters.objectToJson(value.getLive_dashboard_config());
        if (_tmp_3 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_3);
        }
        // The counts are overwritten, not added to. If two stale copies of one form are updated
        // one after the other, the counts of the second copy are the ones kept.
        stmt.bindLong(28, value.getSubmit_count());
        stmt.bindLong(29, value.getVisit_count());
        if (value.getMax_submit_count() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMax_submit_count());
        }
        if (value.getSubmit_start_time() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSubmit_start_time());
        }
        if (value.getSubmit_end_time() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSubmit_end_time());
        }
        final Integer _tmp_4;
        if (value.getNeeds_login() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getNeeds_login() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_4);
        }
        if (value.getSend_emails_to() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSend_emails_to());
        }
        if (value.getTime_limit() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getTime_limit());
        }
        final Integer _tmp_5;
        if (value.getSubmit_email_notif() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getSubmit_email_notif() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.getSend_user_confirm() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getSend_user_confirm() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getSubmit_push_notif() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getSubmit_push_notif() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, _tmp_7);
        }
        final Integer _tmp_8;
        if (value.getInclude_data_on_redirect() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.getInclude_data_on_redirect() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_8);
        }
        if (value.getText_color() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getText_color());
        }
        if (value.getField_color() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getField_color());
        }
        if (value.getButton_color() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getButton_color());
        }
        // owner is encoded again from the Form on every update, even when it has not changed, so
        // the stored string is always whatever objectToJson produces at update time.
        final String _tmp_9;
        _tmp_9 = __converters.objectToJson(value.getOwner());
        if (_tmp_9 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmp_9);
        }
        if (value.getBorder_color() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getBorder_color());
        }
        if (value.getBackground_color() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getBackground_color());
        }
        if (value.getBackground_image() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getBackground_image());
        }
        if (value.getSubmit_text_color() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getSubmit_text_color());
        }
        if (value.getTheme_color() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getTheme_color());
        }
        if (value.getTheme_name() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getTheme_name());
        }
        final Integer _tmp_10;
        if (value.getActive() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = value.getActive() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindLong(50, _tmp_10);
        }
        final Integer _tmp_11;
        if (value.getShow_answers() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.getShow_answers() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindLong(51, _tmp_11);
        }
        final Integer _tmp_12;
        if (value.getShow_title() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = value.getShow_title() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindLong(52, _tmp_12);
        }
        final Integer _tmp_13;
        if (value.getShuffle_fields() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = value.getShuffle_fields() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindLong(53, _tmp_13);
        }
        final Integer _tmp_14;
        if (value.getShuffle_choices() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.getShuffle_choices() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindLong(54, _tmp_14);
        }
        if (value.getForm_currency_type() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getForm_currency_type());
        }
        final Integer _tmp_15;
        if (value.getShow_calculations_score_result() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = value.getShow_calculations_score_result() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindLong(56, _tmp_15);
        }
        // tags, theme_config, payment_method and fields_list go through the same converters as in
        // the insert bind. A row written by insert and later by update keeps one encoding for each
        // of these columns.
        final String _tmp_16;
        _tmp_16 = __converters.tagsToJson(value.getTags());
        if (_tmp_16 == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, _tmp_16);
        }
        final String _tmp_17;
        _tmp_17 = __converters.themeConfigToJson(value.getTheme_config());
        if (_tmp_17 == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, _tmp_17);
        }
        if (value.getFixed_payment_amount() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getFixed_payment_amount());
        }
        final String _tmp_18;
        _tmp_18 = __converters.objectToJson(value.getPayment_method());
        if (_tmp_18 == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, _tmp_18);
        }
        final String _tmp_19;
        _tmp_19 = __converters.fieldsToJson(value.getFields_list());
        if (_tmp_19 == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, _tmp_19);
        }
        if (value.getCustom_js() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getCustom_js());
        }
        if (value.getCustom_domain() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getCustom_domain());
        }
        if (value.getSubdomain() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getSubdomain());
        }
        if (value.getCustom_css() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getCustom_css());
        }
        // Same flattening as the insert adapter: a present category fills positions 66 to 71 from
        // its own fields, and an absent one takes the bindNull branch for all six.
        final Category _tmp_20;
        _tmp_20 = value.getCategory();
        if (_tmp_20 != null) {
          if (_tmp_20.getSlug() == null) {
            stmt.bindNull(66);
          } else {
            stmt.bindString(66, _tmp_20.getSlug());
          }
          if (_tmp_20.getTitle() == null) {
            stmt.bindNull(67);
          } else {
            stmt.bindString(67, _tmp_20.getTitle());
          }
          if (_tmp_20.getColor() == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindString(68, _tmp_20.getColor());
          }
          if (_tmp_20.getShared_access() == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindString(69, _tmp_20.getShared_access());
          }
          // The category's parent and subcategories are re-encoded on each update, the same way as
          // when the form was inserted.
          final String _tmp_21;
          _tmp_21 = __converters.objectToJson(_tmp_20.getParent_category());
          if (_tmp_21 == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindString(70, _tmp_21);
          }
          final String _tmp_22;
          _tmp_22 = __converters.categoriesToJson(_tmp_20.getSubcategories());
          if (_tmp_22 == null) {
            stmt.bindNull(71);
          } else {
            stmt.bindString(71, _tmp_22);
          }
        } else {
          // With no category, these six NULLs also clear any category the row held before. The
          // readers then return null for it, since all six category columns are NULL.
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
        }
        // Position 72 is the placeholder in WHERE slug = ?. A null slug binds NULL, and because
        // slug = NULL is never true, the update changes no row.
        if (value.getSlug() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getSlug());
        }
      }
    };
    // One prepared DELETE with a single placeholder. deleteFormBySlug binds the slug into it on
    // each call. Between acquire() and release(), no other caller can use this statement.
    this.__deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Form WHERE slug = ?";
        return _query;
      }
    };
    // A DELETE with no WHERE clause and no placeholder, so deleteAllForms binds nothing before
    // executing it.
    this.__deleteAllAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Form";
        return _query;
      }
    };
  }

  /**
   * An empty list means no converter instance has to be supplied from outside when the database is
   * built. __converters is created by this class itself in its field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Stores every form in the list inside one transaction. An empty list inserts nothing but still
   * opens and commits a transaction. Rows are written in list order, so when two forms in the same
   * list conflict with each other, the earlier one is kept and the later one is ignored.
   */
  @Override
  public Object insertAll(final List<? extends Form> forms, Continuation<? super Unit> continuation) {
    // The second argument, true, marks the callable as transactional for CoroutinesRoom.execute.
    // The callable still opens its own transaction below, and the Unit.INSTANCE it returns is what
    // resumes the suspended caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The order of these calls matters. beginTransaction() runs before the adapter work, setTransactionSuccessful() runs only after
        // that work finishes without throwing, and endTransaction() runs in finally on every path. If the
        // adapter throws partway through, setTransactionSuccessful() is skipped and the exception leaves call() after
        // endTransaction().
        __db.beginTransaction();
        try {
          // The whole list goes to insert in one call, inside the single beginTransaction()/endTransaction() bracket. Any form that
          // conflicts with a stored row is skipped by the OR IGNORE statement and is not reported
          // back.
          __insertionAdapterOfForm.insert(forms);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes every row of Form in one transaction. Paging sources built on the Form table observe
   * that table, so after this write they are invalidated and reload, as after any other write
   * here.
   */
  @Override
  public Object deleteAllForms(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken from __deleteAllAdapter with acquire() before beginTransaction(). It is handed back
        // through release() in the finally block after endTransaction(), so release() is reached even when executeUpdateDelete() throws.
        final SupportSQLiteStatement _stmt = __deleteAllAdapter.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, but the count is not used, so
          // callers cannot tell an empty table from a full one.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release() runs last, after endTransaction(), and receives the same _stmt obtained above. Keeping it
          // inside finally means it runs on the failure path too.
          __deleteAllAdapter.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Removes every row whose slug equals the argument: none if nothing matches, and all of them if
   * several rows share that slug.
   */
  @Override
  public Object deleteFormBySlug(final String slug, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same order as in deleteAllForms: acquire() first, the argument set next, then beginTransaction(), executeUpdateDelete() and
        // setTransactionSuccessful(). endTransaction() and release() follow in finally, so a failing executeUpdateDelete() still reaches both.
        final SupportSQLiteStatement _stmt = __deleteAdapter.acquire();
        // Bind positions in SQLite start at 1, so the single placeholder of this DELETE is
        // position 1.
        int _argIndex = 1;
        // The statement has a single placeholder, so index 1 is the only one used. A null slug
        // takes the bindNull branch, and as the SQL above shows, it matches no row.
        if (slug == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, slug);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __deleteAdapter.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Suspending lookup of one form by slug. The Form delivered to the caller is the first matching
   * row, or null when no row matches, which is always the case for a null slug.
   */
  @Override
  public Object getFormBySlug(final String slug, Continuation<? super Form> continuation) {
    // SELECT * returns every column of the table. The readers find each column by name, so the
    // physical order of columns in the table does not matter to them.
    final String _sql = "SELECT * FROM Form WHERE slug = ?";
    // The statement and its one argument are prepared before the callable exists, so the slug is
    // fixed at the moment getFormBySlug is called. The second argument of RoomSQLiteQuery.acquire equals the number
    // of ? in the SQL, here 1; the two must change together.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    // A platform CancellationSignal is created for each call and handed to CoroutinesRoom.execute together with the
    // callable and the continuation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Form>() {
      @Override
      public Form call() throws Exception {
        // The read runs inside a transaction, like the writes do. Nothing is changed, so whether
        // the transaction commits or rolls back makes no difference to the stored data.
        __db.beginTransaction();
        try {
          // All reads happen between beginTransaction() and setTransactionSuccessful(). If anything throws before setTransactionSuccessful(), setTransactionSuccessful() is skipped,
          // and both finally blocks still run: the cursor close first, then endTransaction().
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name rather than assumed. A name missing from the
            // result makes getColumnIndexOrThrow throw IllegalArgumentException before any row is
            // read, and the finally blocks still close the cursor and end the transaction.
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_date");
            final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
            final int _cursorIndexOfSharedAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_access");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
            final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_url");
            final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfFormRedirectsAfterSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "form_redirects_after_submit");
            final int _cursorIndexOfCopiedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "copied_from");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfSuccessMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "success_message");
            final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "error_message");
            final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "button_text");
            final int _cursorIndexOfLastSubmitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_submit_time");
            final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_email");
            final int _cursorIndexOfPublicRows = CursorUtil.getColumnIndexOrThrow(_cursor, "public_rows");
            final int _cursorIndexOfPublicStats = CursorUtil.getColumnIndexOrThrow(_cursor, "public_stats");
            final int _cursorIndexOfHasWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "has_watermark");
            final int _cursorIndexOfSpreadsheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "spreadsheet_id");
            final int _cursorIndexOfSpreadsheetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spreadsheet_url");
            final int _cursorIndexOfLiveDashboardAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "live_dashboard_address");
            final int _cursorIndexOfLiveDashboardConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "live_dashboard_config");
            final int _cursorIndexOfSubmitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_count");
            final int _cursorIndexOfVisitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_count");
            final int _cursorIndexOfMaxSubmitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_submit_count");
            final int _cursorIndexOfSubmitStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_start_time");
            final int _cursorIndexOfSubmitEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_end_time");
            final int _cursorIndexOfNeedsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_login");
            final int _cursorIndexOfSendEmailsTo = CursorUtil.getColumnIndexOrThrow(_cursor, "send_emails_to");
            final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
            final int _cursorIndexOfSubmitEmailNotif = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_email_notif");
            final int _cursorIndexOfSendUserConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "send_user_confirm");
            final int _cursorIndexOfSubmitPushNotif = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_push_notif");
            final int _cursorIndexOfIncludeDataOnRedirect = CursorUtil.getColumnIndexOrThrow(_cursor, "include_data_on_redirect");
            final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color");
            final int _cursorIndexOfFieldColor = CursorUtil.getColumnIndexOrThrow(_cursor, "field_color");
            final int _cursorIndexOfButtonColor = CursorUtil.getColumnIndexOrThrow(_cursor, "button_color");
            final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
            final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "border_color");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
            final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image");
            final int _cursorIndexOfSubmitTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_text_color");
            final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_color");
            final int _cursorIndexOfThemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_name");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfShowAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "show_answers");
            final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
            final int _cursorIndexOfShuffleFields = CursorUtil.getColumnIndexOrThrow(_cursor, "shuffle_fields");
            final int _cursorIndexOfShuffleChoices = CursorUtil.getColumnIndexOrThrow(_cursor, "shuffle_choices");
            final int _cursorIndexOfFormCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_currency_type");
            final int _cursorIndexOfShowCalculationsScoreResult = CursorUtil.getColumnIndexOrThrow(_cursor, "show_calculations_score_result");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfThemeConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_config");
            final int _cursorIndexOfFixedPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fixed_payment_amount");
            final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
            final int _cursorIndexOfFieldsList = CursorUtil.getColumnIndexOrThrow(_cursor, "fields_list");
            final int _cursorIndexOfCustomJs = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_js");
            final int _cursorIndexOfCustomDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_domain");
            final int _cursorIndexOfSubdomain = CursorUtil.getColumnIndexOrThrow(_cursor, "subdomain");
            final int _cursorIndexOfCustomCss = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_css");
            final int _cursorIndexOfCategorySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryslug");
            final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytitle");
            final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "categorycolor");
            final int _cursorIndexOfCategorySharedAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryshared_access");
            final int _cursorIndexOfCategoryParentCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryparent_category");
            final int _cursorIndexOfCategorySubcategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categorysubcategories");
            // _result is final and assigned exactly once: either the converted first row, or null
            // from the else branch.
            final Form _result;
            // moveToFirst returns false on an empty result, which leads to the null branch at the
            // end. When it returns true, only this first row is converted, so any further rows
            // with the same slug are ignored.
            if(_cursor.moveToFirst()) {
              final String _tmpSlug;
              if (_cursor.isNull(_cursorIndexOfSlug)) {
                _tmpSlug = null;
              } else {
                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
              }
              final String _tmpCreated_at;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreated_at = null;
              } else {
                _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              final String _tmpUpdated_at;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdated_at = null;
              } else {
                _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
              }
              // updated_at_date comes back as a boxed Long so that a NULL column stays null
              // instead of becoming 0.
              final Long _tmpUpdated_at_date;
              if (_cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
                _tmpUpdated_at_date = null;
              } else {
                _tmpUpdated_at_date = _cursor.getLong(_cursorIndexOfUpdatedAtDate);
              }
              final String _tmpForm_type;
              if (_cursor.isNull(_cursorIndexOfFormType)) {
                _tmpForm_type = null;
              } else {
                _tmpForm_type = _cursor.getString(_cursorIndexOfFormType);
              }
              final String _tmpShared_access;
              if (_cursor.isNull(_cursorIndexOfSharedAccess)) {
                _tmpShared_access = null;
              } else {
                _tmpShared_access = _cursor.getString(_cursorIndexOfSharedAccess);
              }
              final String _tmpLogo;
              if (_cursor.isNull(_cursorIndexOfLogo)) {
                _tmpLogo = null;
              } else {
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
              }
              final String _tmpLogo_url;
              if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                _tmpLogo_url = null;
              } else {
                _tmpLogo_url = _cursor.getString(_cursorIndexOfLogoUrl);
              }
              final String _tmpBackground_image_url;
              if (_cursor.isNull(_cursorIndexOfBackgroundImageUrl)) {
                _tmpBackground_image_url = null;
              } else {
                _tmpBackground_image_url = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
              }
              final String _tmpThumbnail;
              if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                _tmpThumbnail = null;
              } else {
                _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              final String _tmpForm_redirects_after_submit;
              if (_cursor.isNull(_cursorIndexOfFormRedirectsAfterSubmit)) {
                _tmpForm_redirects_after_submit = null;
              } else {
                _tmpForm_redirects_after_submit = _cursor.getString(_cursorIndexOfFormRedirectsAfterSubmit);
              }
              final String _tmpCopied_from;
              if (_cursor.isNull(_cursorIndexOfCopiedFrom)) {
                _tmpCopied_from = null;
              } else {
                _tmpCopied_from = _cursor.getString(_cursorIndexOfCopiedFrom);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpSuccess_message;
              if (_cursor.isNull(_cursorIndexOfSuccessMessage)) {
                _tmpSuccess_message = null;
              } else {
                _tmpSuccess_message = _cursor.getString(_cursorIndexOfSuccessMessage);
              }
              final String _tmpError_message;
              if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                _tmpError_message = null;
              } else {
                _tmpError_message = _cursor.getString(_cursorIndexOfErrorMessage);
              }
              final String _tmpButton_text;
              if (_cursor.isNull(_cursorIndexOfButtonText)) {
                _tmpButton_text = null;
              } else {
                _tmpButton_text = _cursor.getString(_cursorIndexOfButtonText);
              }
              final String _tmpLast_submit_time;
              if (_cursor.isNull(_cursorIndexOfLastSubmitTime)) {
                _tmpLast_submit_time = null;
              } else {
                _tmpLast_submit_time = _cursor.getString(_cursorIndexOfLastSubmitTime);
              }
              final String _tmpPrimary_email;
              if (_cursor.isNull(_cursorIndexOfPrimaryEmail)) {
                _tmpPrimary_email = null;
              } else {
                _tmpPrimary_email = _cursor.getString(_cursorIndexOfPrimaryEmail);
              }
              // A stored Boolean is decoded in two steps. NULL gives null; otherwise any nonzero
              // integer means true. Example: 1 gives true, 0 gives false, and a value such as 2
              // written by other code would also read as true.
              final Boolean _tmpPublic_rows;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfPublicRows)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfPublicRows);
              }
              if (_tmp == null) {
                _tmpPublic_rows = null;
              } else {
                _tmpPublic_rows = _tmp != 0;
              }
              final Boolean _tmpPublic_stats;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPublicStats)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfPublicStats);
              }
              if (_tmp_1 == null) {
                _tmpPublic_stats = null;
              } else {
                _tmpPublic_stats = _tmp_1 != 0;
              }
              final Boolean _tmpHas_watermark;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfHasWatermark)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfHasWatermark);
              }
              if (_tmp_2 == null) {
                _tmpHas_watermark = null;
              } else {
                _tmpHas_watermark = _tmp_2 != 0;
              }
              final String _tmpSpreadsheet_id;
              if (_cursor.isNull(_cursorIndexOfSpreadsheetId)) {
                _tmpSpreadsheet_id = null;
              } else {
                _tmpSpreadsheet_id = _cursor.getString(_cursorIndexOfSpreadsheetId);
              }
              final String _tmpSpreadsheet_url;
              if (_cursor.isNull(_cursorIndexOfSpreadsheetUrl)) {
                _tmpSpreadsheet_url = null;
              } else {
                _tmpSpreadsheet_url = _cursor.getString(_cursorIndexOfSpreadsheetUrl);
              }
              final String _tmpLive_dashboard_address;
              if (_cursor.isNull(_cursorIndexOfLiveDashboardAddress)) {
                _tmpLive_dashboard_address = null;
              } else {
                _tmpLive_dashboard_address = _cursor.getString(_cursorIndexOfLiveDashboardAddress);
              }
              // fromJsonObject is called even when the column is NULL, with a null argument. The
              // converter alone therefore decides what a missing live_dashboard_config becomes in
              // the rebuilt Form.
              final Object _tmpLive_dashboard_config;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfLiveDashboardConfig)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfLiveDashboardConfig);
              }
              _tmpLive_dashboard_config = __converters.fromJsonObject(_tmp_3);
              // submit_count and visit_count are read with getInt and no isNull test. This matches
              // the bind steps, which always write a number to these two columns.
              final int _tmpSubmit_count;
              _tmpSubmit_count = _cursor.getInt(_cursorIndexOfSubmitCount);
              final int _tmpVisit_count;
              _tmpVisit_count = _cursor.getInt(_cursorIndexOfVisitCount);
              // max_submit_count is read as a string, matching the bindString used for it on
              // write.
              final String _tmpMax_submit_count;
              if (_cursor.isNull(_cursorIndexOfMaxSubmitCount)) {
                _tmpMax_submit_count = null;
              } else {
                _tmpMax_submit_count = _cursor.getString(_cursorIndexOfMaxSubmitCount);
              }
              final String _tmpSubmit_start_time;
              if (_cursor.isNull(_cursorIndexOfSubmitStartTime)) {
                _tmpSubmit_start_time = null;
              } else {
                _tmpSubmit_start_time = _cursor.getString(_cursorIndexOfSubmitStartTime);
              }
              final String _tmpSubmit_end_time;
              if (_cursor.isNull(_cursorIndexOfSubmitEndTime)) {
                _tmpSubmit_end_time = null;
              } else {
                _tmpSubmit_end_time = _cursor.getString(_cursorIndexOfSubmitEndTime);
              }
              final Boolean _tmpNeeds_login;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfNeedsLogin)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfNeedsLogin);
              }
              if (_tmp_4 == null) {
                _tmpNeeds_login = null;
              } else {
                _tmpNeeds_login = _tmp_4 != 0;
              }
              final String _tmpSend_emails_to;
              if (_cursor.isNull(_cursorIndexOfSendEmailsTo)) {
                _tmpSend_emails_to = null;
              } else {
                _tmpSend_emails_to = _cursor.getString(_cursorIndexOfSendEmailsTo);
              }
              final String _tmpTime_limit;
              if (_cursor.isNull(_cursorIndexOfTimeLimit)) {
                _tmpTime_limit = null;
              } else {
                _tmpTime_limit = _cursor.getString(_cursorIndexOfTimeLimit);
              }
              final Boolean _tmpSubmit_email_notif;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfSubmitEmailNotif)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfSubmitEmailNotif);
              }
              if (_tmp_5 == null) {
                _tmpSubmit_email_notif = null;
              } else {
                _tmpSubmit_email_notif = _tmp_5 != 0;
              }
              final Boolean _tmpSend_user_confirm;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfSendUserConfirm)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfSendUserConfirm);
              }
              if (_tmp_6 == null) {
                _tmpSend_user_confirm = null;
              } else {
                _tmpSend_user_confirm = _tmp_6 != 0;
              }
              final Boolean _tmpSubmit_push_notif;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfSubmitPushNotif)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfSubmitPushNotif);
              }
              if (_tmp_7 == null) {
                _tmpSubmit_push_notif = null;
              } else {
                _tmpSubmit_push_notif = _tmp_7 != 0;
              }
              final Boolean _tmpInclude_data_on_redirect;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfIncludeDataOnRedirect)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfIncludeDataOnRedirect);
              }
              if (_tmp_8 == null) {
                _tmpInclude_data_on_redirect = null;
              } else {
                _tmpInclude_data_on_redirect = _tmp_8 != 0;
              }
              final String _tmpText_color;
              if (_cursor.isNull(_cursorIndexOfTextColor)) {
                _tmpText_color = null;
              } else {
                _tmpText_color = _cursor.getString(_cursorIndexOfTextColor);
              }
              final String _tmpField_color;
              if (_cursor.isNull(_cursorIndexOfFieldColor)) {
                _tmpField_color = null;
              } else {
                _tmpField_color = _cursor.getString(_cursorIndexOfFieldColor);
              }
              final String _tmpButton_color;
              if (_cursor.isNull(_cursorIndexOfButtonColor)) {
                _tmpButton_color = null;
              } else {
                _tmpButton_color = _cursor.getString(_cursorIndexOfButtonColor);
              }
              // owner is rebuilt by the same fromJsonObject as live_dashboard_config, so it also
              // comes back as a plain Object, whatever type was written.
              final Object _tmpOwner;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfOwner)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfOwner);
              }
              _tmpOwner = __converters.fromJsonObject(_tmp_9);
              final String _tmpBorder_color;
              if (_cursor.isNull(_cursorIndexOfBorderColor)) {
                _tmpBorder_color = null;
              } else {
                _tmpBorder_color = _cursor.getString(_cursorIndexOfBorderColor);
              }
              final String _tmpBackground_color;
              if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
                _tmpBackground_color = null;
              } else {
                _tmpBackground_color = _cursor.getString(_cursorIndexOfBackgroundColor);
              }
              final String _tmpBackground_image;
              if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
                _tmpBackground_image = null;
              } else {
                _tmpBackground_image = _cursor.getString(_cursorIndexOfBackgroundImage);
              }
              final String _tmpSubmit_text_color;
              if (_cursor.isNull(_cursorIndexOfSubmitTextColor)) {
                _tmpSubmit_text_color = null;
              } else {
                _tmpSubmit_text_color = _cursor.getString(_cursorIndexOfSubmitTextColor);
              }
              final String _tmpTheme_color;
              if (_cursor.isNull(_cursorIndexOfThemeColor)) {
                _tmpTheme_color = null;
              } else {
                _tmpTheme_color = _cursor.getString(_cursorIndexOfThemeColor);
              }
              final String _tmpTheme_name;
              if (_cursor.isNull(_cursorIndexOfThemeName)) {
                _tmpTheme_name = null;
              } else {
                _tmpTheme_name = _cursor.getString(_cursorIndexOfThemeName);
              }
              final Boolean _tmpActive;
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfActive)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfActive);
              }
              if (_tmp_10 == null) {
                _tmpActive = null;
              } else {
                _tmpActive = _tmp_10 != 0;
              }
              final Boolean _tmpShow_answers;
              final Integer _tmp_11;
              if (_cursor.isNull(_cursorIndexOfShowAnswers)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getInt(_cursorIndexOfShowAnswers);
              }
              if (_tmp_11 == null) {
                _tmpShow_answers = null;
              } else {
                _tmpShow_answers = _tmp_11 != 0;
              }
              final Boolean _tmpShow_title;
              final Integer _tmp_12;
              if (_cursor.isNull(_cursorIndexOfShowTitle)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getInt(_cursorIndexOfShowTitle);
              }
              if (_tmp_12 == null) {
                _tmpShow_title = null;
              } else {
                _tmpShow_title = _tmp_12 != 0;
              }
              final Boolean _tmpShuffle_fields;
              final Integer _tmp_13;
              if (_cursor.isNull(_cursorIndexOfShuffleFields)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getInt(_cursorIndexOfShuffleFields);
              }
              if (_tmp_13 == null) {
                _tmpShuffle_fields = null;
              } else {
                _tmpShuffle_fields = _tmp_13 != 0;
              }
              final Boolean _tmpShuffle_choices;
              final Integer _tmp_14;
              if (_cursor.isNull(_cursorIndexOfShuffleChoices)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getInt(_cursorIndexOfShuffleChoices);
              }
              if (_tmp_14 == null) {
                _tmpShuffle_choices = null;
              } else {
                _tmpShuffle_choices = _tmp_14 != 0;
              }
              final String _tmpForm_currency_type;
              if (_cursor.isNull(_cursorIndexOfFormCurrencyType)) {
                _tmpForm_currency_type = null;
              } else {
                _tmpForm_currency_type = _cursor.getString(_cursorIndexOfFormCurrencyType);
              }
              final Boolean _tmpShow_calculations_score_result;
              final Integer _tmp_15;
              if (_cursor.isNull(_cursorIndexOfShowCalculationsScoreResult)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getInt(_cursorIndexOfShowCalculationsScoreResult);
              }
              if (_tmp_15 == null) {
                _tmpShow_calculations_score_result = null;
              } else {
                _tmpShow_calculations_score_result = _tmp_15 != 0;
              }
              // tags, theme_config, payment_method and fields_list each read the raw string first,
              // then hand it, possibly null, to their converter. A NULL column therefore never
              // skips the converter call.
              final ArrayList<Tag> _tmpTags;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfTags);
              }
              _tmpTags = __converters.fromJsonTags(_tmp_16);
              final ThemeConfig _tmpTheme_config;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfThemeConfig)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfThemeConfig);
              }
              // fromJsonThemeConfig is the reverse of themeConfigToJson in the bind steps. A
              // string written by some other encoder would depend on this converter accepting it.
              _tmpTheme_config = __converters.fromJsonThemeConfig(_tmp_17);
              final String _tmpFixed_payment_amount;
              if (_cursor.isNull(_cursorIndexOfFixedPaymentAmount)) {
                _tmpFixed_payment_amount = null;
              } else {
                _tmpFixed_payment_amount = _cursor.getString(_cursorIndexOfFixedPaymentAmount);
              }
              final Object _tmpPayment_method;
              final String _tmp_18;
              if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getString(_cursorIndexOfPaymentMethod);
              }
              _tmpPayment_method = __converters.fromJsonObject(_tmp_18);
              final ArrayList<Fields> _tmpFields_list;
              final String _tmp_19;
              if (_cursor.isNull(_cursorIndexOfFieldsList)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getString(_cursorIndexOfFieldsList);
              }
              // fromJsonFields gives the ArrayList of Fields that the Form constructor takes. It
              // receives null when fields_list is NULL.
              _tmpFields_list = __converters.fromJsonFields(_tmp_19);
              final String _tmpCustom_js;
              if (_cursor.isNull(_cursorIndexOfCustomJs)) {
                _tmpCustom_js = null;
              } else {
                _tmpCustom_js = _cursor.getString(_cursorIndexOfCustomJs);
              }
              final String _tmpCustom_domain;
              if (_cursor.isNull(_cursorIndexOfCustomDomain)) {
                _tmpCustom_domain = null;
              } else {
                _tmpCustom_domain = _cursor.getString(_cursorIndexOfCustomDomain);
              }
              final String _tmpSubdomain;
              if (_cursor.isNull(_cursorIndexOfSubdomain)) {
                _tmpSubdomain = null;
              } else {
                _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
              }
              final String _tmpCustom_css;
              if (_cursor.isNull(_cursorIndexOfCustomCss)) {
                _tmpCustom_css = null;
              } else {
                _tmpCustom_css = _cursor.getString(_cursorIndexOfCustomCss);
              }
              final Category _tmpCategory;
              // The category is rebuilt only if at least one of its six columns holds a value.
              // Example: categoryslug 'a' with the other five NULL gives a Category with slug 'a'
              // and every other field null, while six NULLs give no Category. A Category written
              // with every field null, and null strings from its two converters, reads back as
              // null.
              if (!(_cursor.isNull(_cursorIndexOfCategorySlug) && _cursor.isNull(_cursorIndexOfCategoryTitle) && _cursor.isNull(_cursorIndexOfCategoryColor) && _cursor.isNull(_cursorIndexOfCategorySharedAccess) && _cursor.isNull(_cursorIndexOfCategoryParentCategory) && _cursor.isNull(_cursorIndexOfCategorySubcategories))) {
                final String _tmpSlug_1;
                if (_cursor.isNull(_cursorIndexOfCategorySlug)) {
                  _tmpSlug_1 = null;
                } else {
                  _tmpSlug_1 = _cursor.getString(_cursorIndexOfCategorySlug);
                }
                final String _tmpTitle_1;
                if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
                  _tmpTitle_1 = null;
                } else {
                  _tmpTitle_1 = _cursor.getString(_cursorIndexOfCategoryTitle);
                }
                final String _tmpColor;
                if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
                  _tmpColor = null;
                } else {
                  _tmpColor = _cursor.getString(_cursorIndexOfCategoryColor);
                }
                final String _tmpShared_access_1;
                if (_cursor.isNull(_cursorIndexOfCategorySharedAccess)) {
                  _tmpShared_access_1 = null;
                } else {
                  _tmpShared_access_1 = _cursor.getString(_cursorIndexOfCategorySharedAccess);
                }
                final Object _tmpParent_category;
                final String _tmp_20;
                if (_cursor.isNull(_cursorIndexOfCategoryParentCategory)) {
                  _tmp_20 = null;
                } else {
                  _tmp_20 = _cursor.getString(_cursorIndexOfCategoryParentCategory);
                }
                // parent_category and subcategories go through their converters with possibly null
                // strings, like the other encoded columns. The all-NULL test above runs before
                // either converter is called.
                _tmpParent_category = __converters.fromJsonObject(_tmp_20);
                final ArrayList<Category> _tmpSubcategories;
                final String _tmp_21;
                if (_cursor.isNull(_cursorIndexOfCategorySubcategories)) {
                  _tmp_21 = null;
                } else {
                  _tmp_21 = _cursor.getString(_cursorIndexOfCategorySubcategories);
                }
                _tmpSubcategories = __converters.fromJsonCategories(_tmp_21);
                // Category's constructor takes its values in the same order as the six columns:
                // slug, title, color, shared_access, parent_category and subcategories.
                _tmpCategory = new Category(_tmpSlug_1,_tmpTitle_1,_tmpColor,_tmpShared_access_1,_tmpParent_category,_tmpSubcategories);
              } else {
                _tmpCategory = null;
              }
              // The constructor order is not the column order. The category is passed after
              // show_calculations_score_result and before tags, although its columns come last in
              // the table. Adding a property means editing this call, both bind methods and the
              // column lookups together.
              _result = new Form(_tmpSlug,_tmpCreated_at,_tmpUpdated_at,_tmpUpdated_at_date,_tmpForm_type,_tmpShared_access,_tmpLogo,_tmpLogo_url,_tmpBackground_image_url,_tmpThumbnail,_tmpTitle,_tmpAddress,_tmpForm_redirects_after_submit,_tmpCopied_from,_tmpDescription,_tmpSuccess_message,_tmpError_message,_tmpButton_text,_tmpLast_submit_time,_tmpPrimary_email,_tmpPublic_rows,_tmpPublic_stats,_tmpHas_watermark,_tmpSpreadsheet_id,_tmpSpreadsheet_url,_tmpLive_dashboard_address,_tmpLive_dashboard_config,_tmpSubmit_count,_tmpVisit_count,_tmpMax_submit_count,_tmpSubmit_start_time,_tmpSubmit_end_time,_tmpNeeds_login,_tmpSend_emails_to,_tmpTime_limit,_tmpSubmit_email_notif,_tmpSend_user_confirm,_tmpSubmit_push_notif,_tmpInclude_data_on_redirect,_tmpText_color,_tmpField_color,_tmpButton_color,_tmpOwner,_tmpBorder_color,_tmpBackground_color,_tmpBackground_image,_tmpSubmit_text_color,_tmpTheme_color,_tmpTheme_name,_tmpActive,_tmpShow_answers,_tmpShow_title,_tmpShuffle_fields,_tmpShuffle_choices,_tmpForm_currency_type,_tmpShow_calculations_score_result,_tmpCategory,_tmpTags,_tmpTheme_config,_tmpFixed_payment_amount,_tmpPayment_method,_tmpFields_list,_tmpCustom_js,_tmpCustom_domain,_tmpSubdomain,_tmpCustom_css);
            } else {
              // An empty result gives null here, and that null is the value the suspended caller
              // receives.
              _result = null;
            }
            // Marking a read-only transaction successful commits nothing new. It lets
            // endTransaction finish as a commit instead of a rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The Form has already been fully built from the cursor at this point, so closing the
            // cursor does not affect the value being returned.
            _cursor.close();
            // release() on the statement runs only after the cursor is closed, in the inner finally.
            // Both run even when building the Form throws.
            _statement.release();
          }
        } finally {
          // endTransaction() pairs with the beginTransaction() at the top of call() on every path. setTransactionSuccessful() above is skipped if
          // reading threw.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking read of every form, newest first by updated_at_date. It returns a new list each time,
   * and converts all rows before returning, so the time taken grows with the number of stored
   * forms.
   */
  @Override
  public List<Form> getAllForms() {
    // SQLite treats NULL as smaller than any number, so with DESC the forms without an
    // updated_at_date come last. Example: stored values 300, NULL and 100 come back as 300, 100,
    // NULL. Rows with equal values have no defined order among themselves.
    final String _sql = "SELECT * FROM Form ORDER BY updated_at_date DESC";
    // The second argument of RoomSQLiteQuery.acquire is 0 because this SQL has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createQuery() runs before beginTransaction() here and in no other method of this class. getAllForms returns the list
    // directly, without a callable or continuation, so the query runs on whichever thread calls
    // it.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened on the caller's own thread, because getAllForms runs its query
    // directly. This keeps the row count used to size _result and the rows read afterwards
    // consistent with each other.
    __db.beginTransaction();
    try {
      // The third argument, false, leaves the cursor as the query returns it. All rows are read
      // while the transaction is still open.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Positions are resolved once per call, before the loop, and reused for every row. A
        // renamed column makes this lookup throw before the first row is read.
        final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
        final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at_date");
        final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_type");
        final int _cursorIndexOfSharedAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_access");
        final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
        final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
        final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_url");
        final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
        final int _cursorIndexOfFormRedirectsAfterSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "form_redirects_after_submit");
        final int _cursorIndexOfCopiedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "copied_from");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfSuccessMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "success_message");
        final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "error_message");
        final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "button_text");
        final int _cursorIndexOfLastSubmitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_submit_time");
        final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_email");
        final int _cursorIndexOfPublicRows = CursorUtil.getColumnIndexOrThrow(_cursor, "public_rows");
        final int _cursorIndexOfPublicStats = CursorUtil.getColumnIndexOrThrow(_cursor, "public_stats");
        final int _cursorIndexOfHasWatermark = CursorUtil.getColumnIndexOrThrow(_cursor, "has_watermark");
        final int _cursorIndexOfSpreadsheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "spreadsheet_id");
        final int _cursorIndexOfSpreadsheetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "spreadsheet_url");
        final int _cursorIndexOfLiveDashboardAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "live_dashboard_address");
        final int _cursorIndexOfLiveDashboardConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "live_dashboard_config");
        final int _cursorIndexOfSubmitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_count");
        final int _cursorIndexOfVisitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_count");
        final int _cursorIndexOfMaxSubmitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_submit_count");
        final int _cursorIndexOfSubmitStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_start_time");
        final int _cursorIndexOfSubmitEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_end_time");
        final int _cursorIndexOfNeedsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_login");
        final int _cursorIndexOfSendEmailsTo = CursorUtil.getColumnIndexOrThrow(_cursor, "send_emails_to");
        final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_limit");
        final int _cursorIndexOfSubmitEmailNotif = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_email_notif");
        final int _cursorIndexOfSendUserConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "send_user_confirm");
        final int _cursorIndexOfSubmitPushNotif = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_push_notif");
        final int _cursorIndexOfIncludeDataOnRedirect = CursorUtil.getColumnIndexOrThrow(_cursor, "include_data_on_redirect");
        final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color");
        final int _cursorIndexOfFieldColor = CursorUtil.getColumnIndexOrThrow(_cursor, "field_color");
        final int _cursorIndexOfButtonColor = CursorUtil.getColumnIndexOrThrow(_cursor, "button_color");
        final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
        final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "border_color");
        final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "background_color");
        final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image");
        final int _cursorIndexOfSubmitTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "submit_text_color");
        final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_color");
        final int _cursorIndexOfThemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_name");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
        final int _cursorIndexOfShowAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "show_answers");
        final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
        final int _cursorIndexOfShuffleFields = CursorUtil.getColumnIndexOrThrow(_cursor, "shuffle_fields");
        final int _cursorIndexOfShuffleChoices = CursorUtil.getColumnIndexOrThrow(_cursor, "shuffle_choices");
        final int _cursorIndexOfFormCurrencyType = CursorUtil.getColumnIndexOrThrow(_cursor, "form_currency_type");
        final int _cursorIndexOfShowCalculationsScoreResult = CursorUtil.getColumnIndexOrThrow(_cursor, "show_calculations_score_result");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
        final int _cursorIndexOfThemeConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_config");
        final int _cursorIndexOfFixedPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fixed_payment_amount");
        final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
        final int _cursorIndexOfFieldsList = CursorUtil.getColumnIndexOrThrow(_cursor, "fields_list");
        final int _cursorIndexOfCustomJs = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_js");
        final int _cursorIndexOfCustomDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_domain");
        final int _cursorIndexOfSubdomain = CursorUtil.getColumnIndexOrThrow(_cursor, "subdomain");
        final int _cursorIndexOfCustomCss = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_css");
        final int _cursorIndexOfCategorySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryslug");
        final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytitle");
        final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "categorycolor");
        final int _cursorIndexOfCategorySharedAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryshared_access");
        final int _cursorIndexOfCategoryParentCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryparent_category");
        final int _cursorIndexOfCategorySubcategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categorysubcategories");
        // The list is sized from the cursor's row count. An empty table gives an empty list, never
        // null.
        final List<Form> _result = new ArrayList<Form>(_cursor.getCount());
        // moveToNext starts before the first row, so each row is visited once, in the order of the
        // ORDER BY clause.
        while(_cursor.moveToNext()) {
          final Form _item;
          final String _tmpSlug;
          if (_cursor.isNull(_cursorIndexOfSlug)) {
            _tmpSlug = null;
          } else {
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
          }
          final String _tmpCreated_at;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreated_at = null;
          } else {
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          final String _tmpUpdated_at;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdated_at = null;
          } else {
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
          }
          // Reading updated_at_date as a Long keeps the value the rows were sorted on. A null here
          // marks one of the rows that the DESC order placed last.
          final Long _tmpUpdated_at_date;
          if (_cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
            _tmpUpdated_at_date = null;
          } else {
            _tmpUpdated_at_date = _cursor.getLong(_cursorIndexOfUpdatedAtDate);
          }
          final String _tmpForm_type;
          if (_cursor.isNull(_cursorIndexOfFormType)) {
            _tmpForm_type = null;
          } else {
            _tmpForm_type = _cursor.getString(_cursorIndexOfFormType);
          }
          final String _tmpShared_access;
          if (_cursor.isNull(_cursorIndexOfSharedAccess)) {
            _tmpShared_access = null;
          } else {
            _tmpShared_access = _cursor.getString(_cursorIndexOfSharedAccess);
          }
          final String _tmpLogo;
          if (_cursor.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
          }
          final String _tmpLogo_url;
          if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
            _tmpLogo_url = null;
          } else {
            _tmpLogo_url = _cursor.getString(_cursorIndexOfLogoUrl);
          }
          final String _tmpBackground_image_url;
          if (_cursor.isNull(_cursorIndexOfBackgroundImageUrl)) {
            _tmpBackground_image_url = null;
          } else {
            _tmpBackground_image_url = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
          }
          final String _tmpThumbnail;
          if (_cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmpThumbnail = null;
          } else {
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpAddress;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          }
          final String _tmpForm_redirects_after_submit;
          if (_cursor.isNull(_cursorIndexOfFormRedirectsAfterSubmit)) {
            _tmpForm_redirects_after_submit = null;
          } else {
            _tmpForm_redirects_after_submit = _cursor.getString(_cursorIndexOfFormRedirectsAfterSubmit);
          }
          final String _tmpCopied_from;
          if (_cursor.isNull(_cursorIndexOfCopiedFrom)) {
            _tmpCopied_from = null;
          } else {
            _tmpCopied_from = _cursor.getString(_cursorIndexOfCopiedFrom);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpSuccess_message;
          if (_cursor.isNull(_cursorIndexOfSuccessMessage)) {
            _tmpSuccess_message = null;
          } else {
            _tmpSuccess_message = _cursor.getString(_cursorIndexOfSuccessMessage);
          }
          final String _tmpError_message;
          if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
            _tmpError_message = null;
          } else {
            _tmpError_message = _cursor.getString(_cursorIndexOfErrorMessage);
          }
          final String _tmpButton_text;
          if (_cursor.isNull(_cursorIndexOfButtonText)) {
            _tmpButton_text = null;
          } else {
            _tmpButton_text = _cursor.getString(_cursorIndexOfButtonText);
          }
          final String _tmpLast_submit_time;
          if (_cursor.isNull(_cursorIndexOfLastSubmitTime)) {
            _tmpLast_submit_time = null;
          } else {
            _tmpLast_submit_time = _cursor.getString(_cursorIndexOfLastSubmitTime);
          }
          final String _tmpPrimary_email;
          if (_cursor.isNull(_cursorIndexOfPrimaryEmail)) {
            _tmpPrimary_email = null;
          } else {
            _tmpPrimary_email = _cursor.getString(_cursorIndexOfPrimaryEmail);
          }
          // Same decoding as in getFormBySlug: NULL gives null, 0 gives false, and any other
          // integer gives true.
          final Boolean _tmpPublic_rows;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfPublicRows)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfPublicRows);
          }
          if (_tmp == null) {
            _tmpPublic_rows = null;
          } else {
            _tmpPublic_rows = _tmp != 0;
          }
          final Boolean _tmpPublic_stats;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPublicStats)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfPublicStats);
          }
          if (_tmp_1 == null) {
            _tmpPublic_stats = null;
          } else {
            _tmpPublic_stats = _tmp_1 != 0;
          }
          final Boolean _tmpHas_watermark;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfHasWatermark)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasWatermark);
          }
          if (_tmp_2 == null) {
            _tmpHas_watermark = null;
          } else {
            _tmpHas_watermark = _tmp_2 != 0;
          }
          final String _tmpSpreadsheet_id;
          if (_cursor.isNull(_cursorIndexOfSpreadsheetId)) {
            _tmpSpreadsheet_id = null;
          } else {
            _tmpSpreadsheet_id = _cursor.getString(_cursorIndexOfSpreadsheetId);
          }
          final String _tmpSpreadsheet_url;
          if (_cursor.isNull(_cursorIndexOfSpreadsheetUrl)) {
            _tmpSpreadsheet_url = null;
          } else {
            _tmpSpreadsheet_url = _cursor.getString(_cursorIndexOfSpreadsheetUrl);
          }
          final String _tmpLive_dashboard_address;
          if (_cursor.isNull(_cursorIndexOfLiveDashboardAddress)) {
            _tmpLive_dashboard_address = null;
          } else {
            _tmpLive_dashboard_address = _cursor.getString(_cursorIndexOfLiveDashboardAddress);
          }
          final Object _tmpLive_dashboard_config;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfLiveDashboardConfig)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfLiveDashboardConfig);
          }
          _tmpLive_dashboard_config = __converters.fromJsonObject(_tmp_3);
          // As in the single-row reader, the two counts are read with no null test.
          final int _tmpSubmit_count;
          _tmpSubmit_count = _cursor.getInt(_cursorIndexOfSubmitCount);
          final int _tmpVisit_count;
          _tmpVisit_count = _cursor.getInt(_cursorIndexOfVisitCount);
          final String _tmpMax_submit_count;
          if (_cursor.isNull(_cursorIndexOfMaxSubmitCount)) {
            _tmpMax_submit_count = null;
          } else {
            _tmpMax_submit_count = _cursor.getString(_cursorIndexOfMaxSubmitCount);
          }
          final String _tmpSubmit_start_time;
          if (_cursor.isNull(_cursorIndexOfSubmitStartTime)) {
            _tmpSubmit_start_time = null;
          } else {
            _tmpSubmit_start_time = _cursor.getString(_cursorIndexOfSubmitStartTime);
          }
          final String _tmpSubmit_end_time;
          if (_cursor.isNull(_cursorIndexOfSubmitEndTime)) {
            _tmpSubmit_end_time = null;
          } else {
            _tmpSubmit_end_time = _cursor.getString(_cursorIndexOfSubmitEndTime);
          }
          final Boolean _tmpNeeds_login;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfNeedsLogin)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfNeedsLogin);
          }
          if (_tmp_4 == null) {
            _tmpNeeds_login = null;
          } else {
            _tmpNeeds_login = _tmp_4 != 0;
          }
          final String _tmpSend_emails_to;
          if (_cursor.isNull(_cursorIndexOfSendEmailsTo)) {
            _tmpSend_emails_to = null;
          } else {
            _tmpSend_emails_to = _cursor.getString(_cursorIndexOfSendEmailsTo);
          }
          final String _tmpTime_limit;
          if (_cursor.isNull(_cursorIndexOfTimeLimit)) {
            _tmpTime_limit = null;
          } else {
            _tmpTime_limit = _cursor.getString(_cursorIndexOfTimeLimit);
          }
          final Boolean _tmpSubmit_email_notif;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfSubmitEmailNotif)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfSubmitEmailNotif);
          }
          if (_tmp_5 == null) {
            _tmpSubmit_email_notif = null;
          } else {
            _tmpSubmit_email_notif = _tmp_5 != 0;
          }
          final Boolean _tmpSend_user_confirm;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfSendUserConfirm)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfSendUserConfirm);
          }
          if (_tmp_6 == null) {
            _tmpSend_user_confirm = null;
          } else {
            _tmpSend_user_confirm = _tmp_6 != 0;
          }
          final Boolean _tmpSubmit_push_notif;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfSubmitPushNotif)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfSubmitPushNotif);
          }
          if (_tmp_7 == null) {
            _tmpSubmit_push_notif = null;
          } else {
            _tmpSubmit_push_notif = _tmp_7 != 0;
          }
          final Boolean _tmpInclude_data_on_redirect;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfIncludeDataOnRedirect)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfIncludeDataOnRedirect);
          }
          if (_tmp_8 == null) {
            _tmpInclude_data_on_redirect = null;
          } else {
            _tmpInclude_data_on_redirect = _tmp_8 != 0;
          }
          final String _tmpText_color;
          if (_cursor.isNull(_cursorIndexOfTextColor)) {
            _tmpText_color = null;
          } else {
            _tmpText_color = _cursor.getString(_cursorIndexOfTextColor);
          }
          final String _tmpField_color;
          if (_cursor.isNull(_cursorIndexOfFieldColor)) {
            _tmpField_color = null;
          } else {
            _tmpField_color = _cursor.getString(_cursorIndexOfFieldColor);
          }
          final String _tmpButton_color;
          if (_cursor.isNull(_cursorIndexOfButtonColor)) {
            _tmpButton_color = null;
          } else {
            _tmpButton_color = _cursor.getString(_cursorIndexOfButtonColor);
          }
          final Object _tmpOwner;
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfOwner)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfOwner);
          }
          _tmpOwner = __converters.fromJsonObject(_tmp_9);
          final String _tmpBorder_color;
          if (_cursor.isNull(_cursorIndexOfBorderColor)) {
            _tmpBorder_color = null;
          } else {
            _tmpBorder_color = _cursor.getString(_cursorIndexOfBorderColor);
          }
          final String _tmpBackground_color;
          if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
            _tmpBackground_color = null;
          } else {
            _tmpBackground_color = _cursor.getString(_cursorIndexOfBackgroundColor);
          }
          final String _tmpBackground_image;
          if (_cursor.isNull(_cursorIndexOfBackgroundImage)) {
            _tmpBackground_image = null;
          } else {
            _tmpBackground_image = _cursor.getString(_cursorIndexOfBackgroundImage);
          }
          final String _tmpSubmit_text_color;
          if (_cursor.isNull(_cursorIndexOfSubmitTextColor)) {
            _tmpSubmit_text_color = null;
          } else {
            _tmpSubmit_text_color = _cursor.getString(_cursorIndexOfSubmitTextColor);
          }
          final String _tmpTheme_color;
          if (_cursor.isNull(_cursorIndexOfThemeColor)) {
            _tmpTheme_color = null;
          } else {
            _tmpTheme_color = _cursor.getString(_cursorIndexOfThemeColor);
          }
          final String _tmpTheme_name;
          if (_cursor.isNull(_cursorIndexOfThemeName)) {
            _tmpTheme_name = null;
          } else {
            _tmpTheme_name = _cursor.getString(_cursorIndexOfThemeName);
          }
          final Boolean _tmpActive;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfActive)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfActive);
          }
          if (_tmp_10 == null) {
            _tmpActive = null;
          } else {
            _tmpActive = _tmp_10 != 0;
          }
          final Boolean _tmpShow_answers;
          final Integer _tmp_11;
          if (_cursor.isNull(_cursorIndexOfShowAnswers)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getInt(_cursorIndexOfShowAnswers);
          }
          if (_tmp_11 == null) {
            _tmpShow_answers = null;
          } else {
            _tmpShow_answers = _tmp_11 != 0;
          }
          final Boolean _tmpShow_title;
          final Integer _tmp_12;
          if (_cursor.isNull(_cursorIndexOfShowTitle)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfShowTitle);
          }
          if (_tmp_12 == null) {
            _tmpShow_title = null;
          } else {
            _tmpShow_title = _tmp_12 != 0;
          }
          final Boolean _tmpShuffle_fields;
          final Integer _tmp_13;
          if (_cursor.isNull(_cursorIndexOfShuffleFields)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getInt(_cursorIndexOfShuffleFields);
          }
          if (_tmp_13 == null) {
            _tmpShuffle_fields = null;
          } else {
            _tmpShuffle_fields = _tmp_13 != 0;
          }
          final Boolean _tmpShuffle_choices;
          final Integer _tmp_14;
          if (_cursor.isNull(_cursorIndexOfShuffleChoices)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getInt(_cursorIndexOfShuffleChoices);
          }
          if (_tmp_14 == null) {
            _tmpShuffle_choices = null;
          } else {
            _tmpShuffle_choices = _tmp_14 != 0;
          }
          final String _tmpForm_currency_type;
          if (_cursor.isNull(_cursorIndexOfFormCurrencyType)) {
            _tmpForm_currency_type = null;
          } else {
            _tmpForm_currency_type = _cursor.getString(_cursorIndexOfFormCurrencyType);
          }
          final Boolean _tmpShow_calculations_score_result;
          final Integer _tmp_15;
          if (_cursor.isNull(_cursorIndexOfShowCalculationsScoreResult)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getInt(_cursorIndexOfShowCalculationsScoreResult);
          }
          if (_tmp_15 == null) {
            _tmpShow_calculations_score_result = null;
          } else {
            _tmpShow_calculations_score_result = _tmp_15 != 0;
          }
          final ArrayList<Tag> _tmpTags;
          final String _tmp_16;
          if (_cursor.isNull(_cursorIndexOfTags)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getString(_cursorIndexOfTags);
          }
          _tmpTags = __converters.fromJsonTags(_tmp_16);
          final ThemeConfig _tmpTheme_config;
          final String _tmp_17;
          if (_cursor.isNull(_cursorIndexOfThemeConfig)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getString(_cursorIndexOfThemeConfig);
          }
          _tmpTheme_config = __converters.fromJsonThemeConfig(_tmp_17);
          final String _tmpFixed_payment_amount;
          if (_cursor.isNull(_cursorIndexOfFixedPaymentAmount)) {
            _tmpFixed_payment_amount = null;
          } else {
            _tmpFixed_payment_amount = _cursor.getString(_cursorIndexOfFixedPaymentAmount);
          }
          final Object _tmpPayment_method;
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfPaymentMethod);
          }
          _tmpPayment_method = __converters.fromJsonObject(_tmp_18);
          final ArrayList<Fields> _tmpFields_list;
          final String _tmp_19;
          if (_cursor.isNull(_cursorIndexOfFieldsList)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getString(_cursorIndexOfFieldsList);
          }
          _tmpFields_list = __converters.fromJsonFields(_tmp_19);
          final String _tmpCustom_js;
          if (_cursor.isNull(_cursorIndexOfCustomJs)) {
            _tmpCustom_js = null;
          } else {
            _tmpCustom_js = _cursor.getString(_cursorIndexOfCustomJs);
          }
          final String _tmpCustom_domain;
          if (_cursor.isNull(_cursorIndexOfCustomDomain)) {
            _tmpCustom_domain = null;
          } else {
            _tmpCustom_domain = _cursor.getString(_cursorIndexOfCustomDomain);
          }
          final String _tmpSubdomain;
          if (_cursor.isNull(_cursorIndexOfSubdomain)) {
            _tmpSubdomain = null;
          } else {
            _tmpSubdomain = _cursor.getString(_cursorIndexOfSubdomain);
          }
          final String _tmpCustom_css;
          if (_cursor.isNull(_cursorIndexOfCustomCss)) {
            _tmpCustom_css = null;
          } else {
            _tmpCustom_css = _cursor.getString(_cursorIndexOfCustomCss);
          }
          // Each row gets its own all-NULL test, so one list can hold forms with a category and
          // forms with none.
          final Category _tmpCategory;
          if (!(_cursor.isNull(_cursorIndexOfCategorySlug) && _cursor.isNull(_cursorIndexOfCategoryTitle) && _cursor.isNull(_cursorIndexOfCategoryColor) && _cursor.isNull(_cursorIndexOfCategorySharedAccess) && _cursor.isNull(_cursorIndexOfCategoryParentCategory) && _cursor.isNull(_cursorIndexOfCategorySubcategories))) {
            final String _tmpSlug_1;
            if (_cursor.isNull(_cursorIndexOfCategorySlug)) {
              _tmpSlug_1 = null;
            } else {
              _tmpSlug_1 = _cursor.getString(_cursorIndexOfCategorySlug);
            }
            final String _tmpTitle_1;
            if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
              _tmpTitle_1 = null;
            } else {
              _tmpTitle_1 = _cursor.getString(_cursorIndexOfCategoryTitle);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfCategoryColor);
            }
            final String _tmpShared_access_1;
            if (_cursor.isNull(_cursorIndexOfCategorySharedAccess)) {
              _tmpShared_access_1 = null;
            } else {
              _tmpShared_access_1 = _cursor.getString(_cursorIndexOfCategorySharedAccess);
            }
            final Object _tmpParent_category;
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfCategoryParentCategory)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfCategoryParentCategory);
            }
            _tmpParent_category = __converters.fromJsonObject(_tmp_20);
            final ArrayList<Category> _tmpSubcategories;
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfCategorySubcategories)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfCategorySubcategories);
            }
            _tmpSubcategories = __converters.fromJsonCategories(_tmp_21);
            _tmpCategory = new Category(_tmpSlug_1,_tmpTitle_1,_tmpColor,_tmpShared_access_1,_tmpParent_category,_tmpSubcategories);
          } else {
            _tmpCategory = null;
          }
          // Each row builds a new Category and a new Form, so two forms in the list never share a
          // Category object, even when their stored categories are equal.
          _item = new Form(_tmpSlug,_tmpCreated_at,_tmpUpdated_at,_tmpUpdated_at_date,_tmpForm_type,_tmpShared_access,_tmpLogo,_tmpLogo_url,_tmpBackground_image_url,_tmpThumbnail,_tmpTitle,_tmpAddress,_tmpForm_redirects_after_submit,_tmpCopied_from,_tmpDescription,_tmpSuccess_message,_tmpError_message,_tmpButton_text,_tmpLast_submit_time,_tmpPrimary_email,_tmpPublic_rows,_tmpPublic_stats,_tmpHas_watermark,_tmpSpreadsheet_id,_tmpSpreadsheet_url,_tmpLive_dashboard_address,_tmpLive_dashboard_config,_tmpSubmit_count,_tmpVisit_count,_tmpMax_submit_count,_tmpSubmit_start_time,_tmpSubmit_end_time,_tmpNeeds_login,_tmpSend_emails_to,_tmpTime_limit,_tmpSubmit_email_notif,_tmpSend_user_confirm,_tmpSubmit_push_notif,_tmpInclude_data_on_redirect,_tmpText_color,_tmpField_color,_tmpButton_color,_tmpOwner,_tmpBorder_color,_tmpBackground_color,_tmpBackground_image,_tmpSubmit_text_color,_tmpTheme_color,_tmpTheme_name,_tmpActive,_tmpShow_answers,_tmpShow_title,_tmpShuffle_fields,_tmpShuffle_choices,_tmpForm_currency_type,_tmpShow_calculations_score_result,_tmpCategory,_tmpTags,_tmpTheme_config,_tmpFixed_payment_amount,_tmpPayment_method,_tmpFields_list,_tmpCustom_js,_tmpCustom_domain,_tmpSubdomain,_tmpCustom_css);
          // Forms are appended in cursor order, so the list keeps the newest-first order of the
          // SQL.
          _result.add(_item);
        }
        // setTransactionSuccessful() is reached only after every row was converted. If a row throws, setTransactionSuccessful() is skipped and
        // the finally blocks close the cursor, call release() and then call endTransaction().
        __db.setTransactionSuccessful();
        // The list is returned only after the transaction is marked successful. The finally blocks
        // still run before the caller receives it.
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs last on every path. If conversion threw, the transaction ends without being marked
      // successful, and the exception reaches the caller of getAllForms.
      __db.endTransaction();
    }
  }

  /**
   * Returns a paged source of the forms whose categoryslug equals slug, whatever their
   * shared_access. Nothing is read until the pager loads a page.
   */
  @Override
  public PagingSource<Integer, Form> getFormsByCategory(final String slug) {
    // There is no ORDER BY, so pages follow SQLite's own row order. LimitOffsetPagingSource adds
    // LIMIT and OFFSET around this query for each page.
    final String _sql = "SELECT * FROM Form  WHERE  categoryslug= ? ";
    // Ownership of _statement passes to the paging source returned below; this method does not
    // release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null slug takes the bindNull branch. Since `categoryslug = ?` is never true against NULL, this
    // query cannot return forms without a category.
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    // The query is not run here. The statement, __db and the table name "Form" go to LimitOffsetPagingSource, and rows
    // become Forms only when LimitOffsetPagingSource calls convertRows with a cursor. The slug argument is fixed now, when
    // getFormsByCategory is called.
    return new LimitOffsetPagingSource<Form>(_statement, __db, "Form") {
      // convertRows turns every row after the cursor's current position into a Form. It never closes the
      // cursor, and it returns an empty list when no rows remain.
      @Override
      public List<Form> convertRows(Cursor cursor) {
        // The cursor here is the one LimitOffsetPagingSource supplies, so positions are looked up again on each call
        // of n rather than once per DAO.
        final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
        final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at_date");
        final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(cursor, "form_type");
        final int _cursorIndexOfSharedAccess = CursorUtil.getColumnIndexOrThrow(cursor, "shared_access");
        final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
        final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "logo_url");
        final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "background_image_url");
        final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
        final int _cursorIndexOfFormRedirectsAfterSubmit = CursorUtil.getColumnIndexOrThrow(cursor, "form_redirects_after_submit");
        final int _cursorIndexOfCopiedFrom = CursorUtil.getColumnIndexOrThrow(cursor, "copied_from");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfSuccessMessage = CursorUtil.getColumnIndexOrThrow(cursor, "success_message");
        final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "error_message");
        final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(cursor, "button_text");
        final int _cursorIndexOfLastSubmitTime = CursorUtil.getColumnIndexOrThrow(cursor, "last_submit_time");
        final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(cursor, "primary_email");
        final int _cursorIndexOfPublicRows = CursorUtil.getColumnIndexOrThrow(cursor, "public_rows");
        final int _cursorIndexOfPublicStats = CursorUtil.getColumnIndexOrThrow(cursor, "public_stats");
        final int _cursorIndexOfHasWatermark = CursorUtil.getColumnIndexOrThrow(cursor, "has_watermark");
        final int _cursorIndexOfSpreadsheetId = CursorUtil.getColumnIndexOrThrow(cursor, "spreadsheet_id");
        final int _cursorIndexOfSpreadsheetUrl = CursorUtil.getColumnIndexOrThrow(cursor, "spreadsheet_url");
        final int _cursorIndexOfLiveDashboardAddress = CursorUtil.getColumnIndexOrThrow(cursor, "live_dashboard_address");
        final int _cursorIndexOfLiveDashboardConfig = CursorUtil.getColumnIndexOrThrow(cursor, "live_dashboard_config");
        final int _cursorIndexOfSubmitCount = CursorUtil.getColumnIndexOrThrow(cursor, "submit_count");
        final int _cursorIndexOfVisitCount = CursorUtil.getColumnIndexOrThrow(cursor, "visit_count");
        final int _cursorIndexOfMaxSubmitCount = CursorUtil.getColumnIndexOrThrow(cursor, "max_submit_count");
        final int _cursorIndexOfSubmitStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "submit_start_time");
        final int _cursorIndexOfSubmitEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "submit_end_time");
        final int _cursorIndexOfNeedsLogin = CursorUtil.getColumnIndexOrThrow(cursor, "needs_login");
        final int _cursorIndexOfSendEmailsTo = CursorUtil.getColumnIndexOrThrow(cursor, "send_emails_to");
        final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(cursor, "time_limit");
        final int _cursorIndexOfSubmitEmailNotif = CursorUtil.getColumnIndexOrThrow(cursor, "submit_email_notif");
        final int _cursorIndexOfSendUserConfirm = CursorUtil.getColumnIndexOrThrow(cursor, "send_user_confirm");
        final int _cursorIndexOfSubmitPushNotif = CursorUtil.getColumnIndexOrThrow(cursor, "submit_push_notif");
        final int _cursorIndexOfIncludeDataOnRedirect = CursorUtil.getColumnIndexOrThrow(cursor, "include_data_on_redirect");
        final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "text_color");
        final int _cursorIndexOfFieldColor = CursorUtil.getColumnIndexOrThrow(cursor, "field_color");
        final int _cursorIndexOfButtonColor = CursorUtil.getColumnIndexOrThrow(cursor, "button_color");
        final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
        final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(cursor, "border_color");
        final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(cursor, "background_color");
        final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(cursor, "background_image");
        final int _cursorIndexOfSubmitTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "submit_text_color");
        final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(cursor, "theme_color");
        final int _cursorIndexOfThemeName = CursorUtil.getColumnIndexOrThrow(cursor, "theme_name");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(cursor, "active");
        final int _cursorIndexOfShowAnswers = CursorUtil.getColumnIndexOrThrow(cursor, "show_answers");
        final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(cursor, "show_title");
        final int _cursorIndexOfShuffleFields = CursorUtil.getColumnIndexOrThrow(cursor, "shuffle_fields");
        final int _cursorIndexOfShuffleChoices = CursorUtil.getColumnIndexOrThrow(cursor, "shuffle_choices");
        final int _cursorIndexOfFormCurrencyType = CursorUtil.getColumnIndexOrThrow(cursor, "form_currency_type");
        final int _cursorIndexOfShowCalculationsScoreResult = CursorUtil.getColumnIndexOrThrow(cursor, "show_calculations_score_result");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
        final int _cursorIndexOfThemeConfig = CursorUtil.getColumnIndexOrThrow(cursor, "theme_config");
        final int _cursorIndexOfFixedPaymentAmount = CursorUtil.getColumnIndexOrThrow(cursor, "fixed_payment_amount");
        final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(cursor, "payment_method");
        final int _cursorIndexOfFieldsList = CursorUtil.getColumnIndexOrThrow(cursor, "fields_list");
        final int _cursorIndexOfCustomJs = CursorUtil.getColumnIndexOrThrow(cursor, "custom_js");
        final int _cursorIndexOfCustomDomain = CursorUtil.getColumnIndexOrThrow(cursor, "custom_domain");
        final int _cursorIndexOfSubdomain = CursorUtil.getColumnIndexOrThrow(cursor, "subdomain");
        final int _cursorIndexOfCustomCss = CursorUtil.getColumnIndexOrThrow(cursor, "custom_css");
        final int _cursorIndexOfCategorySlug = CursorUtil.getColumnIndexOrThrow(cursor, "categoryslug");
        final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(cursor, "categorytitle");
        final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(cursor, "categorycolor");
        final int _cursorIndexOfCategorySharedAccess = CursorUtil.getColumnIndexOrThrow(cursor, "categoryshared_access");
        final int _cursorIndexOfCategoryParentCategory = CursorUtil.getColumnIndexOrThrow(cursor, "categoryparent_category");
        final int _cursorIndexOfCategorySubcategories = CursorUtil.getColumnIndexOrThrow(cursor, "categorysubcategories");
        // Sized from cursor.getCount(). On a page cursor this is at most one page of rows, and an
        // empty page gives an empty list.
        final List<Form> _result = new ArrayList<Form>(cursor.getCount());
        // moveToNext advances from the cursor's current position. Each row visited becomes exactly
        // one Form, in cursor order.
        while(cursor.moveToNext()) {
          final Form _item;
          final String _tmpSlug;
          if (cursor.isNull(_cursorIndexOfSlug)) {
            _tmpSlug = null;
          } else {
            _tmpSlug = cursor.getString(_cursorIndexOfSlug);
          }
          final String _tmpCreated_at;
          if (cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreated_at = null;
          } else {
            _tmpCreated_at = cursor.getString(_cursorIndexOfCreatedAt);
          }
          final String _tmpUpdated_at;
          if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdated_at = null;
          } else {
            _tmpUpdated_at = cursor.getString(_cursorIndexOfUpdatedAt);
          }
          // The Long temporary keeps a NULL updated_at_date as null, as in the other readers.
          final Long _tmpUpdated_at_date;
          if (cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
            _tmpUpdated_at_date = null;
          } else {
            _tmpUpdated_at_date = cursor.getLong(_cursorIndexOfUpdatedAtDate);
          }
          final String _tmpForm_type;
          if (cursor.isNull(_cursorIndexOfFormType)) {
            _tmpForm_type = null;
          } else {
            _tmpForm_type = cursor.getString(_cursorIndexOfFormType);
          }
          final String _tmpShared_access;
          if (cursor.isNull(_cursorIndexOfSharedAccess)) {
            _tmpShared_access = null;
          } else {
            _tmpShared_access = cursor.getString(_cursorIndexOfSharedAccess);
          }
          final String _tmpLogo;
          if (cursor.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = cursor.getString(_cursorIndexOfLogo);
          }
          final String _tmpLogo_url;
          if (cursor.isNull(_cursorIndexOfLogoUrl)) {
            _tmpLogo_url = null;
          } else {
            _tmpLogo_url = cursor.getString(_cursorIndexOfLogoUrl);
          }
          final String _tmpBackground_image_url;
          if (cursor.isNull(_cursorIndexOfBackgroundImageUrl)) {
            _tmpBackground_image_url = null;
          } else {
            _tmpBackground_image_url = cursor.getString(_cursorIndexOfBackgroundImageUrl);
          }
          final String _tmpThumbnail;
          if (cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmpThumbnail = null;
          } else {
            _tmpThumbnail = cursor.getString(_cursorIndexOfThumbnail);
          }
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpAddress;
          if (cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = cursor.getString(_cursorIndexOfAddress);
          }
          final String _tmpForm_redirects_after_submit;
          if (cursor.isNull(_cursorIndexOfFormRedirectsAfterSubmit)) {
            _tmpForm_redirects_after_submit = null;
          } else {
            _tmpForm_redirects_after_submit = cursor.getString(_cursorIndexOfFormRedirectsAfterSubmit);
          }
          final String _tmpCopied_from;
          if (cursor.isNull(_cursorIndexOfCopiedFrom)) {
            _tmpCopied_from = null;
          } else {
            _tmpCopied_from = cursor.getString(_cursorIndexOfCopiedFrom);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpSuccess_message;
          if (cursor.isNull(_cursorIndexOfSuccessMessage)) {
            _tmpSuccess_message = null;
          } else {
            _tmpSuccess_message = cursor.getString(_cursorIndexOfSuccessMessage);
          }
          final String _tmpError_message;
          if (cursor.isNull(_cursorIndexOfErrorMessage)) {
            _tmpError_message = null;
          } else {
            _tmpError_message = cursor.getString(_cursorIndexOfErrorMessage);
          }
          final String _tmpButton_text;
          if (cursor.isNull(_cursorIndexOfButtonText)) {
            _tmpButton_text = null;
          } else {
            _tmpButton_text = cursor.getString(_cursorIndexOfButtonText);
          }
          final String _tmpLast_submit_time;
          if (cursor.isNull(_cursorIndexOfLastSubmitTime)) {
            _tmpLast_submit_time = null;
          } else {
            _tmpLast_submit_time = cursor.getString(_cursorIndexOfLastSubmitTime);
          }
          final String _tmpPrimary_email;
          if (cursor.isNull(_cursorIndexOfPrimaryEmail)) {
            _tmpPrimary_email = null;
          } else {
            _tmpPrimary_email = cursor.getString(_cursorIndexOfPrimaryEmail);
          }
          // Booleans decode as elsewhere: NULL gives null, 0 gives false, and any other value
          // gives true.
          final Boolean _tmpPublic_rows;
          final Integer _tmp;
          if (cursor.isNull(_cursorIndexOfPublicRows)) {
            _tmp = null;
          } else {
            _tmp = cursor.getInt(_cursorIndexOfPublicRows);
          }
          if (_tmp == null) {
            _tmpPublic_rows = null;
          } else {
            _tmpPublic_rows = _tmp != 0;
          }
          final Boolean _tmpPublic_stats;
          final Integer _tmp_1;
          if (cursor.isNull(_cursorIndexOfPublicStats)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getInt(_cursorIndexOfPublicStats);
          }
          if (_tmp_1 == null) {
            _tmpPublic_stats = null;
          } else {
            _tmpPublic_stats = _tmp_1 != 0;
          }
          final Boolean _tmpHas_watermark;
          final Integer _tmp_2;
          if (cursor.isNull(_cursorIndexOfHasWatermark)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getInt(_cursorIndexOfHasWatermark);
          }
          if (_tmp_2 == null) {
            _tmpHas_watermark = null;
          } else {
            _tmpHas_watermark = _tmp_2 != 0;
          }
          final String _tmpSpreadsheet_id;
          if (cursor.isNull(_cursorIndexOfSpreadsheetId)) {
            _tmpSpreadsheet_id = null;
          } else {
            _tmpSpreadsheet_id = cursor.getString(_cursorIndexOfSpreadsheetId);
          }
          final String _tmpSpreadsheet_url;
          if (cursor.isNull(_cursorIndexOfSpreadsheetUrl)) {
            _tmpSpreadsheet_url = null;
          } else {
            _tmpSpreadsheet_url = cursor.getString(_cursorIndexOfSpreadsheetUrl);
          }
          final String _tmpLive_dashboard_address;
          if (cursor.isNull(_cursorIndexOfLiveDashboardAddress)) {
            _tmpLive_dashboard_address = null;
          } else {
            _tmpLive_dashboard_address = cursor.getString(_cursorIndexOfLiveDashboardAddress);
          }
          // The converter runs for every row, including rows whose live_dashboard_config is NULL.
          final Object _tmpLive_dashboard_config;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfLiveDashboardConfig)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfLiveDashboardConfig);
          }
          _tmpLive_dashboard_config = __converters.fromJsonObject(_tmp_3);
          final int _tmpSubmit_count;
          _tmpSubmit_count = cursor.getInt(_cursorIndexOfSubmitCount);
          final int _tmpVisit_count;
          _tmpVisit_count = cursor.getInt(_cursorIndexOfVisitCount);
          final String _tmpMax_submit_count;
          if (cursor.isNull(_cursorIndexOfMaxSubmitCount)) {
            _tmpMax_submit_count = null;
          } else {
            _tmpMax_submit_count = cursor.getString(_cursorIndexOfMaxSubmitCount);
          }
          final String _tmpSubmit_start_time;
          if (cursor.isNull(_cursorIndexOfSubmitStartTime)) {
            _tmpSubmit_start_time = null;
          } else {
            _tmpSubmit_start_time = cursor.getString(_cursorIndexOfSubmitStartTime);
          }
          final String _tmpSubmit_end_time;
          if (cursor.isNull(_cursorIndexOfSubmitEndTime)) {
            _tmpSubmit_end_time = null;
          } else {
            _tmpSubmit_end_time = cursor.getString(_cursorIndexOfSubmitEndTime);
          }
          final Boolean _tmpNeeds_login;
          final Integer _tmp_4;
          if (cursor.isNull(_cursorIndexOfNeedsLogin)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getInt(_cursorIndexOfNeedsLogin);
          }
          if (_tmp_4 == null) {
            _tmpNeeds_login = null;
          } else {
            _tmpNeeds_login = _tmp_4 != 0;
          }
          final String _tmpSend_emails_to;
          if (cursor.isNull(_cursorIndexOfSendEmailsTo)) {
            _tmpSend_emails_to = null;
          } else {
            _tmpSend_emails_to = cursor.getString(_cursorIndexOfSendEmailsTo);
          }
          final String _tmpTime_limit;
          if (cursor.isNull(_cursorIndexOfTimeLimit)) {
            _tmpTime_limit = null;
          } else {
            _tmpTime_limit = cursor.getString(_cursorIndexOfTimeLimit);
          }
          final Boolean _tmpSubmit_email_notif;
          final Integer _tmp_5;
          if (cursor.isNull(_cursorIndexOfSubmitEmailNotif)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getInt(_cursorIndexOfSubmitEmailNotif);
          }
          if (_tmp_5 == null) {
            _tmpSubmit_email_notif = null;
          } else {
            _tmpSubmit_email_notif = _tmp_5 != 0;
          }
          final Boolean _tmpSend_user_confirm;
          final Integer _tmp_6;
          if (cursor.isNull(_cursorIndexOfSendUserConfirm)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getInt(_cursorIndexOfSendUserConfirm);
          }
          if (_tmp_6 == null) {
            _tmpSend_user_confirm = null;
          } else {
            _tmpSend_user_confirm = _tmp_6 != 0;
          }
          final Boolean _tmpSubmit_push_notif;
          final Integer _tmp_7;
          if (cursor.isNull(_cursorIndexOfSubmitPushNotif)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getInt(_cursorIndexOfSubmitPushNotif);
          }
          if (_tmp_7 == null) {
            _tmpSubmit_push_notif = null;
          } else {
            _tmpSubmit_push_notif = _tmp_7 != 0;
          }
          final Boolean _tmpInclude_data_on_redirect;
          final Integer _tmp_8;
          if (cursor.isNull(_cursorIndexOfIncludeDataOnRedirect)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getInt(_cursorIndexOfIncludeDataOnRedirect);
          }
          if (_tmp_8 == null) {
            _tmpInclude_data_on_redirect = null;
          } else {
            _tmpInclude_data_on_redirect = _tmp_8 != 0;
          }
          final String _tmpText_color;
          if (cursor.isNull(_cursorIndexOfTextColor)) {
            _tmpText_color = null;
          } else {
            _tmpText_color = cursor.getString(_cursorIndexOfTextColor);
          }
          final String _tmpField_color;
          if (cursor.isNull(_cursorIndexOfFieldColor)) {
            _tmpField_color = null;
          } else {
            _tmpField_color = cursor.getString(_cursorIndexOfFieldColor);
          }
          final String _tmpButton_color;
          if (cursor.isNull(_cursorIndexOfButtonColor)) {
            _tmpButton_color = null;
          } else {
            _tmpButton_color = cursor.getString(_cursorIndexOfButtonColor);
          }
          final Object _tmpOwner;
          final String _tmp_9;
          if (cursor.isNull(_cursorIndexOfOwner)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getString(_cursorIndexOfOwner);
          }
          _tmpOwner = __converters.fromJsonObject(_tmp_9);
          final String _tmpBorder_color;
          if (cursor.isNull(_cursorIndexOfBorderColor)) {
            _tmpBorder_color = null;
          } else {
            _tmpBorder_color = cursor.getString(_cursorIndexOfBorderColor);
          }
          final String _tmpBackground_color;
          if (cursor.isNull(_cursorIndexOfBackgroundColor)) {
            _tmpBackground_color = null;
          } else {
            _tmpBackground_color = cursor.getString(_cursorIndexOfBackgroundColor);
          }
          final String _tmpBackground_image;
          if (cursor.isNull(_cursorIndexOfBackgroundImage)) {
            _tmpBackground_image = null;
          } else {
            _tmpBackground_image = cursor.getString(_cursorIndexOfBackgroundImage);
          }
          final String _tmpSubmit_text_color;
          if (cursor.isNull(_cursorIndexOfSubmitTextColor)) {
            _tmpSubmit_text_color = null;
          } else {
            _tmpSubmit_text_color = cursor.getString(_cursorIndexOfSubmitTextColor);
          }
          final String _tmpTheme_color;
          if (cursor.isNull(_cursorIndexOfThemeColor)) {
            _tmpTheme_color = null;
          } else {
            _tmpTheme_color = cursor.getString(_cursorIndexOfThemeColor);
          }
          final String _tmpTheme_name;
          if (cursor.isNull(_cursorIndexOfThemeName)) {
            _tmpTheme_name = null;
          } else {
            _tmpTheme_name = cursor.getString(_cursorIndexOfThemeName);
          }
          final Boolean _tmpActive;
          final Integer _tmp_10;
          if (cursor.isNull(_cursorIndexOfActive)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getInt(_cursorIndexOfActive);
          }
          if (_tmp_10 == null) {
            _tmpActive = null;
          } else {
            _tmpActive = _tmp_10 != 0;
          }
          final Boolean _tmpShow_answers;
          final Integer _tmp_11;
          if (cursor.isNull(_cursorIndexOfShowAnswers)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = cursor.getInt(_cursorIndexOfShowAnswers);
          }
          if (_tmp_11 == null) {
            _tmpShow_answers = null;
          } else {
            _tmpShow_answers = _tmp_11 != 0;
          }
          final Boolean _tmpShow_title;
          final Integer _tmp_12;
          if (cursor.isNull(_cursorIndexOfShowTitle)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = cursor.getInt(_cursorIndexOfShowTitle);
          }
          if (_tmp_12 == null) {
            _tmpShow_title = null;
          } else {
            _tmpShow_title = _tmp_12 != 0;
          }
          final Boolean _tmpShuffle_fields;
          final Integer _tmp_13;
          if (cursor.isNull(_cursorIndexOfShuffleFields)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = cursor.getInt(_cursorIndexOfShuffleFields);
          }
          if (_tmp_13 == null) {
            _tmpShuffle_fields = null;
          } else {
            _tmpShuffle_fields = _tmp_13 != 0;
          }
          final Boolean _tmpShuffle_choices;
          final Integer _tmp_14;
          if (cursor.isNull(_cursorIndexOfShuffleChoices)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = cursor.getInt(_cursorIndexOfShuffleChoices);
          }
          if (_tmp_14 == null) {
            _tmpShuffle_choices = null;
          } else {
            _tmpShuffle_choices = _tmp_14 != 0;
          }
          final String _tmpForm_currency_type;
          if (cursor.isNull(_cursorIndexOfFormCurrencyType)) {
            _tmpForm_currency_type = null;
          } else {
            _tmpForm_currency_type = cursor.getString(_cursorIndexOfFormCurrencyType);
          }
          final Boolean _tmpShow_calculations_score_result;
          final Integer _tmp_15;
          if (cursor.isNull(_cursorIndexOfShowCalculationsScoreResult)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = cursor.getInt(_cursorIndexOfShowCalculationsScoreResult);
          }
          if (_tmp_15 == null) {
            _tmpShow_calculations_score_result = null;
          } else {
            _tmpShow_calculations_score_result = _tmp_15 != 0;
          }
          final ArrayList<Tag> _tmpTags;
          final String _tmp_16;
          if (cursor.isNull(_cursorIndexOfTags)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = cursor.getString(_cursorIndexOfTags);
          }
          _tmpTags = __converters.fromJsonTags(_tmp_16);
          final ThemeConfig _tmpTheme_config;
          final String _tmp_17;
          if (cursor.isNull(_cursorIndexOfThemeConfig)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = cursor.getString(_cursorIndexOfThemeConfig);
          }
          _tmpTheme_config = __converters.fromJsonThemeConfig(_tmp_17);
          final String _tmpFixed_payment_amount;
          if (cursor.isNull(_cursorIndexOfFixedPaymentAmount)) {
            _tmpFixed_payment_amount = null;
          } else {
            _tmpFixed_payment_amount = cursor.getString(_cursorIndexOfFixedPaymentAmount);
          }
          final Object _tmpPayment_method;
          final String _tmp_18;
          if (cursor.isNull(_cursorIndexOfPaymentMethod)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = cursor.getString(_cursorIndexOfPaymentMethod);
          }
          _tmpPayment_method = __converters.fromJsonObject(_tmp_18);
          final ArrayList<Fields> _tmpFields_list;
          final String _tmp_19;
          if (cursor.isNull(_cursorIndexOfFieldsList)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = cursor.getString(_cursorIndexOfFieldsList);
          }
          _tmpFields_list = __converters.fromJsonFields(_tmp_19);
          final String _tmpCustom_js;
          if (cursor.isNull(_cursorIndexOfCustomJs)) {
            _tmpCustom_js = null;
          } else {
            _tmpCustom_js = cursor.getString(_cursorIndexOfCustomJs);
          }
          final String _tmpCustom_domain;
          if (cursor.isNull(_cursorIndexOfCustomDomain)) {
            _tmpCustom_domain = null;
          } else {
            _tmpCustom_domain = cursor.getString(_cursorIndexOfCustomDomain);
          }
          final String _tmpSubdomain;
          if (cursor.isNull(_cursorIndexOfSubdomain)) {
            _tmpSubdomain = null;
          } else {
            _tmpSubdomain = cursor.getString(_cursorIndexOfSubdomain);
          }
          final String _tmpCustom_css;
          if (cursor.isNull(_cursorIndexOfCustomCss)) {
            _tmpCustom_css = null;
          } else {
            _tmpCustom_css = cursor.getString(_cursorIndexOfCustomCss);
          }
          final Category _tmpCategory;
          // Every row here passed `categoryslug = ?`, so categoryslug is never NULL and this test
          // always builds a Category in this source.
          if (!(cursor.isNull(_cursorIndexOfCategorySlug) && cursor.isNull(_cursorIndexOfCategoryTitle) && cursor.isNull(_cursorIndexOfCategoryColor) && cursor.isNull(_cursorIndexOfCategorySharedAccess) && cursor.isNull(_cursorIndexOfCategoryParentCategory) && cursor.isNull(_cursorIndexOfCategorySubcategories))) {
            final String _tmpSlug_1;
            if (cursor.isNull(_cursorIndexOfCategorySlug)) {
              _tmpSlug_1 = null;
            } else {
              _tmpSlug_1 = cursor.getString(_cursorIndexOfCategorySlug);
            }
            final String _tmpTitle_1;
            if (cursor.isNull(_cursorIndexOfCategoryTitle)) {
              _tmpTitle_1 = null;
            } else {
              _tmpTitle_1 = cursor.getString(_cursorIndexOfCategoryTitle);
            }
            final String _tmpColor;
            if (cursor.isNull(_cursorIndexOfCategoryColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = cursor.getString(_cursorIndexOfCategoryColor);
            }
            final String _tmpShared_access_1;
            if (cursor.isNull(_cursorIndexOfCategorySharedAccess)) {
              _tmpShared_access_1 = null;
            } else {
              _tmpShared_access_1 = cursor.getString(_cursorIndexOfCategorySharedAccess);
            }
            final Object _tmpParent_category;
            final String _tmp_20;
            if (cursor.isNull(_cursorIndexOfCategoryParentCategory)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = cursor.getString(_cursorIndexOfCategoryParentCategory);
            }
            _tmpParent_category = __converters.fromJsonObject(_tmp_20);
            final ArrayList<Category> _tmpSubcategories;
            final String _tmp_21;
            if (cursor.isNull(_cursorIndexOfCategorySubcategories)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = cursor.getString(_cursorIndexOfCategorySubcategories);
            }
            _tmpSubcategories = __converters.fromJsonCategories(_tmp_21);
            _tmpCategory = new Category(_tmpSlug_1,_tmpTitle_1,_tmpColor,_tmpShared_access_1,_tmpParent_category,_tmpSubcategories);
          } else {
            _tmpCategory = null;
          }
          // The same constructor order as the other readers, with the category placed before tags.
          _item = new Form(_tmpSlug,_tmpCreated_at,_tmpUpdated_at,_tmpUpdated_at_date,_tmpForm_type,_tmpShared_access,_tmpLogo,_tmpLogo_url,_tmpBackground_image_url,_tmpThumbnail,_tmpTitle,_tmpAddress,_tmpForm_redirects_after_submit,_tmpCopied_from,_tmpDescription,_tmpSuccess_message,_tmpError_message,_tmpButton_text,_tmpLast_submit_time,_tmpPrimary_email,_tmpPublic_rows,_tmpPublic_stats,_tmpHas_watermark,_tmpSpreadsheet_id,_tmpSpreadsheet_url,_tmpLive_dashboard_address,_tmpLive_dashboard_config,_tmpSubmit_count,_tmpVisit_count,_tmpMax_submit_count,_tmpSubmit_start_time,_tmpSubmit_end_time,_tmpNeeds_login,_tmpSend_emails_to,_tmpTime_limit,_tmpSubmit_email_notif,_tmpSend_user_confirm,_tmpSubmit_push_notif,_tmpInclude_data_on_redirect,_tmpText_color,_tmpField_color,_tmpButton_color,_tmpOwner,_tmpBorder_color,_tmpBackground_color,_tmpBackground_image,_tmpSubmit_text_color,_tmpTheme_color,_tmpTheme_name,_tmpActive,_tmpShow_answers,_tmpShow_title,_tmpShuffle_fields,_tmpShuffle_choices,_tmpForm_currency_type,_tmpShow_calculations_score_result,_tmpCategory,_tmpTags,_tmpTheme_config,_tmpFixed_payment_amount,_tmpPayment_method,_tmpFields_list,_tmpCustom_js,_tmpCustom_domain,_tmpSubdomain,_tmpCustom_css);
          _result.add(_item);
        }
        // The returned list becomes the data of one page. LimitOffsetPagingSource, not this
        // method, decides the keys and offsets of neighbouring pages.
        return _result;
      }
    };
}

  /**
   * Returns a paged source of the forms in the given category whose shared_access is NULL. Rows
   * with any shared_access value are left to getAllFormsPaged.
   */
  @Override
  public PagingSource<Integer, Form> getFormsByCategoryPaged(final String slug) {
    // `shared_access is null` uses IS, so it does match NULL, unlike the `categoryslug= ?`
    // comparison beside it. Example: a row with categoryslug 'a' and NULL shared_access is
    // returned for slug 'a'; the same row with shared_access set is not.
    final String _sql = "SELECT * FROM Form  WHERE  shared_access is null AND  categoryslug= ?";
    // One placeholder, the category slug. The shared_access condition needs no argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null slug takes the bindNull branch and matches no row, as in getFormsByCategory.
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    // As in getFormsByCategory, only the statement and table name go to LimitOffsetPagingSource here. Row conversion
    // waits until convertRows is called.
    return new LimitOffsetPagingSource<Form>(_statement, __db, "Form") {
      // The table name "Form" given to the paging source is the table it watches. Any write
      // through this class invalidates the source, and the pager then loads again through
      // convertRows.
      @Override
      public List<Form> convertRows(Cursor cursor) {
        // Positions are looked up on the page cursor each time convertRows runs.
        final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
        final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at_date");
        final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(cursor, "form_type");
        final int _cursorIndexOfSharedAccess = CursorUtil.getColumnIndexOrThrow(cursor, "shared_access");
        final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
        final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "logo_url");
        final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "background_image_url");
        final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
        final int _cursorIndexOfFormRedirectsAfterSubmit = CursorUtil.getColumnIndexOrThrow(cursor, "form_redirects_after_submit");
        final int _cursorIndexOfCopiedFrom = CursorUtil.getColumnIndexOrThrow(cursor, "copied_from");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfSuccessMessage = CursorUtil.getColumnIndexOrThrow(cursor, "success_message");
        final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "error_message");
        final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(cursor, "button_text");
        final int _cursorIndexOfLastSubmitTime = CursorUtil.getColumnIndexOrThrow(cursor, "last_submit_time");
        final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(cursor, "primary_email");
        final int _cursorIndexOfPublicRows = CursorUtil.getColumnIndexOrThrow(cursor, "public_rows");
        final int _cursorIndexOfPublicStats = CursorUtil.getColumnIndexOrThrow(cursor, "public_stats");
        final int _cursorIndexOfHasWatermark = CursorUtil.getColumnIndexOrThrow(cursor, "has_watermark");
        final int _cursorIndexOfSpreadsheetId = CursorUtil.getColumnIndexOrThrow(cursor, "spreadsheet_id");
        final int _cursorIndexOfSpreadsheetUrl = CursorUtil.getColumnIndexOrThrow(cursor, "spreadsheet_url");
        final int _cursorIndexOfLiveDashboardAddress = CursorUtil.getColumnIndexOrThrow(cursor, "live_dashboard_address");
        final int _cursorIndexOfLiveDashboardConfig = CursorUtil.getColumnIndexOrThrow(cursor, "live_dashboard_config");
        final int _cursorIndexOfSubmitCount = CursorUtil.getColumnIndexOrThrow(cursor, "submit_count");
        final int _cursorIndexOfVisitCount = CursorUtil.getColumnIndexOrThrow(cursor, "visit_count");
        final int _cursorIndexOfMaxSubmitCount = CursorUtil.getColumnIndexOrThrow(cursor, "max_submit_count");
        final int _cursorIndexOfSubmitStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "submit_start_time");
        final int _cursorIndexOfSubmitEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "submit_end_time");
        final int _cursorIndexOfNeedsLogin = CursorUtil.getColumnIndexOrThrow(cursor, "needs_login");
        final int _cursorIndexOfSendEmailsTo = CursorUtil.getColumnIndexOrThrow(cursor, "send_emails_to");
        final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(cursor, "time_limit");
        final int _cursorIndexOfSubmitEmailNotif = CursorUtil.getColumnIndexOrThrow(cursor, "submit_email_notif");
        final int _cursorIndexOfSendUserConfirm = CursorUtil.getColumnIndexOrThrow(cursor, "send_user_confirm");
        final int _cursorIndexOfSubmitPushNotif = CursorUtil.getColumnIndexOrThrow(cursor, "submit_push_notif");
        final int _cursorIndexOfIncludeDataOnRedirect = CursorUtil.getColumnIndexOrThrow(cursor, "include_data_on_redirect");
        final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "text_color");
        final int _cursorIndexOfFieldColor = CursorUtil.getColumnIndexOrThrow(cursor, "field_color");
        final int _cursorIndexOfButtonColor = CursorUtil.getColumnIndexOrThrow(cursor, "button_color");
        final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
        final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(cursor, "border_color");
        final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(cursor, "background_color");
        final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(cursor, "background_image");
        final int _cursorIndexOfSubmitTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "submit_text_color");
        final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(cursor, "theme_color");
        final int _cursorIndexOfThemeName = CursorUtil.getColumnIndexOrThrow(cursor, "theme_name");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(cursor, "active");
        final int _cursorIndexOfShowAnswers = CursorUtil.getColumnIndexOrThrow(cursor, "show_answers");
        final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(cursor, "show_title");
        final int _cursorIndexOfShuffleFields = CursorUtil.getColumnIndexOrThrow(cursor, "shuffle_fields");
        final int _cursorIndexOfShuffleChoices = CursorUtil.getColumnIndexOrThrow(cursor, "shuffle_choices");
        final int _cursorIndexOfFormCurrencyType = CursorUtil.getColumnIndexOrThrow(cursor, "form_currency_type");
        final int _cursorIndexOfShowCalculationsScoreResult = CursorUtil.getColumnIndexOrThrow(cursor, "show_calculations_score_result");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
        final int _cursorIndexOfThemeConfig = CursorUtil.getColumnIndexOrThrow(cursor, "theme_config");
        final int _cursorIndexOfFixedPaymentAmount = CursorUtil.getColumnIndexOrThrow(cursor, "fixed_payment_amount");
        final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(cursor, "payment_method");
        final int _cursorIndexOfFieldsList = CursorUtil.getColumnIndexOrThrow(cursor, "fields_list");
        final int _cursorIndexOfCustomJs = CursorUtil.getColumnIndexOrThrow(cursor, "custom_js");
        final int _cursorIndexOfCustomDomain = CursorUtil.getColumnIndexOrThrow(cursor, "custom_domain");
        final int _cursorIndexOfSubdomain = CursorUtil.getColumnIndexOrThrow(cursor, "subdomain");
        final int _cursorIndexOfCustomCss = CursorUtil.getColumnIndexOrThrow(cursor, "custom_css");
        final int _cursorIndexOfCategorySlug = CursorUtil.getColumnIndexOrThrow(cursor, "categoryslug");
        final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(cursor, "categorytitle");
        final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(cursor, "categorycolor");
        final int _cursorIndexOfCategorySharedAccess = CursorUtil.getColumnIndexOrThrow(cursor, "categoryshared_access");
        final int _cursorIndexOfCategoryParentCategory = CursorUtil.getColumnIndexOrThrow(cursor, "categoryparent_category");
        final int _cursorIndexOfCategorySubcategories = CursorUtil.getColumnIndexOrThrow(cursor, "categorysubcategories");
        // Sized from the page cursor's row count, so an empty page gives an empty list.
        final List<Form> _result = new ArrayList<Form>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Form _item;
          final String _tmpSlug;
          if (cursor.isNull(_cursorIndexOfSlug)) {
            _tmpSlug = null;
          } else {
            _tmpSlug = cursor.getString(_cursorIndexOfSlug);
          }
          final String _tmpCreated_at;
          if (cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreated_at = null;
          } else {
            _tmpCreated_at = cursor.getString(_cursorIndexOfCreatedAt);
          }
          final String _tmpUpdated_at;
          if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdated_at = null;
          } else {
            _tmpUpdated_at = cursor.getString(_cursorIndexOfUpdatedAt);
          }
          final Long _tmpUpdated_at_date;
          if (cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
            _tmpUpdated_at_date = null;
          } else {
            _tmpUpdated_at_date = cursor.getLong(_cursorIndexOfUpdatedAtDate);
          }
          final String _tmpForm_type;
          if (cursor.isNull(_cursorIndexOfFormType)) {
            _tmpForm_type = null;
          } else {
            _tmpForm_type = cursor.getString(_cursorIndexOfFormType);
          }
          // Every row here has NULL shared_access, because the SQL requires it, so this always
          // takes the null branch in this source.
          final String _tmpShared_access;
          if (cursor.isNull(_cursorIndexOfSharedAccess)) {
            _tmpShared_access = null;
          } else {
            _tmpShared_access = cursor.getString(_cursorIndexOfSharedAccess);
          }
          final String _tmpLogo;
          if (cursor.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = cursor.getString(_cursorIndexOfLogo);
          }
          final String _tmpLogo_url;
          if (cursor.isNull(_cursorIndexOfLogoUrl)) {
            _tmpLogo_url = null;
          } else {
            _tmpLogo_url = cursor.getString(_cursorIndexOfLogoUrl);
          }
          final String _tmpBackground_image_url;
          if (cursor.isNull(_cursorIndexOfBackgroundImageUrl)) {
            _tmpBackground_image_url = null;
          } else {
            _tmpBackground_image_url = cursor.getString(_cursorIndexOfBackgroundImageUrl);
          }
          final String _tmpThumbnail;
          if (cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmpThumbnail = null;
          } else {
            _tmpThumbnail = cursor.getString(_cursorIndexOfThumbnail);
          }
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpAddress;
          if (cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = cursor.getString(_cursorIndexOfAddress);
          }
          final String _tmpForm_redirects_after_submit;
          if (cursor.isNull(_cursorIndexOfFormRedirectsAfterSubmit)) {
            _tmpForm_redirects_after_submit = null;
          } else {
            _tmpForm_redirects_after_submit = cursor.getString(_cursorIndexOfFormRedirectsAfterSubmit);
          }
          final String _tmpCopied_from;
          if (cursor.isNull(_cursorIndexOfCopiedFrom)) {
            _tmpCopied_from = null;
          } else {
            _tmpCopied_from = cursor.getString(_cursorIndexOfCopiedFrom);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpSuccess_message;
          if (cursor.isNull(_cursorIndexOfSuccessMessage)) {
            _tmpSuccess_message = null;
          } else {
            _tmpSuccess_message = cursor.getString(_cursorIndexOfSuccessMessage);
          }
          final String _tmpError_message;
          if (cursor.isNull(_cursorIndexOfErrorMessage)) {
            _tmpError_message = null;
          } else {
            _tmpError_message = cursor.getString(_cursorIndexOfErrorMessage);
          }
          final String _tmpButton_text;
          if (cursor.isNull(_cursorIndexOfButtonText)) {
            _tmpButton_text = null;
          } else {
            _tmpButton_text = cursor.getString(_cursorIndexOfButtonText);
          }
          final String _tmpLast_submit_time;
          if (cursor.isNull(_cursorIndexOfLastSubmitTime)) {
            _tmpLast_submit_time = null;
          } else {
            _tmpLast_submit_time = cursor.getString(_cursorIndexOfLastSubmitTime);
          }
          final String _tmpPrimary_email;
          if (cursor.isNull(_cursorIndexOfPrimaryEmail)) {
            _tmpPrimary_email = null;
          } else {
            _tmpPrimary_email = cursor.getString(_cursorIndexOfPrimaryEmail);
          }
          // Booleans decode as in the other readers, with any nonzero integer read as true.
          final Boolean _tmpPublic_rows;
          final Integer _tmp;
          if (cursor.isNull(_cursorIndexOfPublicRows)) {
            _tmp = null;
          } else {
            _tmp = cursor.getInt(_cursorIndexOfPublicRows);
          }
          if (_tmp == null) {
            _tmpPublic_rows = null;
          } else {
            _tmpPublic_rows = _tmp != 0;
          }
          final Boolean _tmpPublic_stats;
          final Integer _tmp_1;
          if (cursor.isNull(_cursorIndexOfPublicStats)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getInt(_cursorIndexOfPublicStats);
          }
          if (_tmp_1 == null) {
            _tmpPublic_stats = null;
          } else {
            _tmpPublic_stats = _tmp_1 != 0;
          }
          final Boolean _tmpHas_watermark;
          final Integer _tmp_2;
          if (cursor.isNull(_cursorIndexOfHasWatermark)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getInt(_cursorIndexOfHasWatermark);
          }
          if (_tmp_2 == null) {
            _tmpHas_watermark = null;
          } else {
            _tmpHas_watermark = _tmp_2 != 0;
          }
          final String _tmpSpreadsheet_id;
          if (cursor.isNull(_cursorIndexOfSpreadsheetId)) {
            _tmpSpreadsheet_id = null;
          } else {
            _tmpSpreadsheet_id = cursor.getString(_cursorIndexOfSpreadsheetId);
          }
          final String _tmpSpreadsheet_url;
          if (cursor.isNull(_cursorIndexOfSpreadsheetUrl)) {
            _tmpSpreadsheet_url = null;
          } else {
            _tmpSpreadsheet_url = cursor.getString(_cursorIndexOfSpreadsheetUrl);
          }
          final String _tmpLive_dashboard_address;
          if (cursor.isNull(_cursorIndexOfLiveDashboardAddress)) {
            _tmpLive_dashboard_address = null;
          } else {
            _tmpLive_dashboard_address = cursor.getString(_cursorIndexOfLiveDashboardAddress);
          }
          final Object _tmpLive_dashboard_config;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfLiveDashboardConfig)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfLiveDashboardConfig);
          }
          _tmpLive_dashboard_config = __converters.fromJsonObject(_tmp_3);
          final int _tmpSubmit_count;
          _tmpSubmit_count = cursor.getInt(_cursorIndexOfSubmitCount);
          final int _tmpVisit_count;
          _tmpVisit_count = cursor.getInt(_cursorIndexOfVisitCount);
          final String _tmpMax_submit_count;
          if (cursor.isNull(_cursorIndexOfMaxSubmitCount)) {
            _tmpMax_submit_count = null;
          } else {
            _tmpMax_submit_count = cursor.getString(_cursorIndexOfMaxSubmitCount);
          }
          final String _tmpSubmit_start_time;
          if (cursor.isNull(_cursorIndexOfSubmitStartTime)) {
            _tmpSubmit_start_time = null;
          } else {
            _tmpSubmit_start_time = cursor.getString(_cursorIndexOfSubmitStartTime);
          }
          final String _tmpSubmit_end_time;
          if (cursor.isNull(_cursorIndexOfSubmitEndTime)) {
            _tmpSubmit_end_time = null;
          } else {
            _tmpSubmit_end_time = cursor.getString(_cursorIndexOfSubmitEndTime);
          }
          final Boolean _tmpNeeds_login;
          final Integer _tmp_4;
          if (cursor.isNull(_cursorIndexOfNeedsLogin)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getInt(_cursorIndexOfNeedsLogin);
          }
          if (_tmp_4 == null) {
            _tmpNeeds_login = null;
          } else {
            _tmpNeeds_login = _tmp_4 != 0;
          }
          final String _tmpSend_emails_to;
          if (cursor.isNull(_cursorIndexOfSendEmailsTo)) {
            _tmpSend_emails_to = null;
          } else {
            _tmpSend_emails_to = cursor.getString(_cursorIndexOfSendEmailsTo);
          }
          final String _tmpTime_limit;
          if (cursor.isNull(_cursorIndexOfTimeLimit)) {
            _tmpTime_limit = null;
          } else {
            _tmpTime_limit = cursor.getString(_cursorIndexOfTimeLimit);
          }
          final Boolean _tmpSubmit_email_notif;
          final Integer _tmp_5;
          if (cursor.isNull(_cursorIndexOfSubmitEmailNotif)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getInt(_cursorIndexOfSubmitEmailNotif);
          }
          if (_tmp_5 == null) {
            _tmpSubmit_email_notif = null;
          } else {
            _tmpSubmit_email_notif = _tmp_5 != 0;
          }
          final Boolean _tmpSend_user_confirm;
          final Integer _tmp_6;
          if (cursor.isNull(_cursorIndexOfSendUserConfirm)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getInt(_cursorIndexOfSendUserConfirm);
          }
          if (_tmp_6 == null) {
            _tmpSend_user_confirm = null;
          } else {
            _tmpSend_user_confirm = _tmp_6 != 0;
          }
          final Boolean _tmpSubmit_push_notif;
          final Integer _tmp_7;
          if (cursor.isNull(_cursorIndexOfSubmitPushNotif)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getInt(_cursorIndexOfSubmitPushNotif);
          }
          if (_tmp_7 == null) {
            _tmpSubmit_push_notif = null;
          } else {
            _tmpSubmit_push_notif = _tmp_7 != 0;
          }
          final Boolean _tmpInclude_data_on_redirect;
          final Integer _tmp_8;
          if (cursor.isNull(_cursorIndexOfIncludeDataOnRedirect)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getInt(_cursorIndexOfIncludeDataOnRedirect);
          }
          if (_tmp_8 == null) {
            _tmpInclude_data_on_redirect = null;
          } else {
            _tmpInclude_data_on_redirect = _tmp_8 != 0;
          }
          final String _tmpText_color;
          if (cursor.isNull(_cursorIndexOfTextColor)) {
            _tmpText_color = null;
          } else {
            _tmpText_color = cursor.getString(_cursorIndexOfTextColor);
          }
          final String _tmpField_color;
          if (cursor.isNull(_cursorIndexOfFieldColor)) {
            _tmpField_color = null;
          } else {
            _tmpField_color = cursor.getString(_cursorIndexOfFieldColor);
          }
          final String _tmpButton_color;
          if (cursor.isNull(_cursorIndexOfButtonColor)) {
            _tmpButton_color = null;
          } else {
            _tmpButton_color = cursor.getString(_cursorIndexOfButtonColor);
          }
          final Object _tmpOwner;
          final String _tmp_9;
          if (cursor.isNull(_cursorIndexOfOwner)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getString(_cursorIndexOfOwner);
          }
          _tmpOwner = __converters.fromJsonObject(_tmp_9);
          final String _tmpBorder_color;
          if (cursor.isNull(_cursorIndexOfBorderColor)) {
            _tmpBorder_color = null;
          } else {
            _tmpBorder_color = cursor.getString(_cursorIndexOfBorderColor);
          }
          final String _tmpBackground_color;
          if (cursor.isNull(_cursorIndexOfBackgroundColor)) {
            _tmpBackground_color = null;
          } else {
            _tmpBackground_color = cursor.getString(_cursorIndexOfBackgroundColor);
          }
          final String _tmpBackground_image;
          if (cursor.isNull(_cursorIndexOfBackgroundImage)) {
            _tmpBackground_image = null;
          } else {
            _tmpBackground_image = cursor.getString(_cursorIndexOfBackgroundImage);
          }
          final String _tmpSubmit_text_color;
          if (cursor.isNull(_cursorIndexOfSubmitTextColor)) {
            _tmpSubmit_text_color = null;
          } else {
            _tmpSubmit_text_color = cursor.getString(_cursorIndexOfSubmitTextColor);
          }
          final String _tmpTheme_color;
          if (cursor.isNull(_cursorIndexOfThemeColor)) {
            _tmpTheme_color = null;
          } else {
            _tmpTheme_color = cursor.getString(_cursorIndexOfThemeColor);
          }
          final String _tmpTheme_name;
          if (cursor.isNull(_cursorIndexOfThemeName)) {
            _tmpTheme_name = null;
          } else {
            _tmpTheme_name = cursor.getString(_cursorIndexOfThemeName);
          }
          final Boolean _tmpActive;
          final Integer _tmp_10;
          if (cursor.isNull(_cursorIndexOfActive)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getInt(_cursorIndexOfActive);
          }
          if (_tmp_10 == null) {
            _tmpActive = null;
          } else {
            _tmpActive = _tmp_10 != 0;
          }
          final Boolean _tmpShow_answers;
          final Integer _tmp_11;
          if (cursor.isNull(_cursorIndexOfShowAnswers)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = cursor.getInt(_cursorIndexOfShowAnswers);
          }
          if (_tmp_11 == null) {
            _tmpShow_answers = null;
          } else {
            _tmpShow_answers = _tmp_11 != 0;
          }
          final Boolean _tmpShow_title;
          final Integer _tmp_12;
          if (cursor.isNull(_cursorIndexOfShowTitle)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = cursor.getInt(_cursorIndexOfShowTitle);
          }
          if (_tmp_12 == null) {
            _tmpShow_title = null;
          } else {
            _tmpShow_title = _tmp_12 != 0;
          }
          final Boolean _tmpShuffle_fields;
          final Integer _tmp_13;
          if (cursor.isNull(_cursorIndexOfShuffleFields)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = cursor.getInt(_cursorIndexOfShuffleFields);
          }
          if (_tmp_13 == null) {
            _tmpShuffle_fields = null;
          } else {
            _tmpShuffle_fields = _tmp_13 != 0;
          }
          final Boolean _tmpShuffle_choices;
          final Integer _tmp_14;
          if (cursor.isNull(_cursorIndexOfShuffleChoices)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = cursor.getInt(_cursorIndexOfShuffleChoices);
          }
          if (_tmp_14 == null) {
            _tmpShuffle_choices = null;
          } else {
            _tmpShuffle_choices = _tmp_14 != 0;
          }
          final String _tmpForm_currency_type;
          if (cursor.isNull(_cursorIndexOfFormCurrencyType)) {
            _tmpForm_currency_type = null;
          } else {
            _tmpForm_currency_type = cursor.getString(_cursorIndexOfFormCurrencyType);
          }
          final Boolean _tmpShow_calculations_score_result;
          final Integer _tmp_15;
          if (cursor.isNull(_cursorIndexOfShowCalculationsScoreResult)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = cursor.getInt(_cursorIndexOfShowCalculationsScoreResult);
          }
          if (_tmp_15 == null) {
            _tmpShow_calculations_score_result = null;
          } else {
            _tmpShow_calculations_score_result = _tmp_15 != 0;
          }
          final ArrayList<Tag> _tmpTags;
          final String _tmp_16;
          if (cursor.isNull(_cursorIndexOfTags)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = cursor.getString(_cursorIndexOfTags);
          }
          _tmpTags = __converters.fromJsonTags(_tmp_16);
          final ThemeConfig _tmpTheme_config;
          final String _tmp_17;
          if (cursor.isNull(_cursorIndexOfThemeConfig)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = cursor.getString(_cursorIndexOfThemeConfig);
          }
          _tmpTheme_config = __converters.fromJsonThemeConfig(_tmp_17);
          final String _tmpFixed_payment_amount;
          if (cursor.isNull(_cursorIndexOfFixedPaymentAmount)) {
            _tmpFixed_payment_amount = null;
          } else {
            _tmpFixed_payment_amount = cursor.getString(_cursorIndexOfFixedPaymentAmount);
          }
          final Object _tmpPayment_method;
          final String _tmp_18;
          if (cursor.isNull(_cursorIndexOfPaymentMethod)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = cursor.getString(_cursorIndexOfPaymentMethod);
          }
          _tmpPayment_method = __converters.fromJsonObject(_tmp_18);
          final ArrayList<Fields> _tmpFields_list;
          final String _tmp_19;
          if (cursor.isNull(_cursorIndexOfFieldsList)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = cursor.getString(_cursorIndexOfFieldsList);
          }
          _tmpFields_list = __converters.fromJsonFields(_tmp_19);
          final String _tmpCustom_js;
          if (cursor.isNull(_cursorIndexOfCustomJs)) {
            _tmpCustom_js = null;
          } else {
            _tmpCustom_js = cursor.getString(_cursorIndexOfCustomJs);
          }
          final String _tmpCustom_domain;
          if (cursor.isNull(_cursorIndexOfCustomDomain)) {
            _tmpCustom_domain = null;
          } else {
            _tmpCustom_domain = cursor.getString(_cursorIndexOfCustomDomain);
          }
          final String _tmpSubdomain;
          if (cursor.isNull(_cursorIndexOfSubdomain)) {
            _tmpSubdomain = null;
          } else {
            _tmpSubdomain = cursor.getString(_cursorIndexOfSubdomain);
          }
          final String _tmpCustom_css;
          if (cursor.isNull(_cursorIndexOfCustomCss)) {
            _tmpCustom_css = null;
          } else {
            _tmpCustom_css = cursor.getString(_cursorIndexOfCustomCss);
          }
          final Category _tmpCategory;
          // As in getFormsByCategory, the categoryslug filter guarantees a non-NULL categoryslug,
          // so a Category is always built here.
          if (!(cursor.isNull(_cursorIndexOfCategorySlug) && cursor.isNull(_cursorIndexOfCategoryTitle) && cursor.isNull(_cursorIndexOfCategoryColor) && cursor.isNull(_cursorIndexOfCategorySharedAccess) && cursor.isNull(_cursorIndexOfCategoryParentCategory) && cursor.isNull(_cursorIndexOfCategorySubcategories))) {
            final String _tmpSlug_1;
            if (cursor.isNull(_cursorIndexOfCategorySlug)) {
              _tmpSlug_1 = null;
            } else {
              _tmpSlug_1 = cursor.getString(_cursorIndexOfCategorySlug);
            }
            final String _tmpTitle_1;
            if (cursor.isNull(_cursorIndexOfCategoryTitle)) {
              _tmpTitle_1 = null;
            } else {
              _tmpTitle_1 = cursor.getString(_cursorIndexOfCategoryTitle);
            }
            final String _tmpColor;
            if (cursor.isNull(_cursorIndexOfCategoryColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = cursor.getString(_cursorIndexOfCategoryColor);
            }
            final String _tmpShared_access_1;
            if (cursor.isNull(_cursorIndexOfCategorySharedAccess)) {
              _tmpShared_access_1 = null;
            } else {
              _tmpShared_access_1 = cursor.getString(_cursorIndexOfCategorySharedAccess);
            }
            final Object _tmpParent_category;
            final String _tmp_20;
            if (cursor.isNull(_cursorIndexOfCategoryParentCategory)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = cursor.getString(_cursorIndexOfCategoryParentCategory);
            }
            _tmpParent_category = __converters.fromJsonObject(_tmp_20);
            final ArrayList<Category> _tmpSubcategories;
            final String _tmp_21;
            if (cursor.isNull(_cursorIndexOfCategorySubcategories)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = cursor.getString(_cursorIndexOfCategorySubcategories);
            }
            _tmpSubcategories = __converters.fromJsonCategories(_tmp_21);
            _tmpCategory = new Category(_tmpSlug_1,_tmpTitle_1,_tmpColor,_tmpShared_access_1,_tmpParent_category,_tmpSubcategories);
          } else {
            _tmpCategory = null;
          }
          // Each page row becomes a new Form with the same constructor order as the other readers.
          _item = new Form(_tmpSlug,_tmpCreated_at,_tmpUpdated_at,_tmpUpdated_at_date,_tmpForm_type,_tmpShared_access,_tmpLogo,_tmpLogo_url,_tmpBackground_image_url,_tmpThumbnail,_tmpTitle,_tmpAddress,_tmpForm_redirects_after_submit,_tmpCopied_from,_tmpDescription,_tmpSuccess_message,_tmpError_message,_tmpButton_text,_tmpLast_submit_time,_tmpPrimary_email,_tmpPublic_rows,_tmpPublic_stats,_tmpHas_watermark,_tmpSpreadsheet_id,_tmpSpreadsheet_url,_tmpLive_dashboard_address,_tmpLive_dashboard_config,_tmpSubmit_count,_tmpVisit_count,_tmpMax_submit_count,_tmpSubmit_start_time,_tmpSubmit_end_time,_tmpNeeds_login,_tmpSend_emails_to,_tmpTime_limit,_tmpSubmit_email_notif,_tmpSend_user_confirm,_tmpSubmit_push_notif,_tmpInclude_data_on_redirect,_tmpText_color,_tmpField_color,_tmpButton_color,_tmpOwner,_tmpBorder_color,_tmpBackground_color,_tmpBackground_image,_tmpSubmit_text_color,_tmpTheme_color,_tmpTheme_name,_tmpActive,_tmpShow_answers,_tmpShow_title,_tmpShuffle_fields,_tmpShuffle_choices,_tmpForm_currency_type,_tmpShow_calculations_score_result,_tmpCategory,_tmpTags,_tmpTheme_config,_tmpFixed_payment_amount,_tmpPayment_method,_tmpFields_list,_tmpCustom_js,_tmpCustom_domain,_tmpSubdomain,_tmpCustom_css);
          _result.add(_item);
        }
        // The list holds only this page's rows. Neighbouring pages come from later convertRows
        // calls.
        return _result;
      }
    };
}

  /**
   * Returns a paged source of the forms whose shared_access is not NULL, with no category filter.
   * Together with getFormsByCategoryPaged it splits the table on that one column.
   */
  @Override
  public PagingSource<Integer, Form> getAllFormsPaged() {
    // `is not null` is true for any stored value, including an empty string. There is no ORDER BY,
    // so pages follow SQLite's row order.
    final String _sql = "SELECT * FROM Form  WHERE  shared_access is not null ";
    // No placeholder in this SQL, so RoomSQLiteQuery.acquire gets 0 and no argument is set before handing the
    // statement to LimitOffsetPagingSource.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement and table name go to LimitOffsetPagingSource, and rows are converted only when LimitOffsetPagingSource calls convertRows.
    return new LimitOffsetPagingSource<Form>(_statement, __db, "Form") {
      @Override
      public List<Form> convertRows(Cursor cursor) {
        // Column positions are resolved on the page cursor each time convertRows runs, as in the
        // other paged readers.
        final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
        final int _cursorIndexOfUpdatedAtDate = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at_date");
        final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(cursor, "form_type");
        final int _cursorIndexOfSharedAccess = CursorUtil.getColumnIndexOrThrow(cursor, "shared_access");
        final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
        final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "logo_url");
        final int _cursorIndexOfBackgroundImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "background_image_url");
        final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
        final int _cursorIndexOfFormRedirectsAfterSubmit = CursorUtil.getColumnIndexOrThrow(cursor, "form_redirects_after_submit");
        final int _cursorIndexOfCopiedFrom = CursorUtil.getColumnIndexOrThrow(cursor, "copied_from");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfSuccessMessage = CursorUtil.getColumnIndexOrThrow(cursor, "success_message");
        final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(cursor, "error_message");
        final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(cursor, "button_text");
        final int _cursorIndexOfLastSubmitTime = CursorUtil.getColumnIndexOrThrow(cursor, "last_submit_time");
        final int _cursorIndexOfPrimaryEmail = CursorUtil.getColumnIndexOrThrow(cursor, "primary_email");
        final int _cursorIndexOfPublicRows = CursorUtil.getColumnIndexOrThrow(cursor, "public_rows");
        final int _cursorIndexOfPublicStats = CursorUtil.getColumnIndexOrThrow(cursor, "public_stats");
        final int _cursorIndexOfHasWatermark = CursorUtil.getColumnIndexOrThrow(cursor, "has_watermark");
        final int _cursorIndexOfSpreadsheetId = CursorUtil.getColumnIndexOrThrow(cursor, "spreadsheet_id");
        final int _cursorIndexOfSpreadsheetUrl = CursorUtil.getColumnIndexOrThrow(cursor, "spreadsheet_url");
        final int _cursorIndexOfLiveDashboardAddress = CursorUtil.getColumnIndexOrThrow(cursor, "live_dashboard_address");
        final int _cursorIndexOfLiveDashboardConfig = CursorUtil.getColumnIndexOrThrow(cursor, "live_dashboard_config");
        final int _cursorIndexOfSubmitCount = CursorUtil.getColumnIndexOrThrow(cursor, "submit_count");
        final int _cursorIndexOfVisitCount = CursorUtil.getColumnIndexOrThrow(cursor, "visit_count");
        final int _cursorIndexOfMaxSubmitCount = CursorUtil.getColumnIndexOrThrow(cursor, "max_submit_count");
        final int _cursorIndexOfSubmitStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "submit_start_time");
        final int _cursorIndexOfSubmitEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "submit_end_time");
        final int _cursorIndexOfNeedsLogin = CursorUtil.getColumnIndexOrThrow(cursor, "needs_login");
        final int _cursorIndexOfSendEmailsTo = CursorUtil.getColumnIndexOrThrow(cursor, "send_emails_to");
        final int _cursorIndexOfTimeLimit = CursorUtil.getColumnIndexOrThrow(cursor, "time_limit");
        final int _cursorIndexOfSubmitEmailNotif = CursorUtil.getColumnIndexOrThrow(cursor, "submit_email_notif");
        final int _cursorIndexOfSendUserConfirm = CursorUtil.getColumnIndexOrThrow(cursor, "send_user_confirm");
        final int _cursorIndexOfSubmitPushNotif = CursorUtil.getColumnIndexOrThrow(cursor, "submit_push_notif");
        final int _cursorIndexOfIncludeDataOnRedirect = CursorUtil.getColumnIndexOrThrow(cursor, "include_data_on_redirect");
        final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "text_color");
        final int _cursorIndexOfFieldColor = CursorUtil.getColumnIndexOrThrow(cursor, "field_color");
        final int _cursorIndexOfButtonColor = CursorUtil.getColumnIndexOrThrow(cursor, "button_color");
        final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
        final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(cursor, "border_color");
        final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(cursor, "background_color");
        final int _cursorIndexOfBackgroundImage = CursorUtil.getColumnIndexOrThrow(cursor, "background_image");
        final int _cursorIndexOfSubmitTextColor = CursorUtil.getColumnIndexOrThrow(cursor, "submit_text_color");
        final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(cursor, "theme_color");
        final int _cursorIndexOfThemeName = CursorUtil.getColumnIndexOrThrow(cursor, "theme_name");
        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(cursor, "active");
        final int _cursorIndexOfShowAnswers = CursorUtil.getColumnIndexOrThrow(cursor, "show_answers");
        final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(cursor, "show_title");
        final int _cursorIndexOfShuffleFields = CursorUtil.getColumnIndexOrThrow(cursor, "shuffle_fields");
        final int _cursorIndexOfShuffleChoices = CursorUtil.getColumnIndexOrThrow(cursor, "shuffle_choices");
        final int _cursorIndexOfFormCurrencyType = CursorUtil.getColumnIndexOrThrow(cursor, "form_currency_type");
        final int _cursorIndexOfShowCalculationsScoreResult = CursorUtil.getColumnIndexOrThrow(cursor, "show_calculations_score_result");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
        final int _cursorIndexOfThemeConfig = CursorUtil.getColumnIndexOrThrow(cursor, "theme_config");
        final int _cursorIndexOfFixedPaymentAmount = CursorUtil.getColumnIndexOrThrow(cursor, "fixed_payment_amount");
        final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(cursor, "payment_method");
        final int _cursorIndexOfFieldsList = CursorUtil.getColumnIndexOrThrow(cursor, "fields_list");
        final int _cursorIndexOfCustomJs = CursorUtil.getColumnIndexOrThrow(cursor, "custom_js");
        final int _cursorIndexOfCustomDomain = CursorUtil.getColumnIndexOrThrow(cursor, "custom_domain");
        final int _cursorIndexOfSubdomain = CursorUtil.getColumnIndexOrThrow(cursor, "subdomain");
        final int _cursorIndexOfCustomCss = CursorUtil.getColumnIndexOrThrow(cursor, "custom_css");
        final int _cursorIndexOfCategorySlug = CursorUtil.getColumnIndexOrThrow(cursor, "categoryslug");
        final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(cursor, "categorytitle");
        final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(cursor, "categorycolor");
        final int _cursorIndexOfCategorySharedAccess = CursorUtil.getColumnIndexOrThrow(cursor, "categoryshared_access");
        final int _cursorIndexOfCategoryParentCategory = CursorUtil.getColumnIndexOrThrow(cursor, "categoryparent_category");
        final int _cursorIndexOfCategorySubcategories = CursorUtil.getColumnIndexOrThrow(cursor, "categorysubcategories");
        // Sized from the page cursor's row count. An empty page gives an empty list.
        final List<Form> _result = new ArrayList<Form>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Form _item;
          final String _tmpSlug;
          if (cursor.isNull(_cursorIndexOfSlug)) {
            _tmpSlug = null;
          } else {
            _tmpSlug = cursor.getString(_cursorIndexOfSlug);
          }
          final String _tmpCreated_at;
          if (cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreated_at = null;
          } else {
            _tmpCreated_at = cursor.getString(_cursorIndexOfCreatedAt);
          }
          final String _tmpUpdated_at;
          if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdated_at = null;
          } else {
            _tmpUpdated_at = cursor.getString(_cursorIndexOfUpdatedAt);
          }
          final Long _tmpUpdated_at_date;
          if (cursor.isNull(_cursorIndexOfUpdatedAtDate)) {
            _tmpUpdated_at_date = null;
          } else {
            _tmpUpdated_at_date = cursor.getLong(_cursorIndexOfUpdatedAtDate);
          }
          final String _tmpForm_type;
          if (cursor.isNull(_cursorIndexOfFormType)) {
            _tmpForm_type = null;
          } else {
            _tmpForm_type = cursor.getString(_cursorIndexOfFormType);
          }
          // The SQL only admits rows with a value here, so shared_access always takes the
          // getString branch in this source.
          final String _tmpShared_access;
          if (cursor.isNull(_cursorIndexOfSharedAccess)) {
            _tmpShared_access = null;
          } else {
            _tmpShared_access = cursor.getString(_cursorIndexOfSharedAccess);
          }
          final String _tmpLogo;
          if (cursor.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = cursor.getString(_cursorIndexOfLogo);
          }
          final String _tmpLogo_url;
          if (cursor.isNull(_cursorIndexOfLogoUrl)) {
            _tmpLogo_url = null;
          } else {
            _tmpLogo_url = cursor.getString(_cursorIndexOfLogoUrl);
          }
          final String _tmpBackground_image_url;
          if (cursor.isNull(_cursorIndexOfBackgroundImageUrl)) {
            _tmpBackground_image_url = null;
          } else {
            _tmpBackground_image_url = cursor.getString(_cursorIndexOfBackgroundImageUrl);
          }
          final String _tmpThumbnail;
          if (cursor.isNull(_cursorIndexOfThumbnail)) {
            _tmpThumbnail = null;
          } else {
            _tmpThumbnail = cursor.getString(_cursorIndexOfThumbnail);
          }
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpAddress;
          if (cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = cursor.getString(_cursorIndexOfAddress);
          }
          final String _tmpForm_redirects_after_submit;
          if (cursor.isNull(_cursorIndexOfFormRedirectsAfterSubmit)) {
            _tmpForm_redirects_after_submit = null;
          } else {
            _tmpForm_redirects_after_submit = cursor.getString(_cursorIndexOfFormRedirectsAfterSubmit);
          }
          final String _tmpCopied_from;
          if (cursor.isNull(_cursorIndexOfCopiedFrom)) {
            _tmpCopied_from = null;
          } else {
            _tmpCopied_from = cursor.getString(_cursorIndexOfCopiedFrom);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpSuccess_message;
          if (cursor.isNull(_cursorIndexOfSuccessMessage)) {
            _tmpSuccess_message = null;
          } else {
            _tmpSuccess_message = cursor.getString(_cursorIndexOfSuccessMessage);
          }
          final String _tmpError_message;
          if (cursor.isNull(_cursorIndexOfErrorMessage)) {
            _tmpError_message = null;
          } else {
            _tmpError_message = cursor.getString(_cursorIndexOfErrorMessage);
          }
          final String _tmpButton_text;
          if (cursor.isNull(_cursorIndexOfButtonText)) {
            _tmpButton_text = null;
          } else {
            _tmpButton_text = cursor.getString(_cursorIndexOfButtonText);
          }
          final String _tmpLast_submit_time;
          if (cursor.isNull(_cursorIndexOfLastSubmitTime)) {
            _tmpLast_submit_time = null;
          } else {
            _tmpLast_submit_time = cursor.getString(_cursorIndexOfLastSubmitTime);
          }
          final String _tmpPrimary_email;
          if (cursor.isNull(_cursorIndexOfPrimaryEmail)) {
            _tmpPrimary_email = null;
          } else {
            _tmpPrimary_email = cursor.getString(_cursorIndexOfPrimaryEmail);
          }
          // Booleans decode as in every other reader: NULL gives null, 0 gives false, and anything
          // else gives true.
          final Boolean _tmpPublic_rows;
          final Integer _tmp;
          if (cursor.isNull(_cursorIndexOfPublicRows)) {
            _tmp = null;
          } else {
            _tmp = cursor.getInt(_cursorIndexOfPublicRows);
          }
          if (_tmp == null) {
            _tmpPublic_rows = null;
          } else {
            _tmpPublic_rows = _tmp != 0;
          }
          final Boolean _tmpPublic_stats;
          final Integer _tmp_1;
          if (cursor.isNull(_cursorIndexOfPublicStats)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getInt(_cursorIndexOfPublicStats);
          }
          if (_tmp_1 == null) {
            _tmpPublic_stats = null;
          } else {
            _tmpPublic_stats = _tmp_1 != 0;
          }
          final Boolean _tmpHas_watermark;
          final Integer _tmp_2;
          if (cursor.isNull(_cursorIndexOfHasWatermark)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getInt(_cursorIndexOfHasWatermark);
          }
          if (_tmp_2 == null) {
            _tmpHas_watermark = null;
          } else {
            _tmpHas_watermark = _tmp_2 != 0;
          }
          final String _tmpSpreadsheet_id;
          if (cursor.isNull(_cursorIndexOfSpreadsheetId)) {
            _tmpSpreadsheet_id = null;
          } else {
            _tmpSpreadsheet_id = cursor.getString(_cursorIndexOfSpreadsheetId);
          }
          final String _tmpSpreadsheet_url;
          if (cursor.isNull(_cursorIndexOfSpreadsheetUrl)) {
            _tmpSpreadsheet_url = null;
          } else {
            _tmpSpreadsheet_url = cursor.getString(_cursorIndexOfSpreadsheetUrl);
          }
          final String _tmpLive_dashboard_address;
          if (cursor.isNull(_cursorIndexOfLiveDashboardAddress)) {
            _tmpLive_dashboard_address = null;
          } else {
            _tmpLive_dashboard_address = cursor.getString(_cursorIndexOfLiveDashboardAddress);
          }
          final Object _tmpLive_dashboard_config;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfLiveDashboardConfig)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfLiveDashboardConfig);
          }
          _tmpLive_dashboard_config = __converters.fromJsonObject(_tmp_3);
          final int _tmpSubmit_count;
          _tmpSubmit_count = cursor.getInt(_cursorIndexOfSubmitCount);
          final int _tmpVisit_count;
          _tmpVisit_count = cursor.getInt(_cursorIndexOfVisitCount);
          final String _tmpMax_submit_count;
          if (cursor.isNull(_cursorIndexOfMaxSubmitCount)) {
            _tmpMax_submit_count = null;
          } else {
            _tmpMax_submit_count = cursor.getString(_cursorIndexOfMaxSubmitCount);
          }
          final String _tmpSubmit_start_time;
          if (cursor.isNull(_cursorIndexOfSubmitStartTime)) {
            _tmpSubmit_start_time = null;
          } else {
            _tmpSubmit_start_time = cursor.getString(_cursorIndexOfSubmitStartTime);
          }
          final String _tmpSubmit_end_time;
          if (cursor.isNull(_cursorIndexOfSubmitEndTime)) {
            _tmpSubmit_end_time = null;
          } else {
            _tmpSubmit_end_time = cursor.getString(_cursorIndexOfSubmitEndTime);
          }
          final Boolean _tmpNeeds_login;
          final Integer _tmp_4;
          if (cursor.isNull(_cursorIndexOfNeedsLogin)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getInt(_cursorIndexOfNeedsLogin);
          }
          if (_tmp_4 == null) {
            _tmpNeeds_login = null;
          } else {
            _tmpNeeds_login = _tmp_4 != 0;
          }
          final String _tmpSend_emails_to;
          if (cursor.isNull(_cursorIndexOfSendEmailsTo)) {
            _tmpSend_emails_to = null;
          } else {
            _tmpSend_emails_to = cursor.getString(_cursorIndexOfSendEmailsTo);
          }
          final String _tmpTime_limit;
          if (cursor.isNull(_cursorIndexOfTimeLimit)) {
            _tmpTime_limit = null;
          } else {
            _tmpTime_limit = cursor.getString(_cursorIndexOfTimeLimit);
          }
          final Boolean _tmpSubmit_email_notif;
          final Integer _tmp_5;
          if (cursor.isNull(_cursorIndexOfSubmitEmailNotif)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getInt(_cursorIndexOfSubmitEmailNotif);
          }
          if (_tmp_5 == null) {
            _tmpSubmit_email_notif = null;
          } else {
            _tmpSubmit_email_notif = _tmp_5 != 0;
          }
          final Boolean _tmpSend_user_confirm;
          final Integer _tmp_6;
          if (cursor.isNull(_cursorIndexOfSendUserConfirm)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getInt(_cursorIndexOfSendUserConfirm);
          }
          if (_tmp_6 == null) {
            _tmpSend_user_confirm = null;
          } else {
            _tmpSend_user_confirm = _tmp_6 != 0;
          }
          final Boolean _tmpSubmit_push_notif;
          final Integer _tmp_7;
          if (cursor.isNull(_cursorIndexOfSubmitPushNotif)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getInt(_cursorIndexOfSubmitPushNotif);
          }
          if (_tmp_7 == null) {
            _tmpSubmit_push_notif = null;
          } else {
            _tmpSubmit_push_notif = _tmp_7 != 0;
          }
          final Boolean _tmpInclude_data_on_redirect;
          final Integer _tmp_8;
          if (cursor.isNull(_cursorIndexOfIncludeDataOnRedirect)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getInt(_cursorIndexOfIncludeDataOnRedirect);
          }
          if (_tmp_8 == null) {
            _tmpInclude_data_on_redirect = null;
          } else {
            _tmpInclude_data_on_redirect = _tmp_8 != 0;
          }
          final String _tmpText_color;
          if (cursor.isNull(_cursorIndexOfTextColor)) {
            _tmpText_color = null;
          } else {
            _tmpText_color = cursor.getString(_cursorIndexOfTextColor);
          }
          final String _tmpField_color;
          if (cursor.isNull(_cursorIndexOfFieldColor)) {
            _tmpField_color = null;
          } else {
            _tmpField_color = cursor.getString(_cursorIndexOfFieldColor);
          }
          final String _tmpButton_color;
          if (cursor.isNull(_cursorIndexOfButtonColor)) {
            _tmpButton_color = null;
          } else {
            _tmpButton_color = cursor.getString(_cursorIndexOfButtonColor);
          }
          final Object _tmpOwner;
          final String _tmp_9;
          if (cursor.isNull(_cursorIndexOfOwner)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getString(_cursorIndexOfOwner);
          }
          _tmpOwner = __converters.fromJsonObject(_tmp_9);
          final String _tmpBorder_color;
          if (cursor.isNull(_cursorIndexOfBorderColor)) {
            _tmpBorder_color = null;
          } else {
            _tmpBorder_color = cursor.getString(_cursorIndexOfBorderColor);
          }
          final String _tmpBackground_color;
          if (cursor.isNull(_cursorIndexOfBackgroundColor)) {
            _tmpBackground_color = null;
          } else {
            _tmpBackground_color = cursor.getString(_cursorIndexOfBackgroundColor);
          }
          final String _tmpBackground_image;
          if (cursor.isNull(_cursorIndexOfBackgroundImage)) {
            _tmpBackground_image = null;
          } else {
            _tmpBackground_image = cursor.getString(_cursorIndexOfBackgroundImage);
          }
          final String _tmpSubmit_text_color;
          if (cursor.isNull(_cursorIndexOfSubmitTextColor)) {
            _tmpSubmit_text_color = null;
          } else {
            _tmpSubmit_text_color = cursor.getString(_cursorIndexOfSubmitTextColor);
          }
          final String _tmpTheme_color;
          if (cursor.isNull(_cursorIndexOfThemeColor)) {
            _tmpTheme_color = null;
          } else {
            _tmpTheme_color = cursor.getString(_cursorIndexOfThemeColor);
          }
          final String _tmpTheme_name;
          if (cursor.isNull(_cursorIndexOfThemeName)) {
            _tmpTheme_name = null;
          } else {
            _tmpTheme_name = cursor.getString(_cursorIndexOfThemeName);
          }
          final Boolean _tmpActive;
          final Integer _tmp_10;
          if (cursor.isNull(_cursorIndexOfActive)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getInt(_cursorIndexOfActive);
          }
          if (_tmp_10 == null) {
            _tmpActive = null;
          } else {
            _tmpActive = _tmp_10 != 0;
          }
          final Boolean _tmpShow_answers;
          final Integer _tmp_11;
          if (cursor.isNull(_cursorIndexOfShowAnswers)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = cursor.getInt(_cursorIndexOfShowAnswers);
          }
          if (_tmp_11 == null) {
            _tmpShow_answers = null;
          } else {
            _tmpShow_answers = _tmp_11 != 0;
          }
          final Boolean _tmpShow_title;
          final Integer _tmp_12;
          if (cursor.isNull(_cursorIndexOfShowTitle)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = cursor.getInt(_cursorIndexOfShowTitle);
          }
          if (_tmp_12 == null) {
            _tmpShow_title = null;
          } else {
            _tmpShow_title = _tmp_12 != 0;
          }
          final Boolean _tmpShuffle_fields;
          final Integer _tmp_13;
          if (cursor.isNull(_cursorIndexOfShuffleFields)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = cursor.getInt(_cursorIndexOfShuffleFields);
          }
          if (_tmp_13 == null) {
            _tmpShuffle_fields = null;
          } else {
            _tmpShuffle_fields = _tmp_13 != 0;
          }
          final Boolean _tmpShuffle_choices;
          final Integer _tmp_14;
          if (cursor.isNull(_cursorIndexOfShuffleChoices)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = cursor.getInt(_cursorIndexOfShuffleChoices);
          }
          if (_tmp_14 == null) {
            _tmpShuffle_choices = null;
          } else {
            _tmpShuffle_choices = _tmp_14 != 0;
          }
          final String _tmpForm_currency_type;
          if (cursor.isNull(_cursorIndexOfFormCurrencyType)) {
            _tmpForm_currency_type = null;
          } else {
            _tmpForm_currency_type = cursor.getString(_cursorIndexOfFormCurrencyType);
          }
          final Boolean _tmpShow_calculations_score_result;
          final Integer _tmp_15;
          if (cursor.isNull(_cursorIndexOfShowCalculationsScoreResult)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = cursor.getInt(_cursorIndexOfShowCalculationsScoreResult);
          }
          if (_tmp_15 == null) {
            _tmpShow_calculations_score_result = null;
          } else {
            _tmpShow_calculations_score_result = _tmp_15 != 0;
          }
          final ArrayList<Tag> _tmpTags;
          final String _tmp_16;
          if (cursor.isNull(_cursorIndexOfTags)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = cursor.getString(_cursorIndexOfTags);
          }
          _tmpTags = __converters.fromJsonTags(_tmp_16);
          final ThemeConfig _tmpTheme_config;
          final String _tmp_17;
          if (cursor.isNull(_cursorIndexOfThemeConfig)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = cursor.getString(_cursorIndexOfThemeConfig);
          }
          _tmpTheme_config = __converters.fromJsonThemeConfig(_tmp_17);
          final String _tmpFixed_payment_amount;
          if (cursor.isNull(_cursorIndexOfFixedPaymentAmount)) {
            _tmpFixed_payment_amount = null;
          } else {
            _tmpFixed_payment_amount = cursor.getString(_cursorIndexOfFixedPaymentAmount);
          }
          final Object _tmpPayment_method;
          final String _tmp_18;
          if (cursor.isNull(_cursorIndexOfPaymentMethod)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = cursor.getString(_cursorIndexOfPaymentMethod);
          }
          _tmpPayment_method = __converters.fromJsonObject(_tmp_18);
          final ArrayList<Fields> _tmpFields_list;
          final String _tmp_19;
          if (cursor.isNull(_cursorIndexOfFieldsList)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = cursor.getString(_cursorIndexOfFieldsList);
          }
          _tmpFields_list = __converters.fromJsonFields(_tmp_19);
          final String _tmpCustom_js;
          if (cursor.isNull(_cursorIndexOfCustomJs)) {
            _tmpCustom_js = null;
          } else {
            _tmpCustom_js = cursor.getString(_cursorIndexOfCustomJs);
          }
          final String _tmpCustom_domain;
          if (cursor.isNull(_cursorIndexOfCustomDomain)) {
            _tmpCustom_domain = null;
          } else {
            _tmpCustom_domain = cursor.getString(_cursorIndexOfCustomDomain);
          }
          final String _tmpSubdomain;
          if (cursor.isNull(_cursorIndexOfSubdomain)) {
            _tmpSubdomain = null;
          } else {
            _tmpSubdomain = cursor.getString(_cursorIndexOfSubdomain);
          }
          final String _tmpCustom_css;
          if (cursor.isNull(_cursorIndexOfCustomCss)) {
            _tmpCustom_css = null;
          } else {
            _tmpCustom_css = cursor.getString(_cursorIndexOfCustomCss);
          }
          final Category _tmpCategory;
          // Unlike the two category sources, this query does not filter on categoryslug, so both
          // branches occur here and a form may come back with a null category.
          if (!(cursor.isNull(_cursorIndexOfCategorySlug) && cursor.isNull(_cursorIndexOfCategoryTitle) && cursor.isNull(_cursorIndexOfCategoryColor) && cursor.isNull(_cursorIndexOfCategorySharedAccess) && cursor.isNull(_cursorIndexOfCategoryParentCategory) && cursor.isNull(_cursorIndexOfCategorySubcategories))) {
            final String _tmpSlug_1;
            if (cursor.isNull(_cursorIndexOfCategorySlug)) {
              _tmpSlug_1 = null;
            } else {
              _tmpSlug_1 = cursor.getString(_cursorIndexOfCategorySlug);
            }
            final String _tmpTitle_1;
            if (cursor.isNull(_cursorIndexOfCategoryTitle)) {
              _tmpTitle_1 = null;
            } else {
              _tmpTitle_1 = cursor.getString(_cursorIndexOfCategoryTitle);
            }
            final String _tmpColor;
            if (cursor.isNull(_cursorIndexOfCategoryColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = cursor.getString(_cursorIndexOfCategoryColor);
            }
            final String _tmpShared_access_1;
            if (cursor.isNull(_cursorIndexOfCategorySharedAccess)) {
              _tmpShared_access_1 = null;
            } else {
              _tmpShared_access_1 = cursor.getString(_cursorIndexOfCategorySharedAccess);
            }
            final Object _tmpParent_category;
            final String _tmp_20;
            if (cursor.isNull(_cursorIndexOfCategoryParentCategory)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = cursor.getString(_cursorIndexOfCategoryParentCategory);
            }
            _tmpParent_category = __converters.fromJsonObject(_tmp_20);
            final ArrayList<Category> _tmpSubcategories;
            final String _tmp_21;
            if (cursor.isNull(_cursorIndexOfCategorySubcategories)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = cursor.getString(_cursorIndexOfCategorySubcategories);
            }
            _tmpSubcategories = __converters.fromJsonCategories(_tmp_21);
            _tmpCategory = new Category(_tmpSlug_1,_tmpTitle_1,_tmpColor,_tmpShared_access_1,_tmpParent_category,_tmpSubcategories);
          } else {
            _tmpCategory = null;
          }
          // Same constructor order as the other readers, with the category placed between
          // show_calculations_score_result and tags.
          _item = new Form(_tmpSlug,_tmpCreated_at,_tmpUpdated_at,_tmpUpdated_at_date,_tmpForm_type,_tmpShared_access,_tmpLogo,_tmpLogo_url,_tmpBackground_image_url,_tmpThumbnail,_tmpTitle,_tmpAddress,_tmpForm_redirects_after_submit,_tmpCopied_from,_tmpDescription,_tmpSuccess_message,_tmpError_message,_tmpButton_text,_tmpLast_submit_time,_tmpPrimary_email,_tmpPublic_rows,_tmpPublic_stats,_tmpHas_watermark,_tmpSpreadsheet_id,_tmpSpreadsheet_url,_tmpLive_dashboard_address,_tmpLive_dashboard_config,_tmpSubmit_count,_tmpVisit_count,_tmpMax_submit_count,_tmpSubmit_start_time,_tmpSubmit_end_time,_tmpNeeds_login,_tmpSend_emails_to,_tmpTime_limit,_tmpSubmit_email_notif,_tmpSend_user_confirm,_tmpSubmit_push_notif,_tmpInclude_data_on_redirect,_tmpText_color,_tmpField_color,_tmpButton_color,_tmpOwner,_tmpBorder_color,_tmpBackground_color,_tmpBackground_image,_tmpSubmit_text_color,_tmpTheme_color,_tmpTheme_name,_tmpActive,_tmpShow_answers,_tmpShow_title,_tmpShuffle_fields,_tmpShuffle_choices,_tmpForm_currency_type,_tmpShow_calculations_score_result,_tmpCategory,_tmpTags,_tmpTheme_config,_tmpFixed_payment_amount,_tmpPayment_method,_tmpFields_list,_tmpCustom_js,_tmpCustom_domain,_tmpSubdomain,_tmpCustom_css);
          _result.add(_item);
        }
        // One page of Forms, in the order the page cursor delivered them.
        return _result;
      }
    };
}

  /**
   * Stores one form in its own transaction. A form that conflicts with a stored row leaves that
   * row as it was, and the caller still resumes normally.
   */
  @Override
  public Object insert(final Form form, Continuation<? super Unit> continuation) {
    // The work sits in a callable handed to CoroutinesRoom.execute with __db, true and the continuation. insert
    // returns whatever CoroutinesRoom.execute gives back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The same beginTransaction(), setTransactionSuccessful() and endTransaction() order as insertAll: setTransactionSuccessful() only after the adapter call returns
        // normally, and endTransaction() on every path.
        __db.beginTransaction();
        try {
          // insert hands a single form to the adapter, while insertAll hands it a list. Both go through
          // the same INSERT OR IGNORE statement, so a conflicting form is skipped in both cases.
          __insertionAdapterOfForm.insert(form);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Rewrites every column of the stored row that has the form's slug. If no such row exists,
   * nothing is written and the caller still resumes normally.
   */
  @Override
  public Object update(final Form form, Continuation<? super Unit> continuation) {
    // update follows the same callable and CoroutinesRoom.execute pattern as insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful() is reached only if handle returns normally; endTransaction() runs in finally either way.
        __db.beginTransaction();
        try {
          // handle receives a single form here. The UPDATE statement finds the row by slug, so a form
          // that was never inserted is still absent after this call.
          __updateAdapterOfForm.handle(form);
          // The row count returned by handle is not used, so an update that matched nothing still
          // completes normally.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
