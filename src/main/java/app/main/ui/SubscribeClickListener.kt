/*
 * Function object for a view click that starts the fragment's user-initiated subscription flow
 * with a fixed label.
 */
package app.main.ui

import android.view.View
import com.ju.wuba.video.browser.newmain.fragment.MainFragment
import com.ju.wuba.video.browser.subscribe.startUserClickSubscription

class SubscribeClickListener(private val fragment: MainFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.startUserClickSubscription("首页获取所有特权")
    }
}
