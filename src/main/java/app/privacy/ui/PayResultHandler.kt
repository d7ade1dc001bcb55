package app.privacy.ui

import android.content.Intent
import com.ju.wuba.video.browser.main.MainFragment
import com.ju.wuba.video.browser.u.startForResult

class PayResultHandler(
    private val fragment: MainFragment,
    private val payIntentProvider: () -> Intent,
) : (Boolean) -> Unit {
    /**
     * Loading is dismissed whether or not permission was granted; only a grant opens the pay
     * intent, and only while an activity is attached.
     */
    override fun invoke(granted: Boolean) {
        fragment.safeDismissLoading()
        if (granted) {
            // The result callback is a shared lambda class kept under its generated name
            fragment.activity?.startForResult(payIntentProvider(), callback = { androidx.camera.core.internal.AdSwitches(4).onActivityResult(it) })
        }
    }

}
