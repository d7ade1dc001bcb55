/*
 * Loads three launch flags at the same time in the caller's scope. Returns them as a triple: VIP
 * status, isNoneShowSub and the splash-preview flag.
 */
package app.launch

import app.config.isVip
import app.datastore.PayChannelConfig
import app.subtype.SubTypeConfig
import com.ju.wuba.video.browser.open.CalculatorEntryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class PreloadFlagsTask(private val activity: CalculatorEntryActivity) {
    suspend fun invoke(
        scope: CoroutineScope,
    ): Triple<Boolean, Boolean, Boolean> {
        // All three jobs start before the first await, so the wait is only as long as the slowest
        // one. Only the VIP check runs on the IO dispatcher.
        val vipDeferred = scope.async(Dispatchers.IO) { isVip(activity) }
        val showSubDeferred = scope.async { PayChannelConfig.isNoneShowSub() }
        val splashPreviewDeferred = scope.async { SubTypeConfig.isShowSplashPreview() }
        val isVip = vipDeferred.await()
        val showSub = showSubDeferred.await()
        val splashPreview = splashPreviewDeferred.await()
        return Triple(isVip, showSub, splashPreview)
    }
}
