/*
 * Deletes a playlist row by its string id for DeletePlaylistCallable, which calls handle inside a
 * transaction.
 */
package app.playlist.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ju.wuba.video.browser.playlist.data.PlayList;

@SuppressWarnings("unchecked")
public final class PlaylistDeletionAdapter extends EntityDeletionOrUpdateAdapter<PlayList> {
  PlaylistDeletionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM `playlist` WHERE `id` = ?";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PlayList entity) {
    // Only the id is bound, so name, folder path and creation time play no part in matching.
    statement.bindString(1, entity.getId());
  }
}
