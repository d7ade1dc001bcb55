/*
 * Reads every row of the playlist table into a list of PlayList objects, one per row in cursor
 * order. PlaylistDaoImpl.getAllPlayList builds the query and hands it to this callable. The
 * callable runs the query on the dao's database and then returns it to Room's pool, so each
 * instance serves a single call.
 */
package app.playlist.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ju.wuba.video.browser.playlist.data.PlayList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AllPlaylistsCallable implements Callable<List<PlayList>> {
  private final RoomSQLiteQuery query;

  private final PlaylistDaoImpl dao;

  /**
   * Takes ownership of the query. call() releases it, so the query must not be reused after one
   * run.
   */
  AllPlaylistsCallable(final PlaylistDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @NonNull
  public List<PlayList> call() {
    final Cursor _cursor = DBUtil.query(this.dao.database, query, false, null);
    try {
      // Each lookup throws if the column is absent, so a renamed entity column fails here before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final List<PlayList> _result = new ArrayList<PlayList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayList _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpFolderPath;
        _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new PlayList(_tmpId,_tmpName,_tmpFolderPath,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
