/*
 * Inserts a single playlist row in a transaction for PlaylistDaoImpl.insertPlaylist. The insert
 * uses INSERT OR ABORT, so a constraint conflict throws out of call(), and endTransaction rolls
 * the write back instead of replacing the existing row.
 */
package app.playlist.dao;

import androidx.annotation.NonNull;

import com.ju.wuba.video.browser.playlist.data.PlayList;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class InsertPlaylistCallable implements Callable<Unit> {
  private final PlayList playlist;

  private final PlaylistDaoImpl dao;

  InsertPlaylistCallable(final PlaylistDaoImpl dao, final PlayList playlist) {
    this.dao = dao;
    this.playlist = playlist;
  }

  @Override
  @NonNull
  public Unit call() {
    dao.database.beginTransaction();
    try {
      dao.playlistInsertionAdapter.insert(playlist);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
