/*
 * Writes one IntrusionCapture as INSERT OR REPLACE, binding id, filePath and timestamp in the
 * column order of createQuery.
 */
package app.intrusion2;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ju.wuba.video.browser.capture.data.IntrusionCapture;

/** @noinspection deprecation*/
public final class IntrusionCaptureInsertAdapter extends EntityInsertionAdapter<IntrusionCapture> {
  protected IntrusionCaptureInsertAdapter(@NonNull RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // nullif turns a bound id of 0 into NULL, so an entity with no id yet is not matched against a
    // stored row 0; any other id replaces the row holding that key.
    return "INSERT OR REPLACE INTO `intrusion_capture` (`id`,`filePath`,`timestamp`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement,
      @NonNull IntrusionCapture entity) {
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getFilePath());
    statement.bindLong(3, entity.getTimestamp());
  }
}
