/*
 * Suspends while it collects the view model's feedback-history stream into the session screen. A
 * result whose code equals "0" and whose data is non-null records the first entry's id and starts
 * the timed feedback call for it. Null data or an exception hides the loader and shows local
 * messages. A failure state shows local messages, and a network failure also shows a toast. A
 * result with any other code is ignored.
 */
package app.feedback.session

import app.datastore.toast
import app.model.ApiResult
import app.model.Failure
import app.model.FailureState
import app.model.Holder
import com.ju.wuba.video.browser.feedback.data.FeedBackHistory
import com.ju.wuba.video.browser.feedback.ui.FeedbackSessionActivity
import com.ju.wuba.video.browser.u.gone
import kotlinx.coroutines.flow.FlowCollector

suspend fun FeedbackSessionActivity.ObserveFeedbackHistory() {
    viewModel.userFeedbackHistory.collect(HistoryEmitter(this))
}

private class HistoryEmitter(
    private val activity: FeedbackSessionActivity,
) : FlowCollector<Holder<List<FeedBackHistory>>> {
    override suspend fun emit(value: Holder<List<FeedBackHistory>>) {
        when (value) {
            is ApiResult -> {
                if (value.code == "0") {
                    try {
                        if (value.data != null) {
                            // first() throws on an empty list, so the catch below then hides the
                            // loader and shows local messages.
                            value.data?.let { activity.feedbackId = it.first().id }
                            activity.timeLoopFeedBackCall(activity.feedbackId)
                        } else {
                            activity.binding?.flLoading?.gone()
                            activity.localMessage()
                        }
                    } catch (e: Throwable) {
                        activity.binding?.flLoading?.gone()
                        activity.localMessage()
                    }
                }
            }

            is FailureState -> {
                activity.localMessage()
            }

            is Failure -> {
                activity.localMessage()
                activity.toast("网络错误")
            }
        }
    }
}
