/*
 * Binds the five fields of a history record into a replacing insert on the records table, in the
 * same order as the statement's columns.
 */
package app.history;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ju.wuba.video.browser.browser.data.HistoryRecordEntity;

public final class HistoryRecordInsertionAdapter extends EntityInsertionAdapter<HistoryRecordEntity> {
    public HistoryRecordInsertionAdapter(@NonNull RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, @NonNull HistoryRecordEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getGroupDate());
        statement.bindLong(3, entity.getCreateTime());
        statement.bindString(4, entity.getTitle());
        statement.bindString(5, entity.getRecordUrl());
    }

    @Override
    @NonNull
    public String createQuery() {
        // nullif sends NULL when the id is 0, which lets the table choose the key. A nonzero id is
        // written as given, and OR REPLACE overwrites a row that clashes with it.
        return "INSERT OR REPLACE INTO `history_records` (`id`,`groupDate`,`createTime`,`title`,`recordUrl`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
