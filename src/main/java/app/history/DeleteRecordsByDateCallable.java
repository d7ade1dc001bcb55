/*
 * Deletes all history records of one group date as a single transaction, run through the DAO's
 * coroutine executor. It borrows the DAO's shared by-date statement and binds the date to its only
 * placeholder. The statement is handed back in the outer finally, so it is released even when the
 * delete throws.
 */
package app.history;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteRecordsByDateCallable implements Callable<Unit> {
    public final HistoryRecordDaoImpl daoImpl;
    public final String date;

    public DeleteRecordsByDateCallable(HistoryRecordDaoImpl historyRecordDaoImpl, String str) {
        this.daoImpl = historyRecordDaoImpl;
        this.date = str;
    }

    @Override
    @NonNull
    public Unit call() {
        DeleteRecordsByDateStatement deleteRecordsByDateStatement;
        DeleteRecordsByDateStatement deleteRecordsByDateStatement2;
        deleteRecordsByDateStatement = this.daoImpl.deleteRecordsByDateStatement;
        deleteRecordsByDateStatement2 = this.daoImpl.deleteRecordsByDateStatement;
        RoomDatabase database = this.daoImpl.database;
        SupportSQLiteStatement acquire = deleteRecordsByDateStatement.acquire();
        acquire.bindString(1, this.date);
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Without marking the transaction successful, endTransaction rolls the delete
                // back.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteRecordsByDateStatement2.release(acquire);
        }
    }
}
