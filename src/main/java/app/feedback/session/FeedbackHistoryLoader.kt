/*
 * Collects the view model's userFeedbackHistory flow and turns each emitted result into screen
 * state on the activity. A successful result hides the loading frame, shows the list and fills the
 * adapter, or shows the empty view when there is nothing to show. A timeout shows loading again
 * and asks the view model for the history again. Any other failure shows the empty view, with a
 * toast for a Failure. run suspends while it collects, so it must be started from a coroutine.
 */
package app.feedback.session

import android.widget.Toast
import com.ju.wuba.video.browser.feedback.ui.FeedbackHistoryActivity
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.visible
import app.model.ApiResult
import app.model.Failure
import app.model.FailureState
import java.net.SocketTimeoutException

internal class FeedbackHistoryLoader(
    private val activity: FeedbackHistoryActivity,
) {

    suspend fun run() {
        activity.viewModel.userFeedbackHistory.collect { result ->
            when (result) {
                is ApiResult -> {
                    // An ApiResult with any other code changes nothing on screen, so the loading
                    // frame stays as it was.
                    if (result.code == "0") {
                        activity.binding?.flLoading?.gone()
                        activity.showHistoryList()
                        // The adapter gets a new list built from data, or null when data is null.
                        activity.historyAdapter.submitList(result.data?.toMutableList())

                        // Null data and an empty list both end at showEmpty. Only a non-empty list
                        // is appended to historyList, which grows on each success and is never
                        // cleared here.
                        result.data?.let {
                            if (it.isEmpty()) {
                                activity.showEmpty()
                            } else {
                                activity.historyList.addAll(it)
                            }
                        }
                        if (result.data == null) {
                            activity.showEmpty()
                        }

                    }
                }

                is Failure -> {
                    // A timeout shows the loading view again and repeats the request
                    if (result.exception is SocketTimeoutException) {
                        activity.binding?.flLoading?.visible()
                        activity.viewModel.getUserFeedbackHistory()
                    } else {
                        // Any exception other than a timeout is final: loading is hidden and no
                        // retry is made.
                        activity.binding?.flLoading?.gone()
                        activity.showEmpty()
                        Toast.makeText(activity, "网络错误", Toast.LENGTH_LONG).show()
                    }

                }

                is FailureState -> {
                    // FailureState shows the empty view without a toast.
                    activity.binding?.flLoading?.gone()
                    activity.showEmpty()
                }
            }
        }

    }
}
