/*
 * Groups history records into HistoryGroup entries keyed by date string and returns them newest
 * date first for display. addRecord creates a group the first time a date appears and marks it as
 * today when the key equals the current time formatted the same way; later records for that date
 * join the existing group. toggleExpand flips a group's expanded flag in place, so the next
 * getDisplayList call shows the change.
 */
package app.media.extract

import app.clientutil.DateFormatter
import app.browser.HistoryGroup
import app.browser.HistoryRecord

class BrowseHistoryStore {
    private val recordsByDate = mutableMapOf<String, HistoryGroup>()
    fun addRecord(date: String, record: HistoryRecord) {
        if (recordsByDate[date] != null) {
            // Inserting at index 0 keeps the most recently added record at the top of its day.
            recordsByDate[date]?.records?.add(0, record)
        } else {
            // The today flag is computed only once, when the group is created, so a group created
            // before midnight keeps it afterward.
            recordsByDate[date] = HistoryGroup(date, mutableListOf(record), date == DateFormatter.formatDisplayTime(System.currentTimeMillis()))
        }
    }
    fun getDisplayList(): List<HistoryGroup> {
        // Groups are ordered by parsed timestamps, not by comparing the date strings as text.
        return recordsByDate.values.sortedWith(DateDescComparator())
    }
    fun injectFakeData() {
        val now = System.currentTimeMillis()
        val dateToday = DateFormatter.formatDisplayTime(now)
        val dateYesterday = DateFormatter.formatDisplayTime(now - 24 * 3600 * 1000)
        val dateOld = DateFormatter.formatDisplayTime(now - 10 * 24 * 3600 * 1000)
        addRecord(dateToday, HistoryRecord(now, "今天新闻1", "https://example.com/today1"))
        addRecord(dateToday, HistoryRecord(now, "今天新闻2", "https://example.com/today2"))
        addRecord(dateYesterday, HistoryRecord(now, "昨天记录", "https://example.com/yesterday"))
        addRecord(dateOld, HistoryRecord(now, "老记录", "https://example.com/old"))
    }
    class DateDescComparator : Comparator<HistoryGroup> {
        override fun compare(o1: HistoryGroup?, o2: HistoryGroup?): Int {
            // Both arguments are asserted non-null, so a null group would throw here.
            val timestamp1 = DateFormatter.parseDateStringToMillis(o1!!.date)
            val timestamp2 = DateFormatter.parseDateStringToMillis(o2!!.date)
            return compareValues(timestamp2, timestamp1) // 这里仅负责按照日期字符串将日期进行倒序排列，具体格式化由 DateFormatter 进行处理
        }
    }
    fun toggleExpand(date: String) {
        recordsByDate[date]?.let {
            it.expanded = !it.expanded
        }
    }
}
