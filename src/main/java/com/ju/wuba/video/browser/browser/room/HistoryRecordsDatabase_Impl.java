/*
 * Room open helper for schema version 1. Its delegate creates both tables plus the master row that
 * holds the identity hash, drops the tables when Room needs a destructive reset, and on open keeps
 * the database and starts invalidation tracking. onValidateSchema compares each table read from
 * the file with records() or groups() and fails on the first mismatch. The DAO is created lazily
 * with double-checked locking, and clearAllTables empties both tables in one transaction.
 */
package com.ju.wuba.video.browser.browser.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.history.HistoryRecordDao;
import app.history.HistoryRecordDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room generates for HistoryRecordsDatabase: the schema of its two tables (the day groups and
 * the records, as the entities and HistoryRecordDaoImpl's statements name them), the check of a
 * found schema against it, and the DAO instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryRecordsDatabase_Impl extends HistoryRecordsDatabase {
  // There is no foreign key or index, so a record's groupDate is not tied to a group row at the
  // database level.
  private static final String RECORDS = "CREATE TABLE IF NOT EXISTS `history_records` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupDate` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `title` TEXT NOT NULL, `recordUrl` TEXT NOT NULL)";
  // The date text itself is the primary key, so each day can appear only once.
  private static final String GROUPS = "CREATE TABLE IF NOT EXISTS `history_record_groups` (`date` TEXT NOT NULL, PRIMARY KEY(`date`))";
  // Stored in room_master_table and checked by Room when the file is opened; it has to change
  // whenever the schema changes.
  private static final String HASH = "5b2e8d1c4a7f9e3b6d0c2a8f1e4b7d93";
  // volatile makes the instance written inside the lock visible to threads that read it without
  // the lock in historyRecordDao.
  private volatile HistoryRecordDao _historyRecordDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL(RECORDS);
        db.execSQL(GROUPS);
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // INSERT OR REPLACE overwrites any earlier row, so the file always ends up with this
        // class's hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The drop order does not matter because no foreign keys link the two tables.
        db.execSQL("DROP TABLE IF EXISTS `history_records`");
        db.execSQL("DROP TABLE IF EXISTS `history_record_groups`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored before invalidation tracking starts, since the tracker works on this database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The tables are checked in this order, and only the first mismatch is reported.
        for (String table : new String[] {"history_records", "history_record_groups"}) {
          TableInfo expected = table.equals("history_records") ? records() : groups();
          // TableInfo.read takes the columns, keys and indices from the actual file; a missing
          // table reads as having no columns, which fails the comparison.
          TableInfo found = TableInfo.read(db, table);
          if (!expected.equals(found)) {
            // The message holds both shapes, so a mismatch can be diagnosed from the exception
            // Room throws when validation fails.
            return new RoomOpenHelper.ValidationResult(false, table + "\n Expected:\n" + expected + "\n Found:\n" + found);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, HASH, "c1f7a3e9b5d2084f6a1c3e5b7d9f2a46");
    // The factory from the configuration builds the helper with the configured file name; a null
    // name gives an in-memory database.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build());
  }

  private static TableInfo records() {
    HashMap<String, TableInfo.Column> columns = new HashMap<>(5);
    // The arguments are name, type affinity, not-null, primary-key position, default value and
    // origin; only id has position 1, so it is the sole primary key.
    columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    columns.put("groupDate", new TableInfo.Column("groupDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    columns.put("recordUrl", new TableInfo.Column("recordUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // The empty foreign-key and index sets must match the file exactly, so an index present on
    // disk but absent here fails validation.
    return new TableInfo("history_records", columns, new HashSet<>(), new HashSet<>());
  }

  private static TableInfo groups() {
    HashMap<String, TableInfo.Column> columns = new HashMap<>(1);
    columns.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    return new TableInfo("history_record_groups", columns, new HashSet<>(), new HashSet<>());
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views; both tables are observed, so queries reading either one
    // are refreshed when it changes.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
        "history_records", "history_record_groups");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since both deletes run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The database's own beginTransaction is used so that Room's invalidation tracking learns of
      // the writes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `history_records`");
      _db.execSQL("DELETE FROM `history_record_groups`");
      // Without this call, endTransaction rolls back both deletes.
      super.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction ends, and is rolled back, even when a delete throws.
      super.endTransaction();
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(HistoryRecordDao.class, HistoryRecordDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, since this database declares no auto-migrations.
    return new HashSet<>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public HistoryRecordDao historyRecordDao() {
    // The first check skips the lock once the DAO exists; the second, inside the lock, keeps two
    // threads from creating two instances.
    if (_historyRecordDao == null) {
      synchronized (this) {
        if (_historyRecordDao == null) _historyRecordDao = new HistoryRecordDaoImpl(this);
      }
    }
    return _historyRecordDao;
  }
}
