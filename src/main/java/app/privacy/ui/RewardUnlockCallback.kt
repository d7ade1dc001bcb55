package app.privacy.ui

import android.content.Intent
import app.datastore.RewardAdLoader
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.main.MainFragment

/**
 * Rewarded unlock earned: tells the user, closes the loading dialog and opens the locked screen.
 */
internal class RewardUnlockCallback(
    private val fragment: MainFragment,
    private val intentFactory: () -> Intent
) : (RewardAdLoader.RewardItem) -> Unit {

    override fun invoke(item: RewardAdLoader.RewardItem) {
        PrivacyPlayerApplication.context?.let { fragment.showUnlockSuccessToast(it) }
        fragment.loadingDialog.dismissAllowingStateLoss()
        fragment.startActivity(intentFactory())
    }
}
