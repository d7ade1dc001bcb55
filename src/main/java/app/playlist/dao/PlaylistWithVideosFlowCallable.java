/*
 * Builds the current playlist-with-media value for PlaylistDaoImpl.getPlaylistWithVideosByFlow.
 * Each call() gathers the ids from the playlist query into a map of empty lists and fills them
 * through PlaylistDaoImpl.fetchRelations. It returns the first row paired with its list, or null
 * when the id matches nothing. Unlike PlaylistWithVideosCallable, call() may run many times on the
 * same instance, so it closes each cursor but keeps the query.
 */
package app.playlist.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ju.wuba.video.browser.playlist.data.PlayList;
import com.ju.wuba.video.browser.playlist.data.PlayMedia;
import com.ju.wuba.video.browser.playlist.data.PlaylistWithVideos;

import java.util.ArrayList;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PlaylistWithVideosFlowCallable implements Callable<PlaylistWithVideos> {
  private final RoomSQLiteQuery query;

  private final PlaylistDaoImpl dao;

  /**
   * The query arrives with the playlist id already bound, and every run reuses that binding.
   */
  PlaylistWithVideosFlowCallable(final PlaylistDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @Nullable
  public PlaylistWithVideos call() {
    // Each run opens its own transaction, so the playlist row and its media come from one
    // consistent read.
    dao.database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(dao.database, query, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
        // A fresh map on every run means each emitted value owns its lists and never shares them
        // with an earlier emission.
        final ArrayMap<String, ArrayList<PlayMedia>> _collectionMediaList = new ArrayMap<String, ArrayList<PlayMedia>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          if (!_collectionMediaList.containsKey(_tmpKey)) {
            _collectionMediaList.put(_tmpKey, new ArrayList<PlayMedia>());
          }
        }
        _cursor.moveToPosition(-1);
        dao.fetchRelations(_collectionMediaList);
        final PlaylistWithVideos _result;
        if (_cursor.moveToFirst()) {
          final PlayList _tmpPlaylist;
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpFolderPath;
          _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
          final long _tmpCreateTime;
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
          _tmpPlaylist = new PlayList(_tmpId,_tmpName,_tmpFolderPath,_tmpCreateTime);
          final ArrayList<PlayMedia> _tmpMediaListCollection;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpMediaListCollection = _collectionMediaList.get(_tmpKey_1);
          _result = new PlaylistWithVideos(_tmpPlaylist,_tmpMediaListCollection);
        } else {
          // Null is emitted while the playlist is absent, for example after it has been deleted.
          _result = null;
        }
        dao.database.setTransactionSuccessful();
        return _result;
      } finally {
        // Only the cursor is closed per run; the query stays bound for the next one.
        _cursor.close();
      }
    } finally {
      dao.database.endTransaction();
    }
  }

  // The flow re-runs this query on every change, so it is released only when the callable is collected.
  @Override
  public final void finalize() {
    query.release();
  }
}
