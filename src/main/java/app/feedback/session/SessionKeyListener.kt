/*
 * Handles Enter on the session input. On key-up, non-empty text is added to the chat through
 * sendMessage and addMessages, and empty text shows a toast. In both cases the field is cleared
 * and made focusable again shortly afterwards.
 */
package app.feedback.session

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.datastore.toast
import com.ju.wuba.video.browser.feedback.ui.FeedbackSessionActivity
import kotlinx.coroutines.delay

internal class SessionKeyListener(private val activity: FeedbackSessionActivity) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only Enter's ACTION_UP is handled and consumed. Enter's key-down and every other key
        // return false.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            val descriptionInput = activity.binding?.edDescription?.text.toString()
            if (descriptionInput.isEmpty()) {
                activity.toast("输入的内容不能为空")
            } else {
                // 0 and the current epoch milliseconds, as a string, fill the messageType and
                // createTime positions.
                activity.addMessages(activity.sendMessage(
                    descriptionInput,
                    0,
                    System.currentTimeMillis().toString()))

            }

            // The field reset runs after a 10 ms delay, and only once the activity is resumed.
            activity.lifecycleScope.launchWhenResumed {
                delay(10)
                activity.binding?.edDescription?.text?.clear()
                activity.binding?.edDescription?.isFocusable = true
                activity.binding?.edDescription?.isFocusableInTouchMode = true
                activity.binding?.edDescription?.isCursorVisible = true
            }

            return true
        }
        return false
    }
}
