/*
 * Shared delete statement that removes history records created strictly before a bound time, so a
 * record whose createTime equals the limit survives.
 */
package app.history;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteRecordsOlderThanStatement extends SharedSQLiteStatement {
    public DeleteRecordsOlderThanStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM history_records WHERE createTime < ?";
    }
}
