/*
 * Room's implementation of AppDatabase at schema version 1. createOpenHelper supplies a delegate
 * that creates, drops and validates the single BibTexModel table and passes create, open and
 * destructive-migration events to registered callbacks. createInvalidationTracker lets observers
 * watch that table, clearAllTables empties it, and bibTexDao builds one DAO per database on first
 * use.
 */
package org.eu.thedoc.bibtex.databases;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import data.BibTexDao;
import data.BibTexDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile BibTexDao_Impl _bibTexDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed to the delegate must equal the @Database version of AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Only id is NOT NULL, and it is the primary key, so two entries with the same text id
        // cannot both be stored; every other column accepts NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BibTexModel` (`id` TEXT NOT NULL, `type` TEXT, `title` TEXT, `url` TEXT, `keywords` TEXT, `files` TEXT, `fieldsJson` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the identity hash passed to RoomOpenHelper below,
        // because Room checks the stored value against it when opening an existing file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1c3d2e8f0a4b6c9d7e1f2a3b4c5d6e')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when a version change has no migration; callbacks hear of it only after the table
        // is gone.
        _db.execSQL("DROP TABLE IF EXISTS `BibTexModel`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored before the invalidation tracker is set up, because the
        // tracker works on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected layout is built column by column: notNull is true and the primary-key
        // position is 1 only for id, and 0 for the rest. This layout is then compared with the one
        // read from the file.
        final HashMap<String, TableInfo.Column> _columnsBibTexModel = new HashMap<String, TableInfo.Column>(7);
        _columnsBibTexModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibTexModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibTexModel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibTexModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibTexModel.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibTexModel.put("files", new TableInfo.Column("files", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBibTexModel.put("fieldsJson", new TableInfo.Column("fieldsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBibTexModel = new TableInfo("BibTexModel", _columnsBibTexModel, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBibTexModel = TableInfo.read(_db, "BibTexModel");
        // Any difference, such as a column added by hand, returns an invalid result whose message
        // lists both layouts for Room to report.
        if (!_infoBibTexModel.equals(_existingBibTexModel)) {
          return new RoomOpenHelper.ValidationResult(false, "BibTexModel(data.BibTexModel).\n"
                  + " Expected:\n" + _infoBibTexModel + "\n"
                  + " Found:\n" + _existingBibTexModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b1c3d2e8f0a4b6c9d7e1f2a3b4c5d6e", "5b1c3d2e8f0a4b6c9d7e1f2a3b4c5d6e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Whichever factory the configuration carries builds the helper, under the configured database
    // name.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only writes to BibTexModel invalidate observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BibTexModel");
  }

  @Override
  public final void clearAllTables() {
    // Must not be called on the main thread. The delete runs in a transaction; afterwards, outside
    // it, a full WAL checkpoint and a VACUUM shrink the file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BibTexModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // BibTexDao is declared as needing no extra type converters.
    _typeConvertersMap.put(BibTexDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Schema version 1 has no automatic migrations, so the list is empty.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public final BibTexDao bibTexDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check inside stops two threads that both passed the first check from building two DAOs.
    if (_bibTexDao != null) {
      return _bibTexDao;
    } else {
      synchronized(this) {
        if(_bibTexDao == null) {
          _bibTexDao = new BibTexDao_Impl(this);
        }
        return _bibTexDao;
      }
    }
  }
}
