package com.ju.wuba.video.browser.buyuser.remote

import android.content.Context
import app.datastore.XposedDetector
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication

/**
 * "购买会员"远程开关启动期与运行期门控的对外入口。
 *
 * 语义：
 * - 首页在渲染前调用 [prepareBeforeHome] 取到有效值（缓存命中立即生效，无缓存则阻塞拉取，
 *   拉取失败按 false）；
 * - UI 侧统一用 [shouldShowBuyUser] 判定。
 *
 * 线程安全：[buyUserVisible] 为 @Volatile，跨线程可见。
 */
object BuyUserManager {
    @Volatile
    var buyUserVisible: Boolean = false

    /**
     * Built once and shared by every prepareBeforeHome call.
     */
    private val apiClient: BuyUserApiClient by lazy(BuyUserStoreFactory)

    /**
     * 首页渲染前拉取 showBuyUser，保证进入首页时状态已确定。
     *
     * 缓存命中：立即 apply，并在后台异步刷新（成功则落盘 + apply）；
     * 无缓存：挂起拉取远程（带超时），失败按 false，结果落盘 + apply。
     */
    suspend fun prepareBeforeHome(context: Context) {
        val appContext = context.applicationContext
        // Uses the application context so the store does not hold the caller's context.
        val coordinator = BuyUserConfigCoordinator(
            store = DataStoreBuyUserConfigStore(appContext),
            remote = apiClient,
            backgroundScope = PrivacyPlayerApplication.applicationScope,
            applyConfig = BuyUserVisibilitySetter,
        )
        coordinator.awaitRequiredConfig()
    }

    /**
     * UI 统一视图的判定入口。
     *
     * 结合 SpyGuard 当前值与 [buyUserVisible] 判定。
     */
    fun shouldShowBuyUser(): Boolean =
        BuyUserRules.resolveBuyUserVisibility(
            buyUserVisible = buyUserVisible,
            isSpy = XposedDetector.isSpy(),
        )
}
