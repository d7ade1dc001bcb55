/*
 * Implements the history DAO on a Room database. One instance holds the database plus reusable
 * insert adapters and delete statements, and the small Callable classes in this package reach them
 * through its public fields. Each write runs in its own transaction via CoroutinesRoom.execute.
 * The read path returns a flow that queries again whenever either history table changes.
 * fetchHistoryRecords is the helper that fills grouped record lists, both for the group query and
 * for the batched relation fetch.
 */
package app.history;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ju.wuba.video.browser.browser.data.HistoryRecordEntity;
import com.ju.wuba.video.browser.browser.data.HistoryRecordGroupEntity;
import com.ju.wuba.video.browser.browser.data.HistoryRecordGroupWithRecords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class HistoryRecordDaoImpl implements HistoryRecordDao {
    public final RoomDatabase database;
    /**
     * Each statement is acquired and released per use, so concurrent callers do not bind over each
     * other's arguments.
     */
    public final DeleteEmptyGroupsStatement deleteEmptyGroupsStatement;
    public final DeleteRecordsByDateStatement deleteRecordsByDateStatement;
    public final DeleteRecordsOlderThanStatement deleteRecordsOlderThanStatement;
    public final HistoryRecordGroupInsertionAdapter groupInsertionAdapter;
    public final HistoryRecordInsertionAdapter recordInsertionAdapter;

    public HistoryRecordDaoImpl(@NonNull RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.groupInsertionAdapter = new HistoryRecordGroupInsertionAdapter(roomDatabase);
        this.recordInsertionAdapter = new HistoryRecordInsertionAdapter(roomDatabase);
        this.deleteRecordsByDateStatement = new DeleteRecordsByDateStatement(roomDatabase);
        this.deleteRecordsOlderThanStatement = new DeleteRecordsOlderThanStatement(roomDatabase);
        this.deleteEmptyGroupsStatement = new DeleteEmptyGroupsStatement(roomDatabase);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Fills each list in the map with the records whose groupDate equals that list's key. Keys
     * with no records keep their empty lists, and rows whose key is absent from the map are
     * skipped. The caller must already have put a list under each key.
     */
    public final void fetchHistoryRecords(@NonNull ArrayMap<String, ArrayList<HistoryRecordEntity>> _map) {
        // Nothing to look up, so it returns before building any query.
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in batches
        if (_map.size() > 999) {
            // 999 is SQLite's classic limit on bound parameters per statement. The helper splits
            // the map into smaller chunks and calls back into this method through
            // RelationFetchAdapter kind 0, so each chunk takes the direct path below.
            RelationUtil.recursiveFetchArrayMap(_map, true, new RelationFetchAdapter(this, 0));
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`groupDate`,`createTime`,`title`,`recordUrl` FROM `history_records` WHERE `groupDate` IN (");
        int _inputSize = _map.size();
        // Example: three keys give "IN (?,?,?)" and a query with three arguments, bound in map key
        // order starting at index 1.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
        int _argIndex = 1;
        for (String groupKey : _map.keySet()) {
            _stmt.bindString(_argIndex, groupKey);
            _argIndex++;
        }
        Cursor _cursor3 = DBUtil.query(this.database, _stmt, false, null);
        try {
            // groupDate is column 1 of the select list. getColumnIndex returns -1 rather than
            // throwing, and in that case no list is filled.
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor3, "groupDate");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Columns are read by their position in the select list: 0 id, 1 groupDate, 2
            // createTime, 3 title, 4 recordUrl.
            int _cursorIndexOfId = 0;
            while (_cursor3.moveToNext()) {
                ArrayList<HistoryRecordEntity> _tmpRelation = _map.get(_cursor3.getString(_itemKeyIndex));
                if (_tmpRelation != null) {
                    long _tmpId = _cursor3.getLong(_cursorIndexOfId);
                    String _tmpGroup_date = _cursor3.getString(1);
                    long _tmpCreate_time = _cursor3.getLong(2);
                    String _tmpTitle = _cursor3.getString(3);
                    String _tmpRecord_url = _cursor3.getString(4);
                    HistoryRecordEntity _item = new HistoryRecordEntity(_tmpId, _tmpGroup_date, _tmpCreate_time, _tmpTitle, _tmpRecord_url);
                    _tmpRelation.add(_item);
                }
            }
        } finally {
            _cursor3.close();
        }
    }

    @Override
    public Object deleteEmptyGroups(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                DeleteEmptyGroupsStatement deleteEmptyGroupsStatement = HistoryRecordDaoImpl.this.deleteEmptyGroupsStatement;
                DeleteEmptyGroupsStatement deleteEmptyGroupsStatement2 = HistoryRecordDaoImpl.this.deleteEmptyGroupsStatement;
                RoomDatabase __db = HistoryRecordDaoImpl.this.database;
                SupportSQLiteStatement _stmt = deleteEmptyGroupsStatement.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Releasing in the outer finally returns the statement even if
                    // beginTransaction or the delete throws.
                    deleteEmptyGroupsStatement2.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteRecordsByDate(String date, Continuation<? super Unit> $completion) {
        // Uses the same acquire, bind, transaction and release steps as the other deletes, wrapped
        // in DeleteRecordsByDateCallable.
        return CoroutinesRoom.execute(this.database, true, new DeleteRecordsByDateCallable(this, date), $completion);
    }

    @Override
    public Object deleteRecordsOlderThan(long limitTime, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() {
                DeleteRecordsOlderThanStatement deleteRecordsOlderThanStatement = HistoryRecordDaoImpl.this.deleteRecordsOlderThanStatement;
                DeleteRecordsOlderThanStatement deleteRecordsOlderThanStatement2 = HistoryRecordDaoImpl.this.deleteRecordsOlderThanStatement;
                RoomDatabase database = HistoryRecordDaoImpl.this.database;
                SupportSQLiteStatement acquire = deleteRecordsOlderThanStatement.acquire();
                // The anonymous class captures limitTime and binds it as the only argument.
                acquire.bindLong(1, limitTime);
                try {
                    database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteRecordsOlderThanStatement2.release(acquire);
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<HistoryRecordGroupWithRecords>> getAllGroupsWithRecords() {
        String _sql = "SELECT * FROM history_record_groups ORDER BY date DESC";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(this.database, true, new String[]{"history_records", "history_record_groups"}, new GroupsWithRecordsQuery(this, _statement));
    }

    @Override
    public Object insertGroup(HistoryRecordGroupEntity group, Continuation<? super Unit> $completion) {
        // Inserts the group, replacing any existing group row with the same date.
        return CoroutinesRoom.execute(this.database, true, new InsertGroupCallable(this, group), $completion);
    }

    @Override
    public Object insertRecords(List<HistoryRecordEntity> records, Continuation<? super Unit> $completion) {
        // All records go in one transaction, so if an insert fails part-way, none of them are
        // written.
        return CoroutinesRoom.execute(this.database, true, new InsertRecordsCallable(this, records), $completion);
    }
}
