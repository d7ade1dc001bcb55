/*
 * Reads three launch flags concurrently in the caller's scope and returns them as a Triple: VIP
 * status, the none-show-sub flag, and the splash-preview flag.
 */
package app.launch

import app.config.isVip
import app.datastore.PayChannelConfig
import app.subtype.SubTypeConfig
import com.ju.wuba.video.browser.open.OpenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class PreloadFlagsCoroutine(
    private val activity: OpenActivity
) {
    suspend fun run(scope: CoroutineScope): Triple<Boolean, Boolean, Boolean> {
        // Only the VIP check runs on the IO dispatcher; the other two use the scope's own
        // dispatcher.
        val isVip = scope.async(Dispatchers.IO) { activity.isVip() }
        val noneShow = scope.async { PayChannelConfig.isNoneShowSub() }
        val showPreview = scope.async { SubTypeConfig.isShowSplashPreview() }
        return Triple(
            isVip.await(),
            noneShow.await(),
            showPreview.await()
        )
    }
}
