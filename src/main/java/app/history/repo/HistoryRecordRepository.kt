/*
 * Turns stored browsing-history rows into display groups and writes or removes them by date, all
 * through one DAO taken from the shared database instance. Reads take the DAO's stream of groups
 * with their records and, on every emission, format each group's date, convert its rows and sort
 * them. Writes and deletes are suspend functions that move to the IO dispatcher themselves.
 */
package app.history.repo

import android.content.Context
import app.clientutil.DateFormatter
import app.browser.HistoryGroup
import app.browser.HistoryRecord
import com.ju.wuba.video.browser.browser.data.HistoryRecordEntity
import com.ju.wuba.video.browser.browser.data.HistoryRecordGroupEntity
import com.ju.wuba.video.browser.browser.data.HistoryRecordGroupWithRecords
import com.ju.wuba.video.browser.browser.room.HistoryRecordsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class HistoryRecordRepository(context: Context) {

    private val dao = HistoryRecordsDatabase.getInstance(context).historyRecordDao()

    /**
     * This is a getter, so each read builds a new Flow over the DAO stream, and each emission maps
     * the whole group list again.
     */
    val historyGroups: Flow<List<HistoryGroup>> get() {
        return dao.getAllGroupsWithRecords()
            .map { groupsWithRecords ->
                groupsWithRecords.map { groupWithRecords: HistoryRecordGroupWithRecords ->
                    val date = DateFormatter.formatDisplayDate(groupWithRecords.group.date)
                    // isToday is tested on the display-formatted date string, not on the raw
                    // stored group date.
                    HistoryGroup(
                        date = date,
                        records = groupWithRecords.records
                            .map { entity: HistoryRecordEntity ->
                                HistoryRecord(
                                    entity.createTime,
                                    entity.title,
                                    entity.recordUrl,
                                )
                            }
                            .sortedWith(RecordTimeComparator())
                            .toMutableList(),
                        isToday = DateFormatter.isToday(date),
                    )
                }
            }
            .flowOn(Dispatchers.IO)
    }

    suspend fun insertGroupWithRecords(date: String, records: List<HistoryRecord>) {
        withContext(Dispatchers.IO) {
            // The group row is written before its records, which point to it only through
            // groupDate set to the same date string.
            dao.insertGroup(HistoryRecordGroupEntity(date = date))

            val entities = records.map { record ->
                HistoryRecordEntity(
                    groupDate = date,
                    createTime = record.createTime,
                    title = record.title,
                    recordUrl = record.recordUrl,
                )
            }
            dao.insertRecords(entities)
        }
    }

    // Newest records first.
    private class RecordTimeComparator : Comparator<HistoryRecord> {
        override fun compare(first: HistoryRecord, second: HistoryRecord): Int {
            // The arguments are swapped: with createTimes 5 and 9, comparing (5, 9) returns a
            // positive value, so the record at 9 sorts ahead.
            return compareValues(second.createTime, first.createTime)
        }
    }

    suspend fun deleteGroup(date: String) {
        withContext(Dispatchers.IO) {
            // Deletion is keyed by the date string and runs on the IO dispatcher.
            dao.deleteRecordsByDate(date)
        }
    }
}
