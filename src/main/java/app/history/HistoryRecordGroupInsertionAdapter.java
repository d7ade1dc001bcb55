/*
 * Binds a history group's date into an insert that replaces any existing group row with the same
 * date, so inserting one date twice leaves a single group.
 */
package app.history;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ju.wuba.video.browser.browser.data.HistoryRecordGroupEntity;

public final class HistoryRecordGroupInsertionAdapter extends EntityInsertionAdapter<HistoryRecordGroupEntity> {
    public HistoryRecordGroupInsertionAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, @NonNull HistoryRecordGroupEntity entity) {
        // The date is the only column and fills the one placeholder.
        statement.bindString(1, entity.getDate());
    }

    @Override
    @NonNull
    public String createQuery() {
        return "INSERT OR REPLACE INTO `history_record_groups` (`date`) VALUES (?)";
    }
}
