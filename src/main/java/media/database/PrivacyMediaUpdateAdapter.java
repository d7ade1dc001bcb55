/*
 * Builds and fills the statement that rewrites a stored PrivacyMedia row from an object.
 * Placeholders 1 to 12 set every column, and placeholder 13 picks the row by id. Room's update
 * adapter base runs bind once per item and counts the rows changed.
 */
package media.database;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia;

/** @noinspection deprecation*/
public final class PrivacyMediaUpdateAdapter extends EntityDeletionOrUpdateAdapter<PrivacyMedia> {
  PrivacyMediaUpdateAdapter(@NonNull final RoomDatabase database) {
    super(database);
  }

  /**
   * OR ABORT: a constraint failure undoes this statement's change and raises an error.
   */
  @Override
  @NonNull
  public String createQuery() {
    // Every column is rewritten from the entity; the row is found by the id bound last.
    return "UPDATE OR ABORT `PrivacyMedia` SET `id` = ?,`originPath` = ?,`path` = ?,`name` = ?,`addDate` = ?,`type` = ?,`mimeType` = ?,`extension` = ?,`fileName` = ?,`duration` = ?,`parentId` = ?,`modifiedName` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final PrivacyMedia entity) {
    // Bindings 1 to 12 mirror the insertion adapter's, so keep the two in step when a column is
    // added.
    statement.bindString(1, entity.getId());
    if (entity.getOriginPath() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getOriginPath());
    }
    statement.bindString(3, entity.getPath());
    statement.bindString(4, entity.getName());
    statement.bindLong(5, entity.getAddDate());
    statement.bindLong(6, entity.getType());
    if (entity.getMimeType() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getMimeType());
    }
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
    statement.bindString(12, entity.getModifiedName());
    // Placeholders 1 and 13 both come from getId(), so an update can change every column except
    // the id. An object whose id matches no row changes nothing and counts zero.
    statement.bindString(13, entity.getId());
  }
}
