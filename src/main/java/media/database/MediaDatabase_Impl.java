/*
 * Implements MediaDatabase for Room: it creates, drops and checks the schema of the PrivacyMedia,
 * WallpaperResult and WallpaperResourceData_New tables, and hands out one DAO instance of each
 * kind. When the file is first opened, the callback from createOpenHelper runs createAllTables on
 * a new file, or dropAllTables then createAllTables when the version changes with no migration.
 * onValidateSchema compares the live tables with the expected ones. onOpen then stores the
 * connection and starts the invalidation tracker, which watches the three table names from
 * createInvalidationTracker so that flows reading them run again after writes. Both DAOs share
 * this database object and, with it, its connection and tracker.
 */
package media.database;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room generates for MediaDatabase: the schema of its three tables, the check of a found
 * schema against it, and the DAO instances.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaDatabase_Impl extends MediaDatabase {
  // Created on the first call of mediaDao() and reused after that; volatile lets the unlocked read
  // in mediaDao() see a fully built instance.
  private volatile MediaDao _mediaDao;

  // Same lazy single instance as _mediaDao, for wallpaperDao().
  private volatile WallpaperDao _wallpaperDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) carries the schema version and matches version = 1 on MediaDatabase;
    // RoomOpenHelper compares it with the file's version to choose between create, migrate and
    // plain open. The two strings after the delegate are the identity hashes it checks against
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // CREATE TABLE IF NOT EXISTS leaves an existing table and its rows alone. The columns here
        // must match the TableInfo built in onValidateSchema one for one, including NOT NULL and
        // the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PrivacyMedia` (`id` TEXT NOT NULL, `originPath` TEXT, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `addDate` INTEGER NOT NULL, `type` INTEGER NOT NULL, `mimeType` TEXT, `extension` TEXT, `fileName` TEXT, `duration` INTEGER, `parentId` TEXT, `modifiedName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WallpaperResult` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        // The DEFAULT '' clauses here must stay in step with the "''" default values in
        // onValidateSchema; changing one without the other makes validation report a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WallpaperResourceData_New` (`wallpaperId` INTEGER NOT NULL, `wallpaperCategoryId` INTEGER NOT NULL, `categoryTitle` TEXT NOT NULL DEFAULT '', `rowId` INTEGER NOT NULL, `author` TEXT NOT NULL DEFAULT '', `hot_sort` TEXT NOT NULL DEFAULT '', `name` TEXT NOT NULL DEFAULT '', `preview` TEXT NOT NULL DEFAULT '', `sort` TEXT NOT NULL, `source` TEXT NOT NULL DEFAULT '', `vip` TEXT NOT NULL, `ad` TEXT NOT NULL, PRIMARY KEY(`wallpaperId`))");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // The hash written here equals the first hash passed to RoomOpenHelper below, which
        // compares them on every open; a file whose stored hash matches neither passed hash is
        // refused.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f1d0c3a9b8e4d2f7a5c1e0b9d8f3a62')");
      }

      // Runs during destructive migration: all three tables are dropped and each registered
      // callback is told, after which createAllTables recreates them empty.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `PrivacyMedia`");
        db.execSQL("DROP TABLE IF EXISTS `WallpaperResult`");
        db.execSQL("DROP TABLE IF EXISTS `WallpaperResourceData_New`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first, so the database object holds its connection before the tracker
        // and the callbacks run on it.
        mDatabase = db;
        // Starts change tracking for the tables named in createInvalidationTracker; without it,
        // DAO flows would not emit again after writes.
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
        // Runs before any migration step; none of the three CREATE statements above makes an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each table as it exists in the file with the expected schema and stops at the
      // first table that differs. A false result makes Room refuse to open the database, and the
      // message holds both layouts.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column gives the name, the type affinity, the NOT NULL flag, the primary-key
        // position (1 for id, 0 for the rest) and the default value. For example, duration stored
        // as TEXT instead of INTEGER, or a lost NOT NULL, fails the comparison.
        final HashMap<String, TableInfo.Column> _columnsPrivacyMedia = new HashMap<String, TableInfo.Column>(12);
        _columnsPrivacyMedia.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivacyMedia.put("originPath", new TableInfo.Column("originPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivacyMedia.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivacyMedia.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivacyMedia.put("addDate", new TableInfo.Column("addDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivacyMedia.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivacyMedia.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivacyMedia.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivacyMedia.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivacyMedia.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivacyMedia.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivacyMedia.put("modifiedName", new TableInfo.Column("modifiedName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrivacyMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrivacyMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrivacyMedia = new TableInfo("PrivacyMedia", _columnsPrivacyMedia, _foreignKeysPrivacyMedia, _indicesPrivacyMedia);
        // TableInfo.read reads the live columns, foreign keys and indices from the file, so
        // equals() compares the two layouts in full.
        final TableInfo _existingPrivacyMedia = TableInfo.read(db, "PrivacyMedia");
        if (!_infoPrivacyMedia.equals(_existingPrivacyMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "PrivacyMedia(com.ju.wuba.video.browser.privacy.bean.PrivacyMedia).\n"
                  + " Expected:\n" + _infoPrivacyMedia + "\n"
                  + " Found:\n" + _existingPrivacyMedia);
        }
        final HashMap<String, TableInfo.Column> _columnsWallpaperResult = new HashMap<String, TableInfo.Column>(3);
        _columnsWallpaperResult.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperResult.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperResult.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallpaperResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWallpaperResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWallpaperResult = new TableInfo("WallpaperResult", _columnsWallpaperResult, _foreignKeysWallpaperResult, _indicesWallpaperResult);
        // This check runs only after PrivacyMedia has matched, so one failing table hides any
        // mismatch in the tables after it.
        final TableInfo _existingWallpaperResult = TableInfo.read(db, "WallpaperResult");
        if (!_infoWallpaperResult.equals(_existingWallpaperResult)) {
          return new RoomOpenHelper.ValidationResult(false, "WallpaperResult(com.ju.wuba.video.browser.wallpaper.data.WallpaperResult).\n"
                  + " Expected:\n" + _infoWallpaperResult + "\n"
                  + " Found:\n" + _existingWallpaperResult);
        }
        final HashMap<String, TableInfo.Column> _columnsWallpaperResourceDataNew = new HashMap<String, TableInfo.Column>(12);
        _columnsWallpaperResourceDataNew.put("wallpaperId", new TableInfo.Column("wallpaperId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperResourceDataNew.put("wallpaperCategoryId", new TableInfo.Column("wallpaperCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Defaults are compared as SQL text, so "''" must match DEFAULT '' in createAllTables;
        // sort, vip and ad have no default in either place.
        _columnsWallpaperResourceDataNew.put("categoryTitle", new TableInfo.Column("categoryTitle", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperResourceDataNew.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperResourceDataNew.put("author", new TableInfo.Column("author", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperResourceDataNew.put("hot_sort", new TableInfo.Column("hot_sort", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperResourceDataNew.put("name", new TableInfo.Column("name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperResourceDataNew.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperResourceDataNew.put("sort", new TableInfo.Column("sort", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperResourceDataNew.put("source", new TableInfo.Column("source", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperResourceDataNew.put("vip", new TableInfo.Column("vip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperResourceDataNew.put("ad", new TableInfo.Column("ad", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallpaperResourceDataNew = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWallpaperResourceDataNew = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWallpaperResourceDataNew = new TableInfo("WallpaperResourceData_New", _columnsWallpaperResourceDataNew, _foreignKeysWallpaperResourceDataNew, _indicesWallpaperResourceDataNew);
        final TableInfo _existingWallpaperResourceDataNew = TableInfo.read(db, "WallpaperResourceData_New");
        if (!_infoWallpaperResourceDataNew.equals(_existingWallpaperResourceDataNew)) {
          return new RoomOpenHelper.ValidationResult(false, "WallpaperResourceData_New(com.ju.wuba.video.browser.wallpaper.data.WallpaperResourceData).\n"
                  + " Expected:\n" + _infoWallpaperResourceDataNew + "\n"
                  + " Found:\n" + _existingWallpaperResourceDataNew);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f1d0c3a9b8e4d2f7a5c1e0b9d8f3a62", "b3e7a1c94d2f80e6c5a9d1b7f3e2c084");
    // The helper gets the file name and this callback; config.sqliteOpenHelperFactory decides
    // which SQLite helper implementation opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so each table name
    // is tracked as itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these names are watched; a table left off this list would never wake a flow or LiveData
    // that reads it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PrivacyMedia","WallpaperResult","WallpaperResourceData_New");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming can take a long time, so a call from the main thread is rejected
    // before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction: if one fails, endTransaction rolls back and no
      // table is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PrivacyMedia`");
      _db.execSQL("DELETE FROM `WallpaperResult`");
      _db.execSQL("DELETE FROM `WallpaperResourceData_New`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint copies committed pages from the write-ahead log into the main file
      // before VACUUM rebuilds it. The returned cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction. When clearAllTables runs within an
      // outer transaction, the deletes still happen but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // WallpaperDaoImpl returns an empty list, because all of its columns map to long or String
    // without converters.
    _typeConvertersMap.put(MediaDao.class, MediaDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WallpaperDao.class, WallpaperDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, like the spec set above: there are no automatic migrations, so a version change
    // depends on the destructive fallback set where dbMedia is built.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MediaDao mediaDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock. The second check
    // under the lock stops two threads that both saw null from building two instances.
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          _mediaDao = new MediaDaoImpl(this);
        }
        return _mediaDao;
      }
    }
  }

  @Override
  public WallpaperDao wallpaperDao() {
    // Same pattern as mediaDao(), for the wallpaper DAO.
    if (_wallpaperDao != null) {
      return _wallpaperDao;
    } else {
      synchronized(this) {
        if(_wallpaperDao == null) {
          _wallpaperDao = new WallpaperDaoImpl(this);
        }
        return _wallpaperDao;
      }
    }
  }
}
