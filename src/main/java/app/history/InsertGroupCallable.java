/*
 * Writes one history group through the DAO's shared group adapter inside a transaction, for use
 * with the DAO's coroutine executor. The transaction is ended in finally and commits only when the
 * insert returns normally.
 */
package app.history;

import androidx.annotation.NonNull;

import com.ju.wuba.video.browser.browser.data.HistoryRecordGroupEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertGroupCallable implements Callable<Unit> {
    public final HistoryRecordDaoImpl daoImpl;
    public final HistoryRecordGroupEntity entity;

    public InsertGroupCallable(HistoryRecordDaoImpl historyRecordDaoImpl, HistoryRecordGroupEntity entity) {
        this.daoImpl = historyRecordDaoImpl;
        this.entity = entity;
    }

    @Override
    @NonNull
    public Unit call() {
        this.daoImpl.database.beginTransaction();
        try {
            this.daoImpl.groupInsertionAdapter.insert(this.entity);
            this.daoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.daoImpl.database.endTransaction();
        }
    }
}
