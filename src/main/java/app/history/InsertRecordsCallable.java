/*
 * Writes a list of history records through the DAO's record adapter within one transaction, so
 * either every record in the list is stored or, if one insert throws, none are.
 */
package app.history;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertRecordsCallable implements Callable<Unit> {
    public final HistoryRecordDaoImpl daoImpl;
    public final List records;

    public InsertRecordsCallable(HistoryRecordDaoImpl historyRecordDaoImpl, List list) {
        this.daoImpl = historyRecordDaoImpl;
        this.records = list;
    }

    @Override
    @NonNull
    public Unit call() {
        this.daoImpl.database.beginTransaction();
        try {
            // An empty list commits a transaction that changed nothing.
            this.daoImpl.recordInsertionAdapter.insert(this.records);
            this.daoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.daoImpl.database.endTransaction();
        }
    }
}
