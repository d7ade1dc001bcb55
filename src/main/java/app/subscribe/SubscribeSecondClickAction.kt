/*
 * Click callback that starts the subscription with no offer and the flag false, ignoring the
 * clicked view.
 */
package app.subscribe

import android.view.View
import com.ju.wuba.video.browser.subscribe.SubscribeSecondActivity

class SubscribeSecondClickAction(
    val activity: SubscribeSecondActivity,
) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.subscribeWithOffer(null, false)
    }
}
