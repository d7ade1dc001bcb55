/*
 * Loads every history group together with its records inside one transaction. It walks the group
 * cursor twice. The first pass collects each distinct date as a key in a map of empty lists. After
 * the DAO fills those lists in one lookup, the second pass pairs each group row with its list. The
 * wrapped query belongs to this instance and is released when the instance is finalized.
 */
package app.history;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ju.wuba.video.browser.browser.data.HistoryRecordEntity;
import com.ju.wuba.video.browser.browser.data.HistoryRecordGroupEntity;
import com.ju.wuba.video.browser.browser.data.HistoryRecordGroupWithRecords;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class GroupsWithRecordsQuery implements Callable<List<HistoryRecordGroupWithRecords>> {
    /**
     * Reused on every call, so it is released in finalize rather than at the end of a run.
     */
    public final RoomSQLiteQuery query;
    public final HistoryRecordDaoImpl daoImpl;

    public GroupsWithRecordsQuery(HistoryRecordDaoImpl historyRecordDaoImpl, RoomSQLiteQuery query) {
        this.daoImpl = historyRecordDaoImpl;
        this.query = query;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    @NonNull
    public List<HistoryRecordGroupWithRecords> call() throws Exception {
        List<HistoryRecordGroupWithRecords> _result;
        // One transaction keeps the group rows and the record rows from the second lookup
        // consistent with each other.
        this.daoImpl.database.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.daoImpl.database, this.query, true, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                ArrayMap<String, ArrayList<HistoryRecordEntity>> _collectionRecords = new ArrayMap<>();
                while (_cursor.moveToNext()) {
                    String _tmpKey = _cursor.getString(_itemKeyIndex);
                    if (!_collectionRecords.containsKey(_tmpKey)) {
                        _collectionRecords.put(_tmpKey, new ArrayList<>());
                    }
                }
                // Rewind to before the first row so the second pass sees every group again.
                _cursor.moveToPosition(-1);
                this.daoImpl.fetchHistoryRecords(_collectionRecords);
                _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    HistoryRecordGroupEntity _tmpGroup = new HistoryRecordGroupEntity(_cursor.getString(_itemKeyIndex));
                    // Each key was added in the first pass, so this lookup finds a list, which
                    // stays empty when a date has no records.
                    ArrayList<HistoryRecordEntity> _tmpRecordsCollection = _collectionRecords.get(_cursor.getString(_itemKeyIndex));
                    _result.add(new HistoryRecordGroupWithRecords(_tmpGroup, _tmpRecordsCollection));
                }
                this.daoImpl.database.setTransactionSuccessful();
            } finally {
                _cursor.close();
            }
        } finally {
            this.daoImpl.database.endTransaction();
        }
        return _result;
    }
}
