package app.privacy.ui

import android.content.Intent
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.main.MainFragment
import app.datastore.toast

internal class UnlockResultHandler(
    private val fragment: MainFragment,
    private val intentFactory: () -> Intent
) : (Boolean?) -> Unit {
    
    override fun invoke(success: Boolean?) {
        if (success == true) {
            // The success toast is skipped when the application context is null.
            PrivacyPlayerApplication.context?.let { fragment.showUnlockSuccessToast(it) }
        } else {
            toast(R.string.dialog_waring_txt)
        }
        
        // State-loss dismissal lets this run after the fragment has saved its state; the next
        // screen opens only on success.
        fragment.loadingDialog.dismissAllowingStateLoss()
        if (success == true) fragment.startActivity(intentFactory())
    }
}
