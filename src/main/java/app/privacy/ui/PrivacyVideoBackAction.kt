/*
 * Callback that, when invoked, only dismisses the fragment's retain dialog.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.main.PrivacyVideoFragment

class PrivacyVideoBackAction(private val fragment: PrivacyVideoFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.dismissRetainDialog()
    }
}
