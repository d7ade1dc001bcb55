/*
 * Shows the loading dialog before the view model's export starts, so it is already visible during
 * the export.
 */
package privacy.activity.support

import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity

class ExportMediaAction(private val activity: PrivacyLibActivity) : () -> Unit {
    override fun invoke() {
        activity.showLoadingDialog()
        activity.viewModel.export()
    }
}
