/*
 * Caches each form's field list in the FormFields table, keyed by form_slug, with the list stored
 * as JSON made by JsonSerializer. Writes go through three adapters: a single insert, a batch
 * insert and an update matched on the slug. All three bind the slug and the JSON through
 * bindFormFields. Every write runs inside a Room transaction, and loadFormFields reads the first
 * matching row back and turns its JSON into an ArrayList of Fields.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.serialization.JsonSerializer;
import co.cyrobex.formModel.form.Fields;
import co.cyrobex.formModel.form.FormFields;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the FormFields table: one row per form slug holding the form's fields as the
 * JSON __converters produces.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FormFieldsDaoImpl extends FormFieldsDao {
  public final RoomDatabase __db;

  // Used by insert. With OR FAIL, a constraint conflict makes the insert throw, and no stored row
  // is replaced.
  public final EntityInsertionAdapter<FormFields> __insertionAdapterOfFormFields;

  // Used by insertAll. OR ABORT also throws on a conflict and undoes that statement. Because
  // insertAll runs in one transaction, the exception also rolls back every earlier row of the
  // batch.
  public final EntityInsertionAdapter<FormFields> __insertionAdapterOfFormFields_1;

  // Used by update. SET rewrites both columns of the row whose form_slug equals the item's own
  // slug, which is bound again as the third argument. An item with no stored row changes nothing
  // and throws nothing.
  public final EntityDeletionOrUpdateAdapter<FormFields> __updateAdapterOfFormFields;

  // One serializer per DAO instance turns field lists into JSON on write and back into lists on
  // read.
  public final JsonSerializer __converters = new JsonSerializer();

  public FormFieldsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormFields = new EntityInsertionAdapter<FormFields>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR FAIL INTO `FormFields` (`form_slug`,`fields_list`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormFields value) {
        bindFormFields(stmt, value);
      }
    };
    this.__insertionAdapterOfFormFields_1 = new EntityInsertionAdapter<FormFields>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `FormFields` (`form_slug`,`fields_list`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormFields value) {
        bindFormFields(stmt, value);
      }
    };
    this.__updateAdapterOfFormFields = new EntityDeletionOrUpdateAdapter<FormFields>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR FAIL `FormFields` SET `form_slug` = ?,`fields_list` = ? WHERE `form_slug` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormFields value) {
        bindFormFields(stmt, value);
        if (value.getForm_slug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getForm_slug());
        }
      }
    };
  }

  // Binds argument 1 to the slug and argument 2 to the JSON, each as NULL when null. The update
  // adapter binds argument 3 itself after calling this.
  private void bindFormFields(SupportSQLiteStatement stmt, FormFields value) {
    if (value.getForm_slug() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getForm_slug());
    }
    final String _tmp = __converters.fieldsToJson(value.getFields_list());
    if (_tmp == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp);
    }
  }

  // The database registers no converters for this DAO, because the JSON work is done by
  // __converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final FormFields item, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFormFields.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final FormFields item, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds and runs the UPDATE for this one item inside the surrounding transaction.
          __updateAdapterOfFormFields.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends FormFields> items, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A conflict in any item throws before setTransactionSuccessful, so endTransaction rolls
          // back the whole list.
          __insertionAdapterOfFormFields_1.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object loadFormFields(final String formSlug, Continuation<? super FormFields> continuation) {
    final String _sql = "SELECT * FROM FormFields WHERE form_slug = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (formSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formSlug);
    }
    // Lets Room cancel the query if the awaiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FormFields>() {
      @Override
      public FormFields call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFormSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "form_slug");
          final int _cursorIndexOfFieldsList = CursorUtil.getColumnIndexOrThrow(_cursor, "fields_list");
          final FormFields _result;
          if (_cursor.moveToFirst()) {
            final String _tmpForm_slug = _cursor.isNull(_cursorIndexOfFormSlug) ? null : _cursor.getString(_cursorIndexOfFormSlug);
            // A NULL fields_list is passed on to fromJsonFields as null rather than skipped.
            final String _tmp = _cursor.isNull(_cursorIndexOfFieldsList) ? null : _cursor.getString(_cursorIndexOfFieldsList);
            final ArrayList<Fields> _tmpFields_list = __converters.fromJsonFields(_tmp);
            _result = new FormFields(_tmpForm_slug, _tmpFields_list);
          } else {
            // No fields cached for this form.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query goes back to Room only after the cursor is closed, on both normal and
          // exceptional exits.
          _statement.release();
        }
      }
    }, continuation);
  }
}
