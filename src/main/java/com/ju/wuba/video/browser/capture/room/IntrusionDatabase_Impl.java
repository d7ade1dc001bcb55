/*
 * Opens the capture database through a RoomOpenHelper. On first open it creates the table and
 * records the identity hash; on every open it checks the live schema against the expected one. It
 * also wires the invalidation tracker, so observers of intrusion_capture hear about writes.
 * clearAllTables empties the table and captureDao hands out one shared DAO. The empty
 * auto-migration lists leave version changes to the destructive fallback set in IntrusionDatabase.
 */
package com.ju.wuba.video.browser.capture.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.intrusion2.IntrusionCaptureDao;
import app.intrusion2.IntrusionCaptureDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room generates for IntrusionDatabase: the schema of its one table, the check of a found
 * schema against it, and the DAO instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IntrusionDatabase_Impl extends IntrusionDatabase {
  private volatile IntrusionCaptureDao _intrusionCaptureDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 must equal the version in @Database; if the version stored in the file differs, Room
    // goes through migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Must match the entity exactly (column names, types, NOT NULL and the autoincrement key),
        // or onValidateSchema rejects the database at open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `intrusion_capture` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filePath` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Row 42 is the master table's single row; on later opens Room compares the hash stored
        // here with the identity hash passed below to find a changed schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c9e5a1f7b2d4e8a6c0f9b3d5e7a1c24')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Run by the destructive fallback: every capture row is lost, and the callbacks are told
        // after the drop.
        db.execSQL("DROP TABLE IF EXISTS `intrusion_capture`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the database file is first created, after createAllTables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the tracker are set before the user callbacks run, so a callback that
        // queries finds a working database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops Room's FTS sync triggers before a migration; with no FTS entity here, there are
        // none to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsIntrusionCapture = new HashMap<String, TableInfo.Column>(3);
        // The arguments are name, type, not-null, position in the primary key (1 for id, 0 for a
        // column outside the key), default value and origin.
        _columnsIntrusionCapture.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntrusionCapture.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntrusionCapture.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntrusionCapture = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntrusionCapture = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntrusionCapture = new TableInfo("intrusion_capture", _columnsIntrusionCapture, _foreignKeysIntrusionCapture, _indicesIntrusionCapture);
        final TableInfo _existingIntrusionCapture = TableInfo.read(db, "intrusion_capture");
        // TableInfo equality compares columns, foreign keys and indices. Any difference, such as
        // filePath losing NOT NULL, fails the open with both descriptions in the message.
        if (!_infoIntrusionCapture.equals(_existingIntrusionCapture)) {
          return new RoomOpenHelper.ValidationResult(false, "intrusion_capture(com.ju.wuba.video.browser.capture.data.IntrusionCapture).\n"
                  + " Expected:\n" + _infoIntrusionCapture + "\n"
                  + " Found:\n" + _existingIntrusionCapture);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3c9e5a1f7b2d4e8a6c0f9b3d5e7a1c24", "8b1d4f6a2c9e0b7d3f5a8c1e6b2d9f40");
    // Name and factory come from the configuration that Room.databaseBuilder produced, so the file
    // opened is intrusion_capture.db.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables; only intrusion_capture is watched, so writes to it
    // refresh the queries observing it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "intrusion_capture");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE does not reset the AUTOINCREMENT counter, so ids after a clear continue from the
      // highest id ever used.
      _db.execSQL("DELETE FROM `intrusion_capture`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log, so freed pages are in the main file before VACUUM
      // compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Names the converter classes the DAO needs, so Room can check that they were supplied to the
    // builder.
    _typeConvertersMap.put(IntrusionCaptureDao.class, IntrusionCaptureDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty, like the auto-migration list below, so no version change is migrated automatically.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public IntrusionCaptureDao captureDao() {
    // Double-checked locking: the volatile field lets the fast path skip the lock once the DAO
    // exists, and the second check stops two threads from creating two DAOs.
    if (_intrusionCaptureDao != null) {
      return _intrusionCaptureDao;
    } else {
      synchronized(this) {
        if(_intrusionCaptureDao == null) {
          _intrusionCaptureDao = new IntrusionCaptureDaoImpl(this);
        }
        return _intrusionCaptureDao;
      }
    }
  }
}
