/*
 * Handles a click on the submit screen according to the index it was built with.
 */
package app.feedback.session

import android.view.View
import com.ju.wuba.video.browser.feedback.ui.FeedbackSessionActivity
import com.ju.wuba.video.browser.feedback.ui.FeedbackSubmitActivity

class SubmitActivityClickListener(
    private val activity: FeedbackSubmitActivity,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // index 0 only closes the screen; any other index opens the session first
        when (id) {
            0 -> activity.finishAfterTransition()
            else -> {
                // The session screen is started with the current feedbackId and a true flag before
                // this screen closes with its transition.
                activity.startActivity(FeedbackSessionActivity.newIntent(activity, activity.feedbackId, true))
                activity.finishAfterTransition()
            }
        }
    }

}
