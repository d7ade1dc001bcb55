/*
 * Export action that shows the picture fragment's loading dialog before asking its view model to
 * export.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.main.PrivacyPicFragment

internal class PrivacyPicExportAction(private val fragment: PrivacyPicFragment) : () -> Unit {
    
    override fun invoke() {
        fragment.showLoadingDialog()
        fragment.viewModel.export()
    }
}
