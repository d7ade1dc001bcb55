/*
 * Runs the launch screen as a small state machine held in `child`. The init coroutine sets the
 * icon, logs shortcut start types and resets cold-start flags, then installs the privacy check;
 * from there the flow moves to the hot-start step and then to the splash ad request, and finally
 * routes to the calculator screen or the main screen. Each state acts only on ON_CREATE. The
 * splash path shares traceId, splashStartTime, isSplashFlowCompleted and pendingCompleteRunnable,
 * and completeSplashFlow uses the completed flag so success, failure and timeout paths can route
 * only once. onDestroy removes any pending route and destroys the splash ad.
 */
package com.ju.wuba.video.browser.open

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.databinding.ActivitySplashCalculatorBinding
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.u.visible
import com.ju.wuba.video.browser.ui.CalculatorActivity
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import app.launch.LaunchState
import app.launch.StartTypeNormalizer
import app.launch.DelayedActionRunnable
import app.launch.CalculatorSplashListener
import app.ads.AdConstants
import app.ads.AdSdkGate
import app.ad.AdColdCacheManager
import app.analytics.ThinkingTracker
import app.channel.ChannelHelper
import app.config.AppConfig
import app.datastore.getDataStoreValue
import app.datastore.isFirstStart
import app.datastore.save
import app.datastore.CipherHelper
import app.datastore.Logger2
import app.media.AndroidHandlers
import icon.getNewUserLocalIconList
import adinteract.InteractAdConfig
import lock.resetLockList
import ads.pangle.PangleAds
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.properties.Delegates

class CalculatorEntryActivity:BaseBindActivity<ActivitySplashCalculatorBinding>() {

    val manager by  lazy{
        getSystemService(TELEPHONY_SERVICE) as TelephonyManager
    }

    /**
     * Only SIM_STATE_ABSENT counts as no SIM, so unknown, locked or not-ready states all make
     * isSim true.
     */
    val isSim by lazy{ manager.simState != TelephonyManager.SIM_STATE_ABSENT }

    internal val child = OpenStateContainer(this)
    /**
     * Reads the extra written by newIntent; a missing extra gives 0, which is treated as a normal
     * cold start.
     */
    internal val mStartType: Int by lazy { intent.getIntExtra("start_type", 0) }
    private val normalizedStartType by lazy { StartTypeNormalizer.normalizeStartType(mStartType) }
    /**
     * Only start type 1 is hot; 0, 2, 3 and any other value count as cold and so select
     * SPLASH_COLD in adIdSplash.
     */
    val isColdStart by lazy { mStartType != 1 }

    val adIdSplash by lazy {
        if (isColdStart)
            AdConstants.SPLASH_COLD
        else
            AdConstants.SPLASH_HOT
    }
    //广告配置
    val isShowSub: Boolean by lazy { IsShowSubPredicate() }

    val adHotSplashOne = AdConstants.SPLASH_HOT_AD_ONE
    val adHotSplashTwo = AdConstants.SPLASH_HOT_AD_TWO
    val adShortSplashOne = AdConstants.SHORT_CUT_SPLASH_ONE
    val adShortSplashTwo = AdConstants.SHORT_CUT_SPLASH_TWO

    /**
     * Reading this before it is assigned throws IllegalStateException; the init coroutine assigns
     * it before installing PrivacyCheckState, and SplashAdState later logs it.
     */
    var isFirstStartApp: Boolean by Delegates.notNull<Boolean>()

    internal val isShowHotSub = true // 热启动展示订阅页


    internal val coldCacheManager by lazy{
        AdColdCacheManager(this)
    }

    internal var isShowSplashSub = true // 冷启动没有缓存的广告页面展示订阅页

    internal var isAdCallback = false
    /**
     * These four runnables differ only by the int passed with the activity; completeSplashFlow
     * removes the first three from the main handler, but delayedNextRunnable is not removed there.
     */
    internal val splashAdOneTimeOutRunnable: Runnable = DelayedActionRunnable(this, 0)

    internal val finishRunnable: Runnable = DelayedActionRunnable(this, 1)

    internal val timeOutRunnable: Runnable = DelayedActionRunnable(this, 2)

    internal val delayedNextRunnable: DelayedActionRunnable = DelayedActionRunnable(this, 3)

