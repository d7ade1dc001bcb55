/*
 * Implements WallpaperDao on the database that created it. Two insertion adapters write category
 * and wallpaper rows, and a flow reads one category together with its wallpapers. The flow runs
 * its callable again each time the invalidation tracker reports a change to WallpaperResult or
 * WallpaperResourceData_New. Each run reads the category row, uses its id as a key, and calls
 * fetchRelations to fill that key's list from WallpaperResourceData_New by wallpaperCategoryId.
 * The row and the list are then combined into one WallpaperCategoryWithData.
 */
package media.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ju.wuba.video.browser.wallpaper.data.WallpaperResource;
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResourceData;
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

import wallpaper.category.WallpaperCategoryWithData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WallpaperDaoImpl implements WallpaperDao {
  // The transactions and the invalidation tracker of this database are the ones the insert methods
  // and the flow use.
  public final RoomDatabase __db;

  // Kept for the life of the DAO, so every insert call reuses it.
  private final EntityInsertionAdapter<WallpaperResult> __insertionAdapterOfWallpaperResult;

  private final EntityInsertionAdapter<WallpaperResourceData> __insertionAdapterOfWallpaperResourceData;

  // Both adapters are bound to the same database, so their inserts join the transaction begun by
  // the insert methods.
  public WallpaperDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWallpaperResult = new EntityInsertionAdapter<WallpaperResult>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE removes any row with the same categoryId before inserting, so storing
        // category 3 again leaves one row carrying the new name and sort.
        return "INSERT OR REPLACE INTO `WallpaperResult` (`categoryId`,`categoryName`,`sort`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WallpaperResult entity) {
        // The name goes through bindString, so a category needs a non-null name, as the NOT NULL
        // column also requires.
        statement.bindLong(1, entity.getCategoryId());
        statement.bindString(2, entity.getCategoryName());
        statement.bindLong(3, entity.getSort());
      }
    };
    this.__insertionAdapterOfWallpaperResourceData = new EntityInsertionAdapter<WallpaperResourceData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Replacement is keyed on wallpaperId, so a wallpaper stored again under another category
        // overwrites its row rather than adding a second one.
        return "INSERT OR REPLACE INTO `WallpaperResourceData_New` (`wallpaperId`,`wallpaperCategoryId`,`categoryTitle`,`rowId`,`author`,`hot_sort`,`name`,`preview`,`sort`,`source`,`vip`,`ad`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final WallpaperResourceData entity) {
        statement.bindLong(1, entity.getWallpaperId());
        statement.bindLong(2, entity.getWallpaperCategoryId());
        statement.bindString(3, entity.getCategoryTitle());
        // The WallpaperResource in the item is flattened into columns 4 to 12; fetchRelations
        // reads the same columns back into a new WallpaperResource.
        final WallpaperResource res = entity.getWallpaperRes();
        statement.bindLong(4, res.getRowId());
        statement.bindString(5, res.getAuthor());
        statement.bindString(6, res.getHot_sort());
        statement.bindString(7, res.getName());
        statement.bindString(8, res.getPreview());
        statement.bindString(9, res.getSort());
        statement.bindString(10, res.getSource());
        statement.bindString(11, res.getVip());
        statement.bindString(12, res.getAd());
      }
    };
  }

  @Override
  public void insertCategories(final List<WallpaperResult> categories) {
    // Rejects a call from inside a suspending transaction on this database, because this method
    // opens its own blocking transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: a failing row rolls back the rows before it, and an
    // empty list commits no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWallpaperResult.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWallpapers(final List<WallpaperResourceData> wallpapers) {
    // Same checks and all-or-nothing rule as insertCategories, for wallpaper rows.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWallpaperResourceData.insert(wallpapers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<WallpaperCategoryWithData> queryWallpaperListByCategoryIdFlow(final long categoryId) {
    final String _sql = "SELECT * FROM WallpaperResult WHERE categoryId = ?";
    // acquire takes a pooled query with one argument slot; the id is bound once here and reused by
    // every run of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    // Both tables are watched, so a change to a category or to any wallpaper re-emits.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"WallpaperResourceData_New","WallpaperResult"}, new Callable<WallpaperCategoryWithData>() {
      @Override
      @Nullable
      public WallpaperCategoryWithData call() throws Exception {
        // The category row and its wallpapers are read in one transaction, so an emission never
        // mixes old and new rows.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final LongSparseArray<ArrayList<WallpaperResourceData>> _collectionWallpaperList = new LongSparseArray<ArrayList<WallpaperResourceData>>();
            // The first pass only gathers categoryIds as keys. categoryId is the primary key, so
            // there is at most one row; for example, categoryId 7 gives the map {7: empty list}.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfCategoryId);
              if (!_collectionWallpaperList.containsKey(_tmpKey)) {
                _collectionWallpaperList.put(_tmpKey, new ArrayList<WallpaperResourceData>());
              }
            }
            // Rewinds to before the first row so that moveToFirst below can read the category
            // again after the key pass.
            _cursor.moveToPosition(-1);
            // Fills the list under key 7 with every wallpaper whose wallpaperCategoryId is 7; a
            // category with no wallpapers keeps an empty list, not null.
            fetchRelations(_collectionWallpaperList);
            final WallpaperCategoryWithData _result;
            // Emits null while no category has the id.
            if (_cursor.moveToFirst()) {
              final WallpaperResult _tmpWallpaperResult;
              final long _tmpCategoryId;
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
              final String _tmpCategoryName;
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
              final long _tmpSort;
              _tmpSort = _cursor.getLong(_cursorIndexOfSort);
              _tmpWallpaperResult = new WallpaperResult(_tmpCategoryId,_tmpCategoryName,_tmpSort);
              final ArrayList<WallpaperResourceData> _tmpWallpaperListCollection;
              final long _tmpKey_1;
              // The list is looked up by the same key that the first pass put in the map, so it is
              // never null for a row found here.
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfCategoryId);
              _tmpWallpaperListCollection = _collectionWallpaperList.get(_tmpKey_1);
              _result = new WallpaperCategoryWithData(_tmpWallpaperResult,_tmpWallpaperListCollection);
            } else {
              _result = null;
            }
            // The transaction only reads, and marking it successful lets endTransaction commit
            // rather than roll back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The flow re-runs the query on every change, so it is released only with the callable.
      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because every column maps straight to long or String.
    return Collections.emptyList();
  }

  /**
   * Fills each list in the map with the WallpaperResourceData_New rows whose wallpaperCategoryId
   * equals the list's key. An empty map returns without querying; keys with no rows keep an empty
   * list.
   */
  public final void fetchRelations(
      @NonNull final LongSparseArray<ArrayList<WallpaperResourceData>> _map) {
    // This happens when the category query found no row; then no wallpaper query runs.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: RelationUtil splits the map and calls back for each part.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The true argument tells RelationUtil that the values are lists, so each part is filled
      // through the same lists the caller holds.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        fetchRelations(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `wallpaperId`,`wallpaperCategoryId`,`categoryTitle`,`rowId`,`author`,`hot_sort`,`name`,`preview`,`sort`,`source`,`vip`,`ad` FROM `WallpaperResourceData_New` WHERE `wallpaperCategoryId` IN (");
    final int _inputSize = _map.size();
    // appendPlaceholders writes one ? per key, so three category keys give IN (?,?,?); _argCount
    // below has the same count.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in map order starting at 1, so each placeholder is filled exactly once.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "wallpaperCategoryId");
      // Without the key column, no row can be matched to a list, so the lists are left as they
      // are.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes: they follow the column order of the SELECT above.
      final int _cursorIndexOfWallpaperId = 0;
      final int _cursorIndexOfWallpaperCategoryId = 1;
      final int _cursorIndexOfCategoryTitle = 2;
      final int _cursorIndexOfRowId = 3;
      final int _cursorIndexOfAuthor = 4;
      final int _cursorIndexOfHotSort = 5;
      final int _cursorIndexOfName = 6;
      final int _cursorIndexOfPreview = 7;
      final int _cursorIndexOfSort = 8;
      final int _cursorIndexOfSource = 9;
      final int _cursorIndexOfVip = 10;
      final int _cursorIndexOfAd = 11;
      // The query has no ORDER BY, so wallpapers join each list in whatever order SQLite returns
      // them.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<WallpaperResourceData> _tmpRelation = _map.get(_tmpKey);
        // A row whose category is not a key in this map is skipped; since the IN list is built
        // from the keys, every row returned has one.
        if (_tmpRelation != null) {
          final WallpaperResourceData _item_1;
          final long _tmpWallpaperId;
          _tmpWallpaperId = _cursor.getLong(_cursorIndexOfWallpaperId);
          final long _tmpWallpaperCategoryId;
          _tmpWallpaperCategoryId = _cursor.getLong(_cursorIndexOfWallpaperCategoryId);
          final String _tmpCategoryTitle;
          _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
          final WallpaperResource _tmpWallpaperRes;
          final long _tmpRowId;
          _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
          final String _tmpAuthor;
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
          final String _tmpHot_sort;
          _tmpHot_sort = _cursor.getString(_cursorIndexOfHotSort);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpPreview;
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
          final String _tmpSort;
          _tmpSort = _cursor.getString(_cursorIndexOfSort);
          final String _tmpSource;
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
          final String _tmpVip;
          _tmpVip = _cursor.getString(_cursorIndexOfVip);
          final String _tmpAd;
          _tmpAd = _cursor.getString(_cursorIndexOfAd);
          // Columns 3 to 11 rebuild the WallpaperResource that the insertion adapter flattened,
          // and the first three columns fill the outer WallpaperResourceData.
          _tmpWallpaperRes = new WallpaperResource(_tmpRowId,_tmpAuthor,_tmpHot_sort,_tmpName,_tmpPreview,_tmpSort,_tmpSource,_tmpVip,_tmpAd);
          _item_1 = new WallpaperResourceData(_tmpWallpaperId,_tmpWallpaperCategoryId,_tmpCategoryTitle,_tmpWallpaperRes);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
