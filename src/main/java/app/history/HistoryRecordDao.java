/*
 * Declares the history storage contract: groups keyed by date, records tied to a group through
 * groupDate, a flow of all groups with their records ordered by date descending, replacing
 * inserts, and three deletes. Every method except the flow is a suspend function as seen from
 * Java, taking a Continuation and returning Object.
 */
package app.history;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.ju.wuba.video.browser.browser.data.HistoryRecordEntity;
import com.ju.wuba.video.browser.browser.data.HistoryRecordGroupEntity;
import com.ju.wuba.video.browser.browser.data.HistoryRecordGroupWithRecords;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@Dao
public interface HistoryRecordDao {

    @Query("SELECT * FROM history_record_groups ORDER BY date DESC")
    @Transaction
    Flow<List<HistoryRecordGroupWithRecords>> getAllGroupsWithRecords();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertGroup(HistoryRecordGroupEntity entity, Continuation<? super Unit> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertRecords(List<HistoryRecordEntity> records, Continuation<? super Unit> continuation);

    @Query("DELETE FROM history_records WHERE groupDate = :date")
    Object deleteRecordsByDate(String date, Continuation<? super Unit> continuation);

    @Query("DELETE FROM history_record_groups WHERE date NOT IN (SELECT DISTINCT groupDate FROM history_records)")
    Object deleteEmptyGroups(Continuation<? super Unit> continuation);

    /**
     * Uses a strict comparison, so a record whose createTime equals limitTime is kept.
     */
    @Query("DELETE FROM history_records WHERE createTime < :limitTime")
    Object deleteRecordsOlderThan(long limitTime, Continuation<? super Unit> continuation);
}
