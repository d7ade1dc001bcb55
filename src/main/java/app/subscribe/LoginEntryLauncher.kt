/*
 * A callable that opens the login screen. When login returns RESULT_OK, it runs the subscription
 * entry flow in the activity's lifecycle scope with the stored entrance, retain offer and
 * callbacks.
 */
package app.subscribe

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.billing.login.LoginActivity
import com.ju.wuba.video.browser.billing.subscription.RetainOfferUiModel
import com.ju.wuba.video.browser.subscribe.handleSubscriptionEntry
import kotlinx.coroutines.launch

class LoginEntryLauncher(
    private val activity: FragmentActivity,
    private val entrance: String,
    private val retainOffer: RetainOfferUiModel?,
    private val success: (() -> Unit)?,
    private val fail: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        LoginActivity.startForResult(activity) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                // lifecycleScope cancels the entry flow if the activity is destroyed.
                activity.lifecycleScope.launch {
                    handleSubscriptionEntry(
                        activity = activity,
                        entrance = entrance,
                        retainOffer = retainOffer,
                        success = success,
                        fail = fail
                    )
                }
            }
        }
    }
}
