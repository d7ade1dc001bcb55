package app.privacy.ui

import com.ju.wuba.video.browser.main.PrivacyVideoFragment

/**
 * Once the user agrees to the disclaimer, the add flow goes on to the storage permission check,
 * as later taps on add do directly.
 */
internal class DisclaimerAgreeCallback(private val fragment: PrivacyVideoFragment) : () -> Unit {
    override fun invoke() {
        fragment.checkStoragePermission()
    }
}
