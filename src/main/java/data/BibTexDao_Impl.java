/*
 * Implements BibTexDao on a RoomDatabase. The insert and the clear statement are compiled once and
 * reused, each read borrows a pooled RoomSQLiteQuery, and rows are mapped to BibTexModel by hand.
 * List columns pass through StringConverter both ways, so readers decode what insertAll stored.
 * Writes commit only when no exception is thrown, and the keyword LiveData and the paging source
 * watch the BibTexModel table and reload after it changes.
 */
package data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.eu.thedoc.basemodule.utils.converters.StringConverter;

public final class BibTexDao_Impl implements BibTexDao {
  public final RoomDatabase __db;
  public final EntityInsertionAdapter<BibTexModel> __insertionAdapterOfBibTexModel;
  public final SharedSQLiteStatement __preparedStmtOfClear;

  public BibTexDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Compiled once and rebound for each model. The placeholder order in createQuery must match
    // the indexes used in bind.
    this.__insertionAdapterOfBibTexModel = new EntityInsertionAdapter<BibTexModel>(__db) {
      @Override
      public final String createQuery() {
        return "INSERT OR REPLACE INTO `BibTexModel` (`id`,`type`,`title`,`url`,`keywords`,`files`,`fieldsJson`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(SupportSQLiteStatement stmt, BibTexModel value) {
        // id is bound directly because it is the non-null primary key; every other column goes
        // through the null-aware helper.
        stmt.bindString(1, value.id);
        bindString(stmt, 2, value.type);
        bindString(stmt, 3, value.title);
        bindString(stmt, 4, value.url);
        bindString(stmt, 5, StringConverter.listToString(value.keywords));
        bindString(stmt, 6, StringConverter.listToString(value.files));
        bindString(stmt, 7, value.fieldsJson);
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public final String createQuery() {
        return "DELETE FROM BibTexModel";
      }
    };
  }

  /**
   * Android's bindString rejects null with IllegalArgumentException, so a null field is bound as
   * SQL NULL instead.
   */
  static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Reads a NULL cell as Java null rather than as text.
   */
  static String getString(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  @Override
  public final long count() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM BibTexModel", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0;
    } finally {
      // Closing the cursor and releasing the statement in finally returns the query to Room's
      // pool, even on error.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement goes back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Skipped when the delete throws, so endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public final void insertAll(List<BibTexModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All models share one transaction, so a failure partway leaves none of them written.
      __insertionAdapterOfBibTexModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final LiveData<List<String>> allEntries() {
    // Runs again whenever the table changes while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BibTexModel"}, false, new Callable<List<String>>() {
      @Override
      public final List<String> call() {
        // Each reload acquires a fresh pooled query and releases it after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT keywords FROM BibTexModel", 0);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(getString(_cursor, 0));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    });
  }

  @Override
  public final PagingSource<Integer, BibTexModel> search(String query) {
    // The one query text is bound to all four placeholders, so it is matched against id, title,
    // keywords and fieldsJson alike. A null query binds NULL, and LIKE NULL matches no row, so
    // nothing is found.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM BibTexModel WHERE id LIKE ? OR title LIKE ? OR keywords LIKE ? OR fieldsJson LIKE ? ORDER BY id", 4);
    for (int _index = 1; _index <= 4; _index++) {
      if (query == null) {
        _statement.bindNull(_index);
      } else {
        _statement.bindString(_index, query);
      }
    }
    // LimitOffsetPagingSource adds LIMIT and OFFSET for each page and invalidates itself when
    // BibTexModel changes. After that the Pager asks for a new source.
    return new LimitOffsetPagingSource<BibTexModel>(_statement, __db, "BibTexModel") {
      @Override
      protected List<BibTexModel> convertRows(Cursor cursor) {
        // Room does not close the cursor it hands in.
        try {
          // Column indexes are looked up by name once per page; getColumnIndexOrThrow throws
          // IllegalArgumentException if the result lacks a column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
          final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(cursor, "keywords");
          final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(cursor, "files");
          final int _cursorIndexOfFieldsJson = CursorUtil.getColumnIndexOrThrow(cursor, "fieldsJson");
          final List<BibTexModel> _result = new ArrayList<BibTexModel>(cursor.getCount());
          while (cursor.moveToNext()) {
            final BibTexModel _item = new BibTexModel();
            // Read without the null check, because the primary key is never NULL.
            _item.id = cursor.getString(_cursorIndexOfId);
            _item.type = getString(cursor, _cursorIndexOfType);
            _item.title = getString(cursor, _cursorIndexOfTitle);
            _item.url = getString(cursor, _cursorIndexOfUrl);
            _item.keywords = StringConverter.stringToList(getString(cursor, _cursorIndexOfKeywords));
            // A null column (no file field) stays null, as the import leaves it.
            final String _files = getString(cursor, _cursorIndexOfFiles);
            _item.files = _files == null ? null : StringConverter.stringToList(_files);
            _item.fieldsJson = getString(cursor, _cursorIndexOfFieldsJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          cursor.close();
        }
      }
    };
  }
}
