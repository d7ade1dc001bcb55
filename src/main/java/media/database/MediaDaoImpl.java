/*
 * Carries out MediaDao against a RoomDatabase. Each write wraps a single call on its prebuilt
 * entity adapter in an explicit transaction, and getAll maps each cursor row onto a new
 * PrivacyMedia by column name. All four methods hand a Callable to CoroutinesRoom.execute, which
 * suspends the caller until it has run on one of Room's executors. The three adapters are built
 * once in the constructor and shared by every call.
 */
package media.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaDaoImpl implements MediaDao {
  // Every adapter and query runs against this database, set once in the constructor.
  public final RoomDatabase __db;

  // One adapter per write kind, created once and reused for every call.
  public final PrivacyMediaInsertionAdapter __insertionAdapterOfPrivacyMedia;

  public final PrivacyMediaDeletionAdapter __deletionAdapterOfPrivacyMedia;

  public final PrivacyMediaUpdateAdapter __updateAdapterOfPrivacyMedia;

  public MediaDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrivacyMedia = new PrivacyMediaInsertionAdapter(__db);
    this.__deletionAdapterOfPrivacyMedia = new PrivacyMediaDeletionAdapter(__db);
    this.__updateAdapterOfPrivacyMedia = new PrivacyMediaUpdateAdapter(__db);
  }

  @Override
  public Object insertAll(final List<PrivacyMedia> mediaList,
      final Continuation<? super Unit> continuation) {
    // true asks CoroutinesRoom for a transaction context, matching the explicit begin and end
    // below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole list goes in one transaction: a failing row rolls back the rows before it.
        __db.beginTransaction();
        try {
          // An empty list inserts nothing, and the empty transaction still commits.
          __insertionAdapterOfPrivacyMedia.insert(mediaList);
          // Without this mark, endTransaction in the finally block would roll the inserts back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on a throw; a thrown exception then reaches the suspended caller.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final PrivacyMedia media, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Removes the row with the media's key; no matching row is not an error.
          __deletionAdapterOfPrivacyMedia.handle(media);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final PrivacyMedia media, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same transaction pattern as insertAll: success is marked only after the adapter returns.
        __db.beginTransaction();
        try {
          __updateAdapterOfPrivacyMedia.handle(media);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<PrivacyMedia>> continuation) {
    // Must stay the same query as the @Query on MediaDao.getAll.
    final String _sql = "SELECT * FROM PrivacyMedia";
    // There are no arguments to bind; the statement is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A one-shot read of one table, so no transaction is requested (false).
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PrivacyMedia>>() {
      @Override
      @NonNull
      public List<PrivacyMedia> call() throws Exception {
        // false reads straight from the database cursor without copying it into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so their order in the table does not matter; a missing
          // column throws and fails the whole read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOriginPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originPath");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddDate = CursorUtil.getColumnIndexOrThrow(_cursor, "addDate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfModifiedName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedName");
          // Sized to the row count so the list does not grow while filling.
          final List<PrivacyMedia> _result = new ArrayList<PrivacyMedia>(_cursor.getCount());
          // The cursor starts before the first row, so an empty table gives an empty list.
          while (_cursor.moveToNext()) {
            final PrivacyMedia _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpOriginPath;
            // Nullable columns are checked with isNull first, so SQL NULL becomes Java null.
            if (_cursor.isNull(_cursorIndexOfOriginPath)) {
              _tmpOriginPath = null;
            } else {
              _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
            }
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpAddDate;
            _tmpAddDate = _cursor.getLong(_cursorIndexOfAddDate);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final Integer _tmpDuration;
            // getInt alone would turn a NULL duration into 0; the check keeps "no duration" apart
            // from a zero length.
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpModifiedName;
            _tmpModifiedName = _cursor.getString(_cursorIndexOfModifiedName);
            // checked is not stored: every row read back starts unchecked.
            _item = new PrivacyMedia(_tmpId,_tmpOriginPath,_tmpPath,_tmpName,_tmpAddDate,_tmpType,_tmpMimeType,_tmpExtension,_tmpFileName,_tmpDuration,_tmpParentId,_tmpModifiedName);
            // Rows are added in cursor order, which follows table order since the query has no
            // ORDER BY.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when mapping throws; release returns the statement to Room's pool, so it
          // must not be used after this.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // PrivacyMedia needs no type converters, so the list is empty.
    return Collections.emptyList();
  }
}
