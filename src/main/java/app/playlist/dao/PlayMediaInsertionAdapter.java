/*
 * Writes one PlayMedia as a play_media row, binding its eleven fields to the placeholders in the
 * order of the column list.
 */
package app.playlist.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ju.wuba.video.browser.playlist.data.PlayMedia;

@SuppressWarnings("unchecked")
public final class PlayMediaInsertionAdapter extends EntityInsertionAdapter<PlayMedia> {
  PlayMediaInsertionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so an item built with id 0 inserts NULL rather than
    // 0. Any other id is stored as given.
    return "INSERT OR ABORT INTO `play_media` (`id`,`originPath`,`name`,`addDate`,`type`,`mimeType`,`path`,`extension`,`fileName`,`duration`,`parentId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final PlayMedia entity) {
    // Positions 1 to 11 follow the column list in the SQL. Reordering either one without the other
    // mixes up the columns.
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getOriginPath());
    statement.bindString(3, entity.getName());
    statement.bindLong(4, entity.getAddDate());
    statement.bindLong(5, entity.getType());
    // Nullable fields take bindNull. originPath, name and path are bound with bindString directly,
    // so they must be non-null.
    if (entity.getMimeType() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getMimeType());
    }
    statement.bindString(7, entity.getPath());
    if (entity.getExtension() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getExtension());
    }
    if (entity.getFileName() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getFileName());
    }
    if (entity.getDuration() == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, entity.getDuration());
    }
    if (entity.getParentId() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getParentId());
    }
  }
}
