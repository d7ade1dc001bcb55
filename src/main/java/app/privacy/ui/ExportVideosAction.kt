/*
 * Shows the fragment's loading dialog first, then asks its view model to export.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.main.PrivacyVideoFragment

class ExportVideosAction(private val fragment: PrivacyVideoFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoadingDialog()
        fragment.viewModel.export()
    }
}
