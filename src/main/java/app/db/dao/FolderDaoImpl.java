/*
 * Stores folders in Room and serves them by parent as a paging source. One private binder writes a
 * folder's eight columns, and the two insert adapters and the update adapter all share it. The
 * paging reader rebuilds the same shape, turning the parent columns back into a ParentFolder and
 * the subcategories text back into a list. Each suspend write runs in its own transaction on
 * Room's coroutine executor. The three delete statements are prepared once and reused.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.serialization.JsonSerializer;
import co.cyrobex.formModel.cat.Folder;
import co.cyrobex.formModel.form.folders.ParentFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for the Folder table. The parent folder is flattened into the three parent*
 * columns and subcategories are kept as the JSON __converters produces.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderDaoImpl extends FolderDao {
  public final RoomDatabase __db;

  // Used by insert. With INSERT OR FAIL, a folder whose key is already stored raises an error
  // instead of replacing the stored row.
  public final EntityInsertionAdapter<Folder> __insertionAdapterOfFolder;

  // Used by insertAll, with INSERT OR ABORT. On a clash, SQLite undoes everything that one
  // statement did, while OR FAIL keeps what the statement did before failing. For a one-row
  // insert, both leave the row out and throw.
  public final EntityInsertionAdapter<Folder> __insertionAdapterOfFolder_1;

  // Rewrites all eight columns of the row whose category_slug equals the folder's own slug. The
  // slug is set to the value it is matched on, so update cannot change a folder's slug.
  public final EntityDeletionOrUpdateAdapter<Folder> __updateAdapterOfFolder;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllFolders;

  public final SharedSQLiteStatement __preparedStmtOfDeleteFolderBySlug;

  public final SharedSQLiteStatement __preparedStmtOfDeleteFoldersByParent;

  // One converter instance turns subcategory lists into JSON on write and back into lists on read.
  public final JsonSerializer __converters = new JsonSerializer();

  public FolderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolder = new EntityInsertionAdapter<Folder>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR FAIL INTO `Folder` (`category_slug`,`title`,`color`,`shared_access`,`subcategories`,`parentslug`,`parenttitle`,`parentcolor`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Folder value) {
        bindFolder(stmt, value);
      }
    };
    this.__insertionAdapterOfFolder_1 = new EntityInsertionAdapter<Folder>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Folder` (`category_slug`,`title`,`color`,`shared_access`,`subcategories`,`parentslug`,`parenttitle`,`parentcolor`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Folder value) {
        bindFolder(stmt, value);
      }
    };
    this.__updateAdapterOfFolder = new EntityDeletionOrUpdateAdapter<Folder>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR FAIL `Folder` SET `category_slug` = ?,`title` = ?,`color` = ?,`shared_access` = ?,`subcategories` = ?,`parentslug` = ?,`parenttitle` = ?,`parentcolor` = ? WHERE `category_slug` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Folder value) {
        bindFolder(stmt, value);
        // The ninth placeholder is the WHERE key and reuses the slug bound at position 1. A folder
        // with no slug therefore matches no row, because = NULL is never true.
        if (value.getSlug() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSlug());
        }
      }
    };
    this.__preparedStmtOfDeleteAllFolders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Folder";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFolderBySlug = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Folder WHERE category_slug = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFoldersByParent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Folder WHERE parentslug = ?";
        return _query;
      }
    };
  }

  // Positions 1 to 8 follow the column list of the insert statements.
  private void bindFolder(SupportSQLiteStatement stmt, Folder value) {
    if (value.getSlug() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getSlug());
    }
    if (value.getTitle() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTitle());
    }
    if (value.getColor() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getColor());
    }
    if (value.getShared_access() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getShared_access());
    }
    // When the converter returns null, the column is stored as SQL NULL.
    final String _tmp = __converters.toJsonFolders(value.getSubcategories());
    if (_tmp == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp);
    }
    final ParentFolder _tmpParent = value.getParent_category();
    // A missing parent writes NULL to all three parent columns, and the reader turns that back
    // into no parent. A parent whose three fields are all null is stored the same way, so it also
    // reads back as no parent.
    if (_tmpParent != null) {
      if (_tmpParent.getSlug() == null) {
        stmt.bindNull(6);
      } else {
        stmt.bindString(6, _tmpParent.getSlug());
      }
      if (_tmpParent.getTitle() == null) {
        stmt.bindNull(7);
      } else {
        stmt.bindString(7, _tmpParent.getTitle());
      }
      if (_tmpParent.getColor() == null) {
        stmt.bindNull(8);
      } else {
        stmt.bindString(8, _tmpParent.getColor());
      }
    } else {
      stmt.bindNull(6);
      stmt.bindNull(7);
      stmt.bindNull(8);
    }
  }

  // No type converters are listed, because __converters does the JSON conversion directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final Folder item, Continuation<? super Unit> continuation) {
    // Runs on Room's transaction executor. An insert error skips setTransactionSuccessful, so
    // endTransaction rolls the write back and the error reaches the caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFolder.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Folder item, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle's changed-row count is not passed on, so updating a folder that is not stored
          // changes nothing and does not fail.
          __updateAdapterOfFolder.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends Folder> items, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Worked case: in a list of five folders, the fourth clashes on its key. The abort
          // throws, the transaction is never marked successful, and the first three are rolled
          // back as well. An empty list commits with no change.
          __insertionAdapterOfFolder_1.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllFolders(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the finally after it ends, so the shared
        // statement goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFolders.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllFolders.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteFoldersByParent(final String parent, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFoldersByParent.acquire();
        // A null parent binds NULL, and parentslug = NULL is never true in SQL, so nothing is
        // deleted. Folders whose parent columns are NULL cannot be removed through this method.
        if (parent == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, parent);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFoldersByParent.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteFolderBySlug(final String slug, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolderBySlug.acquire();
        int _argIndex = 1;
        // The same NULL rule applies here: a null slug deletes no row.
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
          __preparedStmtOfDeleteFolderBySlug.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public PagingSource<Integer, Folder> getFoldersByParent(final String parent) {
    final String _sql = "SELECT * FROM Folder WHERE parentslug = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parent);
    }
    // Room's limit-offset source runs this query page by page and invalidates itself when the
    // Folder table changes, so the pager reloads after any of the writes above. A null parent
    // matches no rows, as in deleteFoldersByParent.
    return new LimitOffsetPagingSource<Folder>(_statement, __db, "Folder") {
      @Override
      public List<Folder> convertRows(Cursor cursor) {
        final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(cursor, "category_slug");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
        final int _cursorIndexOfSharedAccess = CursorUtil.getColumnIndexOrThrow(cursor, "shared_access");
        final int _cursorIndexOfSubcategories = CursorUtil.getColumnIndexOrThrow(cursor, "subcategories");
        final int _cursorIndexOfSlug_1 = CursorUtil.getColumnIndexOrThrow(cursor, "parentslug");
        final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(cursor, "parenttitle");
        final int _cursorIndexOfColor_1 = CursorUtil.getColumnIndexOrThrow(cursor, "parentcolor");
        // Called once per page with that page's cursor. Columns are looked up by name, so their
        // order in the table does not matter here.
        final List<Folder> _result = new ArrayList<Folder>(cursor.getCount());
        while (cursor.moveToNext()) {
          final String _tmpSlug = cursor.isNull(_cursorIndexOfSlug) ? null : cursor.getString(_cursorIndexOfSlug);
          final String _tmpTitle = cursor.isNull(_cursorIndexOfTitle) ? null : cursor.getString(_cursorIndexOfTitle);
          final String _tmpColor = cursor.isNull(_cursorIndexOfColor) ? null : cursor.getString(_cursorIndexOfColor);
          final String _tmpShared_access = cursor.isNull(_cursorIndexOfSharedAccess) ? null : cursor.getString(_cursorIndexOfSharedAccess);
          final String _tmp = cursor.isNull(_cursorIndexOfSubcategories) ? null : cursor.getString(_cursorIndexOfSubcategories);
          // Subcategories are rebuilt from the JSON text. A NULL column is passed to the converter
          // as null.
          final ArrayList<Folder> _tmpSubcategories = __converters.fromJsonFolders(_tmp);
          final ParentFolder _tmpParent_category;
          // Like an embedded object: all three parent columns null means no parent.
          if (!(cursor.isNull(_cursorIndexOfSlug_1) && cursor.isNull(_cursorIndexOfTitle_1) && cursor.isNull(_cursorIndexOfColor_1))) {
            // Built when at least one parent column holds a value. For example, parentslug "a"
            // with NULL title and color gives ParentFolder("a", null, null).
            _tmpParent_category = new ParentFolder(
                cursor.isNull(_cursorIndexOfSlug_1) ? null : cursor.getString(_cursorIndexOfSlug_1),
                cursor.isNull(_cursorIndexOfTitle_1) ? null : cursor.getString(_cursorIndexOfTitle_1),
                cursor.isNull(_cursorIndexOfColor_1) ? null : cursor.getString(_cursorIndexOfColor_1));
          } else {
            _tmpParent_category = null;
          }
          // The arguments follow the constructor's order: slug, title, color, shared access,
          // subcategories, parent.
          _result.add(new Folder(_tmpSlug, _tmpTitle, _tmpColor, _tmpShared_access, _tmpSubcategories, _tmpParent_category));
        }
        return _result;
      }
    };
  }
}
