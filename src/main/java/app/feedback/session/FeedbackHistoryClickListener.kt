/*
 * Routes taps on the feedback history screen by action code: 0 closes it with its exit transition,
 * and every other code, 1 included, opens a new feedback form.
 */
package app.feedback.session

import android.view.View
import com.ju.wuba.video.browser.feedback.ui.FeedbackFormActivity
import com.ju.wuba.video.browser.feedback.ui.FeedbackHistoryActivity

class FeedbackHistoryClickListener(private val activity: FeedbackHistoryActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finishAfterTransition()
            }

            1 -> {
                activity.startActivity(FeedbackFormActivity.newIntent(activity))
            }

            else -> {
                activity.startActivity(FeedbackFormActivity.newIntent(activity))
            }
        }
    }
}
