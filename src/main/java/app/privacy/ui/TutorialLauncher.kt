/*
 * Opens the tutorial screen from the main activity, using the intent the tutorial activity builds.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.ui.NewTutorialActivity

internal class TutorialLauncher(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(NewTutorialActivity.newIntent(activity))
    }
}
