/*
 * When invoked, inserts one HistoryRecord into the activity view model's group for date. The
 * record is timestamped at that moment, not when the task was built.
 */
package app.media.extract

import app.browser.HistoryRecord
import com.ju.wuba.video.browser.browser.SearchWebActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Records one visited search page: the keyword as title and the page's url, stamped now, under
 * the group of the given date.
 */
class HistoryRecordTask(
    private val keyWord: String,
    private val url: String?,
    private val activity: SearchWebActivity,
    private val date: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.mViewModel.insertGroup(date, listOf(HistoryRecord(System.currentTimeMillis(), keyWord, url.toString())))
    }
}
