/*
 * Scrolls the chat list to its last item when invoked with the screen's binding.
 */
package app.feedback.session

import com.ju.wuba.video.browser.databinding.ActivityFeedbackSessionBinding
import com.ju.wuba.video.browser.feedback.ui.FeedbackSessionActivity
import com.ju.wuba.video.browser.u.scrollToPositionExactly

class ScrollChatToBottom(private val activity: FeedbackSessionActivity) : (ActivityFeedbackSessionBinding) -> Unit {
    override fun invoke(binding: ActivityFeedbackSessionBinding) {
        // coerceAtLeast turns an empty list's -1 into index 0.
        val lastIndex = (activity.mChatList.size - 1).coerceAtLeast(0)
        binding.rvChatList.scrollToPositionExactly(lastIndex)
    }
}
