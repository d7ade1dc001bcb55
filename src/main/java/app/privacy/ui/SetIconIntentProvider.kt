/*
 * Builds a fresh SetIconActivity intent from the main fragment's context on each call;
 * requireContext throws if the fragment is detached.
 */
package app.privacy.ui

import android.content.Intent
import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.ui.changeicon.SetIconActivity

internal class SetIconIntentProvider(private val fragment: MainFragment) : () -> Intent {
    
    override fun invoke(): Intent = SetIconActivity.newIntent(fragment.requireContext())
}
