/*
 * On a reward result, dismisses the main fragment's loading dialog and starts the activity whose
 * intent the factory builds at that moment.
 */
package app.privacy.ui

import android.content.Intent
import com.ju.wuba.video.browser.main.MainFragment
import app.datastore.RewardAdLoader

internal class PaymentResultHandler(
    private val fragment: MainFragment,
    private val intentFactory: () -> Intent
) : (RewardAdLoader.RewardItem) -> Unit {
    
    override fun invoke(reward: RewardAdLoader.RewardItem) {
        fragment.loadingDialog.dismissAllowingStateLoss()
        fragment.startActivity(intentFactory())
    }
}
