/*
 * Calls the intent factory on each invocation and starts the returned Intent from the fragment.
 */
package app.privacy.ui

import android.content.Intent
import com.ju.wuba.video.browser.main.MainFragment

internal class MainStartActivityAction(private val fragment: MainFragment, private val intent: () -> Intent) : Function0<Unit> {
    override fun invoke() {
        val it = intent()
        fragment.startActivity(it)
    }
}
