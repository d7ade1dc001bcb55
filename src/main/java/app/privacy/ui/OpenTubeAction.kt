/*
 * Opens KsTubePageActivity from the given fragment; requireContext throws if the fragment is not
 * attached.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.tube.view.KsTubePageActivity

internal class OpenTubeAction(private val me: MainFragment) : Function0<Unit> {
    override fun invoke() {
        me.startActivity(KsTubePageActivity.newIntent(me.requireContext()))
    }
}
