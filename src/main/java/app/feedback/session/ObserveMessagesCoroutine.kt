/*
 * Collects the view model's sendMessage flow and passes the data of each ApiResult to
 * activity.updateMessage. Failure and FailureState emissions are ignored.
 */
package app.feedback.session

import com.ju.wuba.video.browser.feedback.ui.FeedbackSessionActivity
import app.model.ApiResult
import app.model.Failure
import app.model.FailureState

internal class ObserveMessagesCoroutine(private val activity: FeedbackSessionActivity) {

    suspend fun run() {
        activity.viewModel.sendMessage.collect {
            when (it) {
                is FailureState -> {
                }

                is Failure -> {
                }

                is ApiResult -> {
                    // Unlike the detail observer, the result code is not checked, so every
                    // ApiResult is forwarded.
                    val message = it.data
                    activity.updateMessage(message)

                }

                else -> {}
            }
        }
    }
}
