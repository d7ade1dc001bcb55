/*
 * Supplies the delete statement and its single binding, so PrivacyMedia rows are removed by id.
 */
package media.database;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia;

/** @noinspection deprecation*/
public final class PrivacyMediaDeletionAdapter extends EntityDeletionOrUpdateAdapter<PrivacyMedia> {
  /**
   * Package-private, so only code in media.database can create the adapter.
   */
  PrivacyMediaDeletionAdapter(@NonNull final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // Matched by id only; the other fields of the passed item are ignored.
    return "DELETE FROM `PrivacyMedia` WHERE `id` = ?";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final PrivacyMedia entity) {
    // The id goes through bindString, so it must be non-null, as the NOT NULL primary key also
    // requires.
    statement.bindString(1, entity.getId());
  }
}
