package app.privacy.ui

import app.datastore.toast
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.main.MainFragment

/**
 * The rewarded unlock ad failed: the loading dialog closes and the locked screen stays shut.
 */
internal class RewardFailCallback(private val fragment: MainFragment) : (Boolean) -> Unit {

    override fun invoke(cancelled: Boolean) {
        fragment.loadingDialog.dismissAllowingStateLoss()
        toast(R.string.toast_fetch_ad_failed)
    }
}
