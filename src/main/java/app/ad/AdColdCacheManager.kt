/*
 * Gathers cold-start ad results for three slots and reports them once through an AdResultCallback.
 * Results arrive on the EventBus and are buffered in an unbounded channel. A collector coroutine
 * drains that channel until every slot has answered or the timeout passes. A second coroutine
 * issues the slot requests in a fixed order, and the callback is cleared after its single report.
 */
package app.ad

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.config.AppConfig
import app.datastore.Logger2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AdColdCacheManager(act: ComponentActivity, private val lifecycleOwner: LifecycleOwner = act) {

    private var callback: AdResultCallback? = null
    private var isHandling = false
    /**
     * Unlimited capacity means trySend from the bus handler never fails for lack of room, so
     * results posted before collection starts are kept.
     */
    private val resultChannel = Channel<Pair<String, ColdAdResult>>(Channel.UNLIMITED)

    private val enabledSlots = setOf(
        "COLD_SPLASH",
        "COLD_INTERACT",
        "COLD_REWARD"
    )

    init {
        EventBus.getDefault().register(this)
    }

    /** A slot's answer, posted on the bus as (slot key, result). */
    @Subscribe
    fun onColdAdResult(result: Pair<String, ColdAdResult>) {
        resultChannel.trySend(result)
    }

    fun startAdRequests(
        resultCallback: AdResultCallback,
        timeout: Long = 8300L
    ) {
        // With no usable ecpm threshold, the caller gets an empty map flagged both all-low and
        // timed out, and no requests are made.
        if (AppConfig.adControl.isNoneEcpm){ // ecpm配置0，-1，null，不走ecpm广告控制
            resultCallback.onResult(emptyMap(), true, isFromTimeout = true)
            Logger2.info(TAG,"ecpm 为0,-1 or null 不走ecpm广告控制订阅页逻辑")
            return
        }
        callback = resultCallback
        ColdCachePool.clearAll()
        Logger2.info(TAG, "初始化缓存池为空${ColdCachePool.coldCache.size}")
        // 协程1：监听结果并回调
        lifecycleOwner.lifecycleScope.launch {
            val results = mutableMapOf<String, ColdAdResult>()
            // Loops until as many distinct keys as slots have arrived, and a repeated key keeps
            // its first result; on timeout the partial map is still reported.
            withTimeoutOrNull(timeout) {
                while (results.size < enabledSlots.size) {
                    val (adKey, result) = resultChannel.receive()
                    if (!results.containsKey(adKey)) {
                        results[adKey] = result
                    }
                }
            }

            val finalMap = results.toMap()
            Logger2.debug(TAG, "冷启动完成广告请求缓存，数量=${finalMap.size}, keys=${finalMap.keys}")

            // 判断是否全部无广告
            val isAllLowEcpm = enabledSlots.none { key ->
                val adResult = finalMap[key]?.adInfo
                adResult != null && adResult.ecpm >= AppConfig.adControl.ecpm!!
            }

            callback?.onResult(finalMap, isAllLowEcpm)
            callback = null
            isHandling = true
        }

        // 协程2：发起广告请求
        lifecycleOwner.lifecycleScope.launch {
            requestAd("COLD_REWARD")
            requestAd("COLD_INTERACT")
            // Splash is requested one second after the reward and interstitial requests.
            delay(1000)
            requestAd("COLD_SPLASH")
        }
    }

    private fun requestAd(adKey: String) {
        when (adKey) {
            "COLD_REWARD" -> Logger2.debug(TAG, "冷启动请求激励视频")
            "COLD_INTERACT" -> Logger2.debug(TAG, "冷启动请求插屏")
            "COLD_SPLASH" -> Logger2.debug(TAG, "冷启动请求开屏")
        }
    }

    companion object {
        private const val TAG = "LOG_COLD_AD"
    }

}
