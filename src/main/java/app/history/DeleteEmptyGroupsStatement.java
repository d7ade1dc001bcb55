/*
 * Reusable SQL statement that removes every history group whose date no longer appears as the
 * groupDate of any record; it binds no parameters.
 */
package app.history;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteEmptyGroupsStatement extends SharedSQLiteStatement {
    public DeleteEmptyGroupsStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM history_record_groups WHERE date NOT IN (SELECT DISTINCT groupDate FROM history_records)";
    }
}
