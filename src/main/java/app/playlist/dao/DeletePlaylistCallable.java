/*
 * Deletes one playlist row, matched only by its id, inside a transaction that
 * PlaylistDaoImpl.deletePlaylist runs through Room's coroutine executor. The SQL names only the
 * playlist table, so its media rows are left to deleteMediaByPlaylistId.
 */
package app.playlist.dao;

import androidx.annotation.NonNull;

import com.ju.wuba.video.browser.playlist.data.PlayList;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class DeletePlaylistCallable implements Callable<Unit> {
  private final PlayList playlist;

  private final PlaylistDaoImpl dao;

  DeletePlaylistCallable(final PlaylistDaoImpl dao, final PlayList playlist) {
    this.dao = dao;
    this.playlist = playlist;
  }

  @Override
  @NonNull
  public Unit call() {
    dao.database.beginTransaction();
    try {
      dao.playlistDeletionAdapter.handle(playlist);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
