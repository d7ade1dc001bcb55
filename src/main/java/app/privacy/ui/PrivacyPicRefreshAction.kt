/*
 * A no-argument callback that dismisses the fragment's retain dialog when invoked.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.main.PrivacyPicFragment

class PrivacyPicRefreshAction(val fragment: PrivacyPicFragment):()->Unit {
    override fun invoke() {
        fragment.dismissRetainDialog()
    }
}
