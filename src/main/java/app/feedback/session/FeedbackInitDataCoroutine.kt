/*
 * Collects the view model's feedback submission results for the form activity and reacts to each
 * one, first dismissing the loading dialog every time. Success toasts, opens the submitted page
 * and finishes the form; a FailureState toasts its message only when that message is non-null; any
 * other value toasts a network error.
 */
package app.feedback.session

import app.datastore.toast
import app.model.ApiResult
import app.model.FailureState
import com.ju.wuba.video.browser.feedback.ui.FeedbackFormActivity
import com.ju.wuba.video.browser.feedback.ui.FeedbackSubmitActivity

class FeedbackInitDataCoroutine(
    private val activity: FeedbackFormActivity,
) {
    /**
     * Does not return until the collected flow completes.
     */
    suspend fun invokeSuspend() {
        activity.viewModel.userFeedback.collect { data ->
            when (data) {
                is ApiResult -> {
                    activity.loadingDialog.dismiss()
                    activity.toast("反馈提交成功")
                    // the submitted page: it finds the new entry in the history and opens its chat
                    activity.startActivity(FeedbackSubmitActivity.newIntent(activity, FeedbackSubmitActivity.UNSET_CODE.toLong()))
                    activity.finishAfterTransition()
                }

                is FailureState -> {
                    activity.loadingDialog.dismiss()
                    data.msg?.let { activity.toast(it) }
                }

                else -> {
                    activity.loadingDialog.dismiss()
                    activity.toast("网络错误")
                }
            }
        }
    }
}
