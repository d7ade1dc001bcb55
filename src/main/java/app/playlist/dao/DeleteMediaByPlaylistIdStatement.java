/*
 * Supplies the reusable statement that deletes all play_media rows with a given parentId. Its one
 * placeholder is bound by PlaylistDaoImpl.deleteMediaByPlaylistId.
 */
package app.playlist.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings("unchecked")
public final class DeleteMediaByPlaylistIdStatement extends SharedSQLiteStatement {
  DeleteMediaByPlaylistIdStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM play_media WHERE parentId = ?";
  }
}
