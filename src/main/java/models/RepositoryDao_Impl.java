/*
 * Room's implementation of RepositoryDao. Writes run through prebuilt insertion and deletion
 * adapters, each inside a transaction on the shared database. Search wraps a one-argument query in
 * a LimitOffsetPagingSource, which reads rows page by page and maps each cursor row to a
 * Repository.
 */
package models;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Repository;

import java.util.ArrayList;
import java.util.List;

public final class RepositoryDao_Impl implements RepositoryDao {
  public final RoomDatabase __db;
  public final EntityInsertionAdapter<Repository> __insertionAdapterOfRepository;
  public final EntityDeletionOrUpdateAdapter<Repository> __deletionAdapterOfRepository;

  public RepositoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRepository = new EntityInsertionAdapter<Repository>(__db) {
      @Override
      public final String createQuery() {
        // An id of 0 is bound as NULL, so a new repository gets the next autoincrement id.
        return "INSERT OR REPLACE INTO `Repository` (`title`,`uri`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public final void bind(SupportSQLiteStatement stmt, Repository value) {
        // The column named uri is filled from the field bibtexPath; the two names differ, and
        // convertRows maps them back the same way.
        bindString(stmt, 1, value.title);
        bindString(stmt, 2, value.bibtexPath);
        stmt.bindLong(3, value.id);
      }
    };
    this.__deletionAdapterOfRepository = new EntityDeletionOrUpdateAdapter<Repository>(__db) {
      @Override
      public final String createQuery() {
        return "DELETE FROM `Repository` WHERE `id` = ?";
      }

      @Override
      public final void bind(SupportSQLiteStatement stmt, Repository value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  /**
   * A null value must go through bindNull, since Android's bindString rejects null.
   */
  static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public final void insert(Repository repository) {
    // Room throws here if this is called from inside a suspending transaction. When the adapter
    // throws, setTransactionSuccessful is skipped, so endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRepository.insert(repository);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void delete(Repository repository) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The handle call deletes by id alone, so a repository whose id matches no row deletes
      // nothing and raises no error.
      __deletionAdapterOfRepository.handle(repository);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final PagingSource<Integer, Repository> search(String query) {
    // The acquired statement has one bind slot for the LIKE pattern; a null query binds NULL, and
    // LIKE NULL matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Repository WHERE title LIKE ? ORDER BY title", 1);
    if (query == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, query);
    }
    // The paging source adds LIMIT and OFFSET for each page and watches the Repository table, so
    // an insert or delete invalidates it.
    return new LimitOffsetPagingSource<Repository>(_statement, __db, "Repository") {
      @Override
      protected List<Repository> convertRows(Cursor cursor) {
        // Room does not close the cursor it hands in.
        try {
          // A missing column throws IllegalArgumentException instead of reading from a wrong
          // index.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
          final List<Repository> _result = new ArrayList<Repository>(cursor.getCount());
          while (cursor.moveToNext()) {
            final Repository _item = new Repository();
            _item.title = cursor.isNull(_cursorIndexOfTitle) ? null : cursor.getString(_cursorIndexOfTitle);
            _item.bibtexPath = cursor.isNull(_cursorIndexOfUri) ? null : cursor.getString(_cursorIndexOfUri);
            _item.id = cursor.getInt(_cursorIndexOfId);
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
