/*
 * A callable that opens the login screen from the fragment's activity. After a successful login,
 * it resumes the subscription entry flow with the stored entrance, retain offer and callbacks.
 * That flow is launched in the fragment's view lifecycle scope.
 */
package app.subscribe

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.billing.login.LoginActivity
import com.ju.wuba.video.browser.billing.subscription.RetainOfferUiModel
import com.ju.wuba.video.browser.subscribe.handleSubscriptionEntry
import kotlinx.coroutines.launch

class FragmentLoginLauncher(
    private val fragment: Fragment,
    private val entrance: String,
    private val retainOffer: RetainOfferUiModel?,
    private val success: (() -> Unit)?,
    private val fail: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is not attached when this is invoked.
        LoginActivity.startForResult(fragment.requireActivity()) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK && fragment.isAdded && fragment.view != null) {
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    handleSubscriptionEntry(
                        fragment = fragment,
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
