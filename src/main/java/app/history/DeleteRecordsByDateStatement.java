/*
 * Shared delete statement that removes every history record whose groupDate equals the one bound
 * parameter; callers acquire, bind, execute and release it.
 */
package app.history;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteRecordsByDateStatement extends SharedSQLiteStatement {
    public DeleteRecordsByDateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM history_records WHERE groupDate = ?";
    }
}
