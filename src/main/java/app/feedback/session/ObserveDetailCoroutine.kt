/*
 * Collects the view model's feedbackDetail flow and rebuilds the chat from the detail's replyList.
 * Only an ApiResult with code "0" has an effect. It hides the loading frame and replaces mChatList
 * with one item per reply, each made by the activity's sendMessage or receiveMessage. It then
 * hands the adapter a copy and scrolls to the end. When replyList is null, localMessage is called
 * instead.
 */
package app.feedback.session

import com.ju.wuba.video.browser.feedback.ui.FeedbackSessionActivity
import com.ju.wuba.video.browser.u.gone
import app.model.ApiResult
import app.model.Failure
import app.model.FailureState

internal class ObserveDetailCoroutine(private val activity: FeedbackSessionActivity) {

    suspend fun run() {
        activity.viewModel.feedbackDetail.collect {
            // Failure and FailureState are ignored, so the loading frame stays visible after an
            // error.
            when (it) {
                is FailureState -> {
                }

                is Failure -> {
                }

                is ApiResult -> {
                    if (it.code == "0") {
                        activity.binding?.flLoading?.gone()
                        // Only a null replyList goes to localMessage. An empty list clears the
                        // chat and submits an empty copy.
                        if (it.data?.replyList != null) {
                            it.data?.replyList?.let { messages ->
                                activity.mChatList.clear()
                                activity.mChatList.addAll(

                                    messages.map { reply ->
                                        if (reply.replyType == 0) {
                                            // A reply whose replyType is 0 goes through
                                            // sendMessage. message is passed twice, in second and
                                            // fourth place, and true is the last argument.
                                            activity.sendMessage(
                                                reply.message,
                                                reply.messageType,
                                                reply.createTime,
                                                reply.message,
                                                true
                                            )
                                        } else {
                                            // Every other replyType goes through receiveMessage,
                                            // with the type itself forwarded as the last argument.
                                            activity.receiveMessage(
                                                reply.message,
                                                reply.messageType,
                                                reply.createTime,
                                                reply.message,
                                                reply.replyType
                                            )
                                        }
                                    }
                                )

                                // A copy is submitted, not mChatList itself, because this method
                                // mutates mChatList in place.
                                activity.mChatAdapter.submitList(ArrayList(activity.mChatList))
                                activity.scrollToEndPosition()
                            }

                        } else {
                            activity.localMessage()
                        }

                    }
                }

                else -> {}
            }
        }
    }
}
