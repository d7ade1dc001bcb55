/*
 * Requests the session's feedback detail every 15 seconds until the enclosing scope is cancelled;
 * the first request is made immediately.
 */
package app.feedback.session

import com.ju.wuba.video.browser.feedback.ui.FeedbackSessionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.PollFeedbackDetail(activity: FeedbackSessionActivity, sessionId: Long) {
    while (isActive) {
        activity.viewModel.userFeedbackDetail(sessionId)
        delay(15000)
    }
}
