/*
 * Loads every playlist together with its media items. call() walks the playlist rows twice over
 * one cursor. The first pass collects ids into a map of empty lists,
 * PlaylistDaoImpl.fetchRelations fills those lists from play_media, and the second pass pairs each
 * PlayList with its list by id. The query is released afterwards, so each instance runs once.
 */
package app.playlist.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ju.wuba.video.browser.playlist.data.PlayList;
import com.ju.wuba.video.browser.playlist.data.PlayMedia;
import com.ju.wuba.video.browser.playlist.data.PlaylistWithVideos;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AllPlaylistsWithVideosCallable implements Callable<List<PlaylistWithVideos>> {
  private final RoomSQLiteQuery query;

  private final PlaylistDaoImpl dao;

  AllPlaylistsWithVideosCallable(final PlaylistDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @NonNull
  public List<PlaylistWithVideos> call() {
    // The transaction keeps the playlist scan and the batched media lookup in fetchRelations
    // consistent with each other.
    dao.database.beginTransaction();
    try {
      // Passing true allows DBUtil to copy a large result into memory before the rows are walked
      // twice.
      final Cursor _cursor = DBUtil.query(dao.database, query, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
        final ArrayMap<String, ArrayList<PlayMedia>> _collectionMediaList = new ArrayMap<String, ArrayList<PlayMedia>>();
        // The first pass gathers every playlist id, so fetchRelations can fetch all the media with
        // as few IN queries as possible.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          // Duplicate ids share one list. Every id gets a list even if it has no media, so the
          // lookup in the second pass yields an empty list rather than null. Example: rows A, B, A
          // give {A: [], B: []}, and fetchRelations binds two parameters.
          if (!_collectionMediaList.containsKey(_tmpKey)) {
            _collectionMediaList.put(_tmpKey, new ArrayList<PlayMedia>());
          }
        }
        // Rewinds to before the first row so the next moveToNext lands on row 0 again.
        _cursor.moveToPosition(-1);
        dao.fetchRelations(_collectionMediaList);
        final List<PlaylistWithVideos> _result = new ArrayList<PlaylistWithVideos>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PlaylistWithVideos _item;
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
          _item = new PlaylistWithVideos(_tmpPlaylist,_tmpMediaListCollection);
          _result.add(_item);
        }
        // Marked successful only after every row is built. An exception skips this line, and
        // endTransaction then ends the transaction without committing.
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
