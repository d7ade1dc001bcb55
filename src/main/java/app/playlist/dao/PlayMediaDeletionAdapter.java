/*
 * Deletes one play_media row by its numeric id. PlaylistDaoImpl.deleteMedia calls handle inside
 * its own transaction.
 */
package app.playlist.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ju.wuba.video.browser.playlist.data.PlayMedia;

@SuppressWarnings("unchecked")
public final class PlayMediaDeletionAdapter extends EntityDeletionOrUpdateAdapter<PlayMedia> {
  PlayMediaDeletionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM `play_media` WHERE `id` = ?";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final PlayMedia entity) {
    // Only the id is bound, so any row with that id is removed whatever the entity's other fields
    // hold.
    statement.bindLong(1, entity.getId());
  }
}