    private var splashAdFailed = false
    /**
     * Set once by completeSplashFlow and never reset; every later route, failure or late load
     * success checks it and does nothing.
     */
    private var isSplashFlowCompleted = false
    private var traceId: String? = null
    private var splashStartTime = 0L
    private var pendingCompleteRunnable: Runnable? = null
    internal var preloadResult: Pair<*, *>? = null

    /**
     * Gives -1 until requestPangleSplashAd records a start; e.g. start 5000 and now 7350 gives
     * 2350 ms.
     */
    internal val elapsedMillis: Long
        get() = if (splashStartTime == 0L) -1L else SystemClock.elapsedRealtime() - splashStartTime

    override fun ActivitySplashCalculatorBinding.init() {

        // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            val changeAppIconName = AppConfig.changeAppIconName
            // A blank configured name uses the list entry at index 1; otherwise `first` picks the
            // entry whose componentName contains the name and throws NoSuchElementException if
            // none does.
            val icon = if (changeAppIconName.isBlank()) {
                getNewUserLocalIconList()[1]
            } else {
                getNewUserLocalIconList().first { it.componentName.contains(changeAppIconName) }
            }
            binding?.ivIcon?.setImageResource(icon.appIcon)
            val channel = ChannelHelper.getChannel(this@CalculatorEntryActivity)
            Logger2.debug("SplashActivity_tag", "当前渠道:$channel")
            if (mStartType == 2) {
                //VIP弹窗
                ThinkingTracker.uploadEvent("press_icon_vip")
            } else if (mStartType == 3) {
                //卸载清理
                ThinkingTracker.uploadEvent("press_icon_uninstall")
            }
            // Cold starts clear the lock count, ad-click flag and lock list; the first-start flag
            // defaults to true when nothing is stored and is then saved as false, so only the
            // first cold start sees true, while hot starts always use false.
            if (isColdStart) {
                AppConfig.setLockCount(0)
                AppConfig.setAdClick(false)
                resetLockList()
                isFirstStartApp = getDataStoreValue(this@CalculatorEntryActivity, isFirstStart, true)
                save(this@CalculatorEntryActivity, isFirstStart, false)
            } else {
                isFirstStartApp = false
            }
            // Installing this state is the last step, so isFirstStartApp is already set when the
            // later states read it.
            child.currentState = PrivacyCheckState()
        }
    }

    //初始化状态
    inner class IdleState : LaunchState() {
        override fun handleEvent(event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                }

                Lifecycle.Event.ON_START -> {
                }

                Lifecycle.Event.ON_RESUME -> {
                }

                Lifecycle.Event.ON_PAUSE -> {
                }

                Lifecycle.Event.ON_STOP -> {
                }

                Lifecycle.Event.ON_DESTROY -> {
                }

                else -> {}
            }
        }
    }

    //隐私协议
    inner class PrivacyCheckState : LaunchState() {
        override fun handleEvent(event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // Without confirmed privacy the dialog decides: agreeing continues with this
                    // same event and refusing finishes; with consent already given the flow
                    // continues straight away.
                    if (!AppConfig.isPrivacyConfirm)
                        PrivacyArgeeDialog.newInstance().apply {
                            onAgree = InitializeEventAction(this@CalculatorEntryActivity, event)
                            onRefuse = FinishAction(this@CalculatorEntryActivity)
                            showPrivacy = PrivacyPolicyAction(this)
                            showPolicy = TermsAction(this)
                        }.show(supportFragmentManager, "privacy")
                    else {
                        continueAfterBuyUserConfig(event)
                    }
                }

                Lifecycle.Event.ON_START -> {
                }

                Lifecycle.Event.ON_RESUME -> {
                }

                Lifecycle.Event.ON_PAUSE -> {
                }

                Lifecycle.Event.ON_STOP -> {
                }

                Lifecycle.Event.ON_DESTROY -> {
                }

                else -> {}
            }
        }
    }

    inner class HotStartState : LaunchState() {
        override fun handleEvent(event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // isColdBoot is true only on its first call in the process, so this label
                    // tracks process start rather than isColdStart.
                    ThinkingTracker.uploadEvent(
                        "start_up",
                        "startup_type" to if (isColdBoot()) "冷启动" else "热启动"
                    )

                    // Launched without waiting, so the SIM and subscription lookups may still be
                    // running when the splash flow starts.
                    preloadInAdvance()

                    Logger2.info(
                        "LOG_AD_CONTROL",
                        "start splash flow directly, shortcutAd=${AppConfig.adControl.isShortCutAd}, startType=$mStartType"
                    )
                    // The delayed shortcut flow runs only for normalized type 3 with shortcut ads
                    // enabled; every other case switches to SplashAdState and forwards the same
                    // ON_CREATE.
                    if (normalizedStartType == 3 && AppConfig.adControl.isShortCutAd) {
                        Logger2.debug("LOG_AD", "进入卸载清理流程")
                        lifecycleScope.launch(block = BuyDetectDelayCoroutine(this@CalculatorEntryActivity, event))
                    } else {
                        child.currentState = SplashAdState()
                        child.handleEvent(event)
                    }
                }

                Lifecycle.Event.ON_START -> {
                }

                Lifecycle.Event.ON_RESUME -> {
                }

                Lifecycle.Event.ON_PAUSE -> {
                }

                Lifecycle.Event.ON_STOP -> {
                }

                Lifecycle.Event.ON_DESTROY -> {
                }

                else -> {}
            }
        }
    }

    /**
     * byStartSub is only written to the trace log here.
     */
    inner class SplashAdState(val byStartSub: Boolean = false) : LaunchState() {
        override fun handleEvent(event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    logTrace(
                        traceId,
                        "enter SplashAdState byStartSub=$byStartSub isColdStart=$isColdStart startType=$mStartType " +
                                "adIdSplash=$adIdSplash timeoutMs=10000 " +
                                "isFirstStartApp=$isFirstStartApp isAdCallback=$isAdCallback splashAdFailed=$splashAdFailed"
                    )
                    // The request runs in a coroutine so that handleEvent returns without waiting
                    // for the ad.
                    lifecycleScope.launch(block = SplashAdRequestCoroutine(this@CalculatorEntryActivity))
                }

                Lifecycle.Event.ON_START -> {
                }

                Lifecycle.Event.ON_RESUME -> {
                }

                Lifecycle.Event.ON_PAUSE -> {
                }

                Lifecycle.Event.ON_STOP -> {
                }

                Lifecycle.Event.ON_DESTROY -> {
                }

                else -> {}
            }
        }
    }

    inner class CacheSplashState : LaunchState() {
        override fun handleEvent(event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // Only showCacheSplash installs this state, and it does so only when multiple
                    // splash ads are allowed.
                    lifecycleScope.launch(block = SplashAdTimeoutCoroutine(this@CalculatorEntryActivity))
                }

                Lifecycle.Event.ON_START -> {
                }

                Lifecycle.Event.ON_RESUME -> {
                }

                Lifecycle.Event.ON_PAUSE -> {
                }

                Lifecycle.Event.ON_STOP -> {
                }

                Lifecycle.Event.ON_DESTROY -> {
                }

                else -> {}
            }
        }
    }

    /**
     * Installs HotStartState and replays the same event so that its ON_CREATE branch runs.
     */
    internal fun continueAfterBuyUserConfig(event: Lifecycle.Event) {
        lifecycleScope.launch {
            child.currentState = HotStartState()
            child.handleEvent(event)
        }
    }

    /**
     * Touching both lazy values forces the SIM query and the subscription predicate, and stores
     * the pair in preloadResult; coroutineScope adds no concurrency here.
     */
    internal suspend fun preloadFlags() = coroutineScope {
        (isSim to isShowSub).also { preloadResult = it }
    }

    internal fun preloadInAdvance() {
        lifecycleScope.launch {
            preloadFlags()
        }
    }

    internal fun showCacheSplash() {
        // Without multi-splash permission this routes right away through gotoNext.
        if (AppConfig.adControl.showMultiSplashAd()) {
            child.currentState = CacheSplashState()
            child.handleEvent(Lifecycle.Event.ON_CREATE)
        } else {
            gotoNext()
        }
    }

    internal suspend fun requestPangleSplashAd() {
        // A build with ads disabled routes at once; a missing binding returns without routing.
        if (AdSdkGate.isAllAdsDisabled()) {
            logTrace(traceId, "request skipped in no-ad build")
            gotoNext()
            return
        }
        val adContainer = binding?.adContainer ?: return
        // Builds an id such as "CalculatorEntryActivity-<adId>-cold-<millis>" that links all log
        // lines of this request.
        val traceId = "CalculatorEntryActivity-$adIdSplash-${if (isColdStart) "cold" else "hot"}-${System.currentTimeMillis()}"
        this.traceId = traceId
        // Resets the per-request flags and the start time so that elapsedMillis measures from this
        // request.
        isAdCallback = false
        splashAdFailed = false
        splashStartTime = SystemClock.elapsedRealtime()
        binding?.llSplashProgress?.visible()
        // The progress bar runs for 10000 ms, the same timeout passed to loadSplash.
        binding?.progress?.startProgressByTimeout(10000L)
        logTrace(
            traceId,
            "request start adIndex=$adIdSplash timeoutMs=10000 isColdStart=$isColdStart " +
                    "startType=$mStartType sdkReady=${PangleAds.isReady()} " +
                    "container=${adContainer.width}x${adContainer.height} childCount=${adContainer.childCount}"
        )
        PangleAds.loadSplash(adIdSplash, 10000, traceId)
            .onSuccess {
                logTrace(
                    traceId,
                    "load success elapsed=${elapsedMillis}ms isSplashFlowCompleted=$isSplashFlowCompleted " +
                            "isFinishing=$isFinishing isDestroyed=$isDestroyed"
                )
                // A load that finishes after the flow has completed or the activity is closing is
                // not shown; the ad is destroyed instead.
                if (!isSplashFlowCompleted && !isFinishing && !isDestroyed) {
                    logTrace(traceId, "show request start")
                    PangleAds.showSplash(
                        this,
                        adContainer,
                        adIdSplash,
                        traceId,
                        CalculatorSplashListener(this, traceId)
                    )
                } else {
                    logTrace(traceId, "load success ignored because activity already completed")
                    PangleAds.destroySplash(adIdSplash)
                }
            }
            .onFailure {
                // Every load failure goes through handlePangleSplashFailure, which routes onward
                // unless the flow is already done.
                logTrace(traceId, "load failure elapsed=${elapsedMillis}ms", it)
                handlePangleSplashFailure(traceId, "loadSplash.onFailure", it)
            }
    }

    // 设置了密码时先进入计算器页，否则直接进入主页
    internal fun goToFreeVipOrClean() {
        // This label is passed to the calculator screen when a password is set.
        val source = when (normalizedStartType) {
            2 -> "免费领会员"
            3 -> "卸载并清理"
            else -> "app启动"
        }
        if (normalizedStartType == 3) {
            InteractAdConfig.isShowInteractUnInstall()
        }
        // A non-blank decrypted password always opens the calculator first; otherwise type 2 opens
        // the main screen from the shortcut with 0, and all other types open the plain main
        // screen.
        val password = CipherHelper.decrypt(AppConfig.settingPassword)
        if (password.isNotBlank()) {
            startActivity(CalculatorActivity.newIntent(this, password, false, normalizedStartType, source))
        } else {
            when (normalizedStartType) {
                2 -> startActivity(MainActivity.newInstanceFromShortCut(this, 0))
                3 -> startActivity(MainActivity.newInstance(this))
                else -> startActivity(MainActivity.newInstance(this))
            }
        }
        // Finishes whichever screen was started, so this activity never stays on the back stack.
        finish()
    }

    // 热启动：设置了密码时进入计算器页
    internal fun goToHotMainOrCalculator() {
        // Hot starts open the calculator with type 4 only when a password is set; otherwise they
        // just finish this activity.
        val password = CipherHelper.decrypt(AppConfig.settingPassword)
        if (password.isNotBlank()) {
            startActivity(CalculatorActivity.newIntent(this, password, false, 4, "app启动"))
        }
        finish()
    }

    /**
     * The normal non-timeout route, so the fade transition is applied.
     */
    fun gotoNext() {
        logTrace(
            traceId,
            "gotoNext invoked isSplashFlowCompleted=$isSplashFlowCompleted " +
                    "isAdCallback=$isAdCallback splashAdFailed=$splashAdFailed"
        )
        completeSplashFlow(reason = "gotoNext", fromTimeOut = false)
    }

    internal fun completeSplashFlow(reason: String, fromTimeOut: Boolean) {
        // The first caller wins; later calls from timeout, failure or load success only log and
        // return.
        if (isSplashFlowCompleted || isFinishing || isDestroyed) {
            logTrace(
                traceId,
                "completeSplashFlow ignored reason=$reason fromTimeOut=$fromTimeOut " +
                        "elapsed=${elapsedMillis}ms completed=$isSplashFlowCompleted " +
                        "isFinishing=$isFinishing isDestroyed=$isDestroyed"
            )
            return
        }

        isSplashFlowCompleted = true
        logTrace(
            traceId,
            "completeSplashFlow reason=$reason fromTimeOut=$fromTimeOut elapsed=${elapsedMillis}ms"
        )
        // Fills the progress bar before the 400 ms delayed route, so the bar appears complete
        // during that gap.
        binding?.progress?.completeImmediately()
        AndroidHandlers.main().removeCallbacks(timeOutRunnable)
        AndroidHandlers.main().removeCallbacks(finishRunnable)
        AndroidHandlers.main().removeCallbacks(splashAdOneTimeOutRunnable)
        // Removes any route already posted before a new one is stored, so at most one route stays
        // queued.
        pendingCompleteRunnable?.let { AndroidHandlers.main().removeCallbacks(it) }
        val runnable = Runnable {
            pendingCompleteRunnable = null
            if (isColdStart) goToFreeVipOrClean() else goToHotMainOrCalculator()
            // Timeout routes skip the fade and use the default transition.
            if (!fromTimeOut) overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }
        pendingCompleteRunnable = runnable
        AndroidHandlers.main().postDelayed(runnable, 400)
    }

    internal fun handlePangleSplashFailure(traceId: String?, stage: String, throwable: Throwable?) {
        // Like completeSplashFlow, this ignores failures that arrive after routing has started or
        // the activity is closing.
        if (isSplashFlowCompleted || isFinishing || isDestroyed) {
            logTrace(
                traceId,
                "failure ignored stage=$stage elapsed=${elapsedMillis}ms " +
                        "completed=$isSplashFlowCompleted isFinishing=$isFinishing isDestroyed=$isDestroyed",
                throwable
            )
            return
        }

        splashAdFailed = true
        logTrace(
            traceId,
            "failure stage=$stage adIndex=$adIdSplash elapsed=${elapsedMillis}ms",
            throwable
        )
        // Clears any partly added ad views before routing.
        binding?.adContainer?.removeAllViews()
        gotoNext()
    }

    internal fun logTrace(traceId: String?, message: String, throwable: Throwable? = null) {
        val tag = "PangleSplashTrace"
        // Gives a prefix such as "[activity=CalculatorEntryActivity][traceId=none] " when no
        // request has started yet.
        val prefix = "[activity=${javaClass.simpleName}][traceId=${traceId ?: "none"}] "
        // Messages without a throwable go to info level; with one they go to error level with its
        // stack trace.
        if (throwable == null) {
            Log.i(tag, "$prefix$message")
        } else {
            Log.e(tag, "$prefix$message", throwable)
        }
    }

    fun logCurrentTrace(message: String) {
        logTrace(traceId, message, null)
    }

    companion object {
        /**
         * Stored in the companion object, so it lasts for the whole process, not for one activity.
         */
        private var coldBootPending = true

        fun isColdBoot(): Boolean {
            if (coldBootPending) {
                coldBootPending = false
                return true
            }
            return false
        }

        /**
         * Puts start_type into the extras that mStartType reads; the default 0 gives a normal cold
         * start.
         */
        fun newIntent(context: Context, startType: Int = 0): Intent {
            return Intent(context, CalculatorEntryActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putInt("start_type", startType)
                })
            }
        }
    }

    override fun onDestroy() {
        logTrace(traceId, "onDestroy destroySplash adIdSplash=$adIdSplash")
        // Removes the delayed route so that it cannot start screens after destruction.
        pendingCompleteRunnable?.let { AndroidHandlers.main().removeCallbacks(it) }
        pendingCompleteRunnable = null
        PangleAds.destroySplash(adIdSplash)
        super.onDestroy()
        // Unregisters only when registered, so an activity that never subscribed skips the call.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

}
