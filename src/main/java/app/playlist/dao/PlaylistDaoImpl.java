/*
 * Carries out the playlist data-access operations on one RoomDatabase. Each suspend operation
 * wraps a callable in CoroutinesRoom.execute and returns the Object a suspend call yields through
 * its Continuation. The observed variant uses CoroutinesRoom.createFlow instead. Writes go through
 * the adapters and the shared delete statement held in fields. Reads build a RoomSQLiteQuery and
 * hand it to one of the package's callables. The relation callables call fetchRelations to fill
 * per-playlist media lists with batched IN queries over play_media.
 */
package app.playlist.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ju.wuba.video.browser.playlist.data.PlayList;
import com.ju.wuba.video.browser.playlist.data.PlayMedia;
import com.ju.wuba.video.browser.playlist.data.PlaylistWithVideos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class PlaylistDaoImpl implements PlaylistDao {
  /**
   * Public so the callables in this package can open transactions and run queries on the same
   * database the adapters were built with.
   */
  public final RoomDatabase database;

  public final PlaylistInsertionAdapter playlistInsertionAdapter;

  public final PlayMediaInsertionAdapter mediaInsertionAdapter;

  public final PlaylistDeletionAdapter playlistDeletionAdapter;

  public final PlayMediaDeletionAdapter mediaDeletionAdapter;

  /**
   * One compiled delete statement is reused across calls, so deleteMediaByPlaylistId must acquire
   * it and release it around each use.
   */
  public final DeleteMediaByPlaylistIdStatement deleteMediaStatement;

  public PlaylistDaoImpl(@NonNull final RoomDatabase _database) {
    this.database = _database;
    this.playlistInsertionAdapter = new PlaylistInsertionAdapter(_database);
    this.mediaInsertionAdapter = new PlayMediaInsertionAdapter(_database);
    this.playlistDeletionAdapter = new PlaylistDeletionAdapter(_database);
    this.mediaDeletionAdapter = new PlayMediaDeletionAdapter(_database);
    this.deleteMediaStatement = new DeleteMediaByPlaylistIdStatement(_database);
  }

  /**
   * The queries here need no type converters, so the list is empty.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertPlaylist(final PlayList playlist, final Continuation<? super Unit> p1) {
    // true routes the callable to Room's transaction dispatcher; the callable itself begins and
    // ends the transaction.
    return CoroutinesRoom.execute(database, true, new InsertPlaylistCallable(this, playlist), p1);
  }

  @Override
  public Object insertMediaList(final List<PlayMedia> mediaList,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new InsertMediaListCallable(this, mediaList), p1);
  }

  @Override
  public Object deletePlaylist(final PlayList playlist, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new DeletePlaylistCallable(this, playlist), p1);
  }

  @Override
  public Object deleteMediaByPlaylistId(final String playlistId,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // The statement is acquired and bound before the transaction opens. The outer finally
        // hands it back even if executeUpdateDelete throws, so the shared statement is never left
        // checked out.
        final SupportSQLiteStatement _stmt = deleteMediaStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, playlistId);
        try {
          database.beginTransaction();
          try {
            // The affected-row count is discarded, so deleting from a playlist with no media
            // succeeds silently.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteMediaStatement.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object deleteMedia(final PlayMedia media, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        database.beginTransaction();
        try {
          // Matches by the media's id only. A missing row deletes nothing and raises no error.
          mediaDeletionAdapter.handle(media);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getAllPlaylistsWithVideos(
      final Continuation<? super List<PlaylistWithVideos>> p1) {
    final String _sql = "SELECT * FROM playlist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets Room abort the query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new AllPlaylistsWithVideosCallable(this, _statement), p1);
  }

  @Override
  public Object getPlaylistWithVideos(final String playlistId,
      final Continuation<? super PlaylistWithVideos> p1) {
    final String _sql = "SELECT * FROM playlist WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here. PlaylistWithVideosCallable returns null when no row has this id.
    _statement.bindString(_argIndex, playlistId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new PlaylistWithVideosCallable(this, _statement), p1);
  }

  @Override
  public Flow<PlaylistWithVideos> getPlaylistWithVideosByFlow(final String playlistId) {
    final String _sql = "SELECT * FROM playlist WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, playlistId);
    // Both tables are listed, so a change to either playlists or media re-runs
    // PlaylistWithVideosFlowCallable and emits a fresh result.
    return CoroutinesRoom.createFlow(database, true, new String[] {"play_media","playlist"}, new PlaylistWithVideosFlowCallable(this, _statement));
  }

  @Override
  public Object getAllPlayList(final Continuation<? super List<PlayList>> p1) {
    final String _sql = "SELECT * FROM playlist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a single SELECT on one table runs without the transaction dispatcher, unlike the
    // relation queries that read two tables.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new AllPlaylistsCallable(this, _statement), p1);
  }

  /**
   * Fills each list in _map, keyed by playlist id, with the play_media rows whose parentId equals
   * that key. The lists are changed in place and nothing is returned. Keys with no media keep
   * their empty list.
   */
  public final void fetchRelations(@NonNull final ArrayMap<String, ArrayList<PlayMedia>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no ids there is nothing to query, and returning early also avoids building an empty IN
    // ().
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit the bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // RelationUtil splits the keys into chunks of at most the limit (999) and calls back for
      // each chunk. The true flag marks the values as collections, so each chunk map holds the
      // same list objects, and filling a chunk fills _map. Example: 2000 keys give chunks of 999,
      // 999 and 2.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        fetchRelations(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`originPath`,`name`,`addDate`,`type`,`mimeType`,`path`,`extension`,`fileName`,`duration`,`parentId` FROM `play_media` WHERE `parentId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Example: three keys produce IN (?,?,?) and three bound arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in the key set's iteration order. The order carries no
    // meaning, since rows are matched back by parentId.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      // Without a parentId column, rows can't be matched to a playlist, so nothing is added. The
      // finally still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the SELECT column list above, so the two must change
      // together.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfOriginPath = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfAddDate = 3;
      final int _cursorIndexOfType = 4;
      final int _cursorIndexOfMimeType = 5;
      final int _cursorIndexOfPath = 6;
      final int _cursorIndexOfExtension = 7;
      final int _cursorIndexOfFileName = 8;
      final int _cursorIndexOfDuration = 9;
      final int _cursorIndexOfParentId = 10;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Rows with a null parentId, or with one not in _map, are skipped rather than creating new
        // entries.
        if (_tmpKey != null) {
          final ArrayList<PlayMedia> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PlayMedia _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpOriginPath;
            _tmpOriginPath = _cursor.getString(_cursorIndexOfOriginPath);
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
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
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
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              // duration is nullable, so a NULL column stays null instead of becoming 0 through
              // getInt.
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item_1 = new PlayMedia(_tmpId,_tmpOriginPath,_tmpName,_tmpAddDate,_tmpType,_tmpMimeType,_tmpPath,_tmpExtension,_tmpFileName,_tmpDuration,_tmpParentId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
