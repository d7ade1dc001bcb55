/*
 * Failure callback that dismisses the main fragment's loading dialog, allowing state loss, then
 * shows the warning string as a toast.
 */
package app.privacy.ui

import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.main.MainFragment
import app.datastore.toast

internal class PayFailureHandler(private val fragment: MainFragment) : (Boolean) -> Unit {
    
    override fun invoke(success: Boolean) {
        fragment.loadingDialog.dismissAllowingStateLoss()
        toast(R.string.dialog_waring_txt)
    }
}
