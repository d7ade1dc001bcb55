/*
 * Writes one PlayList as a playlist row for InsertPlaylistCallable. It uses INSERT OR ABORT, so a
 * conflicting row makes the insert throw instead of replacing anything.
 */
package app.playlist.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ju.wuba.video.browser.playlist.data.PlayList;

@SuppressWarnings("unchecked")
public final class PlaylistInsertionAdapter extends EntityInsertionAdapter<PlayList> {
  PlaylistInsertionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "INSERT OR ABORT INTO `playlist` (`id`,`name`,`folderPath`,`createTime`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PlayList entity) {
    // Positions 1 to 4 follow the column list. All four fields are bound without null checks, so
    // each string must be non-null.
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getName());
    statement.bindString(3, entity.getFolderPath());
    statement.bindLong(4, entity.getCreateTime());
  }
}
