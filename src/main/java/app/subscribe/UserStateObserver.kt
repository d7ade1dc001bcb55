/*
 * Suspends while collecting the view model's user state. As soon as any emitted state is VIP, it
 * finishes the subscription activity with RESULT_OK.
 */
package app.subscribe

import android.app.Activity
import app.datastore.Logger2
import com.ju.wuba.video.browser.subscribe.SubscribeNewActivity
import kotlinx.coroutines.flow.collect

class UserStateObserver(private val activity: SubscribeNewActivity) {
    suspend fun observe() {
        activity.viewModel.userState.collect {
            if (it.isVip) {
                Logger2.debug("LOG_PAY","已经是vip了,订阅页关闭")
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
