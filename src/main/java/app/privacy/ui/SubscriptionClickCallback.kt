package app.privacy.ui

import com.ju.wuba.video.browser.main.PrivacyPicFragment

/**
 * Runs when the subscription started from the picture library's button returns: offers the retain
 * dialog, as the video library does.
 */
internal class SubscriptionClickCallback(private val fragment: PrivacyPicFragment) : () -> Unit {
    override fun invoke() {
        fragment.showRetainSubDialog(fragment.isSubClick)
    }
}
