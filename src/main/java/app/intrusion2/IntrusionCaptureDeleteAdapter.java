/*
 * Binds an IntrusionCapture's id into a single-row DELETE, so the DAO's delete removes the row
 * with that key and ignores every other column.
 */
package app.intrusion2;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ju.wuba.video.browser.capture.data.IntrusionCapture;

/** @noinspection deprecation*/
public final class IntrusionCaptureDeleteAdapter extends EntityDeletionOrUpdateAdapter<IntrusionCapture> {
  protected IntrusionCaptureDeleteAdapter(@NonNull RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `intrusion_capture` WHERE `id` = ?";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement,
      @NonNull IntrusionCapture entity) {
    // Index 1 is the lone placeholder in createQuery; the int id is widened to long.
    statement.bindLong(1, entity.getId());
  }
}
