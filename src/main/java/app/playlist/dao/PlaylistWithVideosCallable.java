/*
 * Loads at most one playlist with its media for PlaylistDaoImpl.getPlaylistWithVideos, whose query
 * filters the playlist table by a bound id. call() gathers the ids on the cursor into a map of
 * empty lists and lets PlaylistDaoImpl.fetchRelations fill them from play_media. It then builds
 * the result from the first row only. The query is released when call() ends, so an instance runs
 * once.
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
public final class PlaylistWithVideosCallable implements Callable<PlaylistWithVideos> {
  private final RoomSQLiteQuery query;

  private final PlaylistDaoImpl dao;

  PlaylistWithVideosCallable(final PlaylistDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @Nullable
  public PlaylistWithVideos call() {
    // The transaction spans both the playlist query and the media query in fetchRelations.
    dao.database.beginTransaction();
    try {
      // true allows DBUtil to copy a large result into memory before the cursor is walked twice.
      final Cursor _cursor = DBUtil.query(dao.database, query, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
        final ArrayMap<String, ArrayList<PlayMedia>> _collectionMediaList = new ArrayMap<String, ArrayList<PlayMedia>>();
        // First pass: collects the distinct playlist ids and gives each one an empty list for
        // fetchRelations to fill.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          if (!_collectionMediaList.containsKey(_tmpKey)) {
            _collectionMediaList.put(_tmpKey, new ArrayList<PlayMedia>());
          }
        }
        // Rewinds after the first pass so the cursor position is known; moveToFirst below then
        // reads row 0.
        _cursor.moveToPosition(-1);
        dao.fetchRelations(_collectionMediaList);
        final PlaylistWithVideos _result;
        // No row means no playlist has that id, so null is returned. The transaction still
        // commits, since only reads ran.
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
          // This lookup always finds an entry, and its list is empty when the playlist has no
          // media. Example: id P with two media rows whose parentId is P yields a
          // PlaylistWithVideos holding both.
          _tmpMediaListCollection = _collectionMediaList.get(_tmpKey_1);
          _result = new PlaylistWithVideos(_tmpPlaylist,_tmpMediaListCollection);
        } else {
          _result = null;
        }
        dao.database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        query.release();
      }
    } finally {
      dao.database.endTransaction();
    }
  }
}
