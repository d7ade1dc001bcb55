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
            // The pay page's result is not read (kind 4 of the decompiled shared lambda class
            // androidx.camera.core.internal.AdSwitches, which can't be built, only casts it)
            fragment.activity?.startForResult(payIntentProvider(), callback = {})
        }
    }

}
