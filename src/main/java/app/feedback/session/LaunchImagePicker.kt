/*
 * Invoked as a no-argument function, asks the activity's picker launcher for any image type.
 */
package app.feedback.session

import com.ju.wuba.video.browser.feedback.ui.FeedbackSessionActivity

class LaunchImagePicker(private val activity: FeedbackSessionActivity) : () -> Unit {
    override fun invoke() {
        activity.imagePickerLauncher.launch("image/*")
    }
}
