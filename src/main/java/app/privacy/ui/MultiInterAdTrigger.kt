/*
 * When signalled, refreshes the remote ad-control settings. Then, for each control value
 * published, it clears the ad cache and asks AdManager for dynamic ads according to that control's
 * switch. The work runs in the main activity's lifecycle scope.
 */
package app.privacy.ui

import androidx.lifecycle.lifecycleScope
import app.ad.AdCacheStore
import app.ad.AdManager
import app.config3.AdControlConfig
import app.datastore.Logger2
import com.ju.wuba.video.browser.hv.bean.AdControl
import com.ju.wuba.video.browser.main.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** 触发动态广告开关检查的回调 */
class MultiInterAdTrigger(private val activity: MainActivity) : (Boolean) -> Unit {
    /** 收到信号时启动协程刷新广告控制 */
    override fun invoke(result: Boolean) {
        activity.lifecycleScope.launch {
            MultiInterAdCoroutine().run()
        }
    }

    /** 内部协程：拉取动态广告开关并最终触发广告加载 */
    private class MultiInterAdCoroutine {
        suspend fun run() {
            Logger2.info("LOG_MULTI_AD", "ad包进入主页后请求完插屏广告后再请求动态广告")
            AdControlConfig.apply {
                refreshAdControl()
                // collectLatest keeps collecting until the scope is cancelled, and a newer control
                // value cancels a request that is still running.
                globalAdCallback.collectLatest { adControl ->
                    DynamicAdRequester(adControl).request()
                }
            }
        }
    }

    /** 决定是否需要请求动态广告 */
    private class DynamicAdRequester(private val adControl: AdControl?) {
        suspend fun request() {
            // A null control or a null switch counts as off.
            val dynamicSwitch = adControl?.isDynamicAdSwitch ?: false
            AdCacheStore.clearAll()
            AdManager.requestDynamicAdsIfNeededFirst(dynamicSwitch)
        }
    }
}
