/*
 * Runs the app's launch screen: binding setup shows the icon and progress bar, then a coroutine
 * records whether this is a first start and hands control to a chain of LaunchState objects held
 * in stateContainer. Each state reacts only to ON_CREATE by moving to the next state or launching
 * a coroutine. requestPangleSplashAd loads and shows a splash ad with a 10-second budget, and
 * failures route through handlePangleSplashFailure. gotoNext and handlePangleSplashFailure both
 * end in completeSplashFlow, which runs once, cancels pending timers and posts navigation to
 * MainActivity or CalculatorActivity. onDestroy cancels that navigation and releases the splash
 * ad.
 */
package com.ju.wuba.video.browser.open

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ad.AdColdCacheManager
import app.ads.AdConstants
import app.ads.AdSdkGate
import adinteract.InteractAdConfig
import app.analytics.ThinkingTracker
import app.channel.ChannelConfig
import app.channel.ChannelHelper
import app.datastore.CipherHelper
import app.datastore.Logger2
import app.datastore.getDataStoreValue
import app.datastore.isFirstStart
import app.config.AppConfig
import app.media.AndroidHandlers
import app.initializer.StageLogger
import ads.pangle.PangleAds
import app.launch.LaunchState
import app.launch.OpenActivityRunnable
import app.launch.PreloadFlagsCoroutine
import app.launch.PreloadInAdvanceCoroutine
import app.launch.OpenSplashListener
import app.launch.StartTypeNormalizer
import com.ju.wuba.video.browser.databinding.ActivitySplashBinding
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.u.visible
import com.ju.wuba.video.browser.ui.CalculatorActivity
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

/**
 * 启动页：流程入口与调度中心
 */
class OpenActivity : BaseBindActivity<ActivitySplashBinding>() {
    /**
     * Throws IllegalStateException if read before the init coroutine assigns it. That coroutine
     * assigns it before installing PrivacyState, so states reached afterwards can read it.
     */
    var isFirstStartApp: Boolean by Delegates.notNull()
    /**
     * Reset to false at the start of every splash ad request.
     */
    internal var isAdCallback: Boolean = false

    // 标记广告加载失败
    private var splashAdFailed: Boolean = false

    /**
     * Set once by completeSplashFlow and never cleared. It makes later completion or failure calls
     * no-ops, and makes a late ad load discard its ad instead of showing it.
     */
    private var isSplashFlowCompleted: Boolean = false

    // 启动页链路追踪 ID
    private var traceId: String? = null
    /**
     * Zero means no ad request has started yet; requestPangleSplashAd stamps it with
     * elapsedRealtime.
     */
    private var splashStartTime: Long = 0L
    /**
     * Holds the delayed navigation posted by completeSplashFlow so it can be replaced or cancelled
     * in onDestroy.
     */
    private var pendingDelayedRunnable: Runnable? = null
    internal var preloadResult: Triple<Boolean, Boolean, Boolean>? = null

    private val telephonyManagerLazy = lazy {
        getSystemService(TELEPHONY_SERVICE) as TelephonyManager
    }
    private val simReadyLazy = lazy {
        // Any state other than ABSENT counts as a SIM being present, including unknown or locked
        // states; the result is computed once and cached.
        manager.simState != TelephonyManager.SIM_STATE_ABSENT
    }

    private val adIdSplashLazy = lazy {
        // Fixed on first access, so the cold or hot ad slot stays the same for the whole activity.
        if (isColdStart) AdConstants.SPLASH_COLD else AdConstants.SPLASH_HOT
    }

    // 状态机
    internal val stateContainer = OpenStateContainer(this)
    private val showSubLazy = lazy(IsShowSubPredicate)
    /**
     * Missing extra reads as 0.
     */
    private val startTypeLazy = lazy { intent.getIntExtra(START_TYPE, 0) }

    private val normalizedStartTypeLazy = lazy { StartTypeNormalizer.normalizeStartType(startType = startTypeLazy.value) }
    /**
     * Only start type 1 is a hot start; 0 (no extra) and every other value count as cold.
     */
    private val coldStartLazy = lazy { startTypeLazy.value != 1 }
    private val coldCacheManagerLazy = lazy {
        AdColdCacheManager(act = this@OpenActivity)
    }

    companion object {
        private const val START_TYPE = "start_type"
        /**
         * Static in the companion, so it lives for the whole process rather than one activity.
         */
        private var coldBootPending = true
        /**
         * Returns true only on the first call in the process and false on every later call,
         * because the first call clears the flag.
         */
        fun isColdBoot(): Boolean = if (coldBootPending) {
            coldBootPending = false
            true
        } else false
        /**
         * Omitting startType gives 0, which the activity treats as a cold start.
         */
        fun newIntent(context: Context, startType: Int = 0) =
            Intent(context, OpenActivity::class.java).also {
                it.putExtras(Bundle().also { bundle ->
                    bundle.putInt(START_TYPE, startType)
                })
            }
    }

    val adIdSplash: Int
        get() = adIdSplashLazy.value

    val manager: TelephonyManager
        get() = telephonyManagerLazy.value

    internal val mStartType: Int
        get() = startTypeLazy.value

    val normalizedStartType: Int
        get() = normalizedStartTypeLazy.value

    val isColdStart: Boolean
        get() = coldStartLazy.value

    val isShowSub: Boolean
        get() = showSubLazy.value

    val isSim: Boolean
        get() = simReadyLazy.value

    internal val coldCacheManager: AdColdCacheManager
        get() = coldCacheManagerLazy.value

    /**
     * Returns -1 before any ad request. For example, a request at 5000 ms read at 7300 ms gives
     * 2300.
     */
    val elapsedMillis: Long
        get() = if (splashStartTime == 0L) -1 else SystemClock.elapsedRealtime() - splashStartTime

    /**
     * Ignores the call if the flow already completed or the activity is finishing or destroyed.
     * Otherwise it marks completion first, so re-entrant calls are ignored, then fills the
     * progress bar, cancels queued runnables and navigates after 400 ms.
     */
    fun completeSplashFlow(reason: String, fromTimeOut: Boolean) {
        if (isSplashFlowCompleted || isFinishing || isDestroyed) {
            logTrace(traceId, "completeSplashFlow ignored reason=$reason fromTimeOut=$fromTimeOut elapsed=${elapsedMillis}ms completed=$isSplashFlowCompleted isFinishing=$isFinishing isDestroyed=$isDestroyed")
            return
        }
        isSplashFlowCompleted = true
        logTrace(traceId, "completeSplashFlow reason=$reason fromTimeOut=$fromTimeOut elapsed=${elapsedMillis}ms")

        // Snaps the progress bar to full so it looks finished during the 400 ms before leaving.
        binding?.llSplashProgress?.completeImmediately()

        // Removing the queued timeout and finish runnables stops them from firing once the flow
        // has ended; the earlier delayed navigation is also dropped before a new one is posted.
        AndroidHandlers.main().removeCallbacks(timeOutRunnable)
        AndroidHandlers.main().removeCallbacks(finishRunnable)
        AndroidHandlers.main().removeCallbacks(splashAdOneTimeOutRunnable)
        pendingDelayedRunnable?.let { AndroidHandlers.main().removeCallbacks(it) }

        // 短暂延迟后离开启动页
        val runnable = Runnable {
            // Cold starts may route by start type; hot starts only check for the calculator
            // password.
            if (isColdStart) goToFreeVipOrClean() else goToHotMainOrCalculator()
        }
        pendingDelayedRunnable = runnable
        AndroidHandlers.main().postDelayed(runnable, 400)
    }

    /**
     * Uses the same guard as completeSplashFlow, so a failure reported after completion is only
     * logged. Otherwise it flags the failure, clears any partly added ad views and proceeds
     * through gotoNext.
     */
    internal fun handlePangleSplashFailure(traceId: String?, stage: String, throwable: Throwable?) {
        if (isSplashFlowCompleted || isFinishing || isDestroyed) {
            logTrace(
                traceId,
                "failure ignored stage=$stage elapsed=${elapsedMillis}ms completed=$isSplashFlowCompleted isFinishing=$isFinishing isDestroyed=$isDestroyed",
                throwable
            )
            return
        }
        splashAdFailed = true
        StageLogger.error(
            "SplashActivity_tag",
            "splash ad failure stage=$stage traceId=$traceId",
            throwable
        )
        logTrace(traceId, "failure stage=$stage adIndex=$adIdSplash elapsed=${elapsedMillis}ms", throwable)
        binding?.adContainer?.removeAllViews()
        gotoNext()
    }

    /**
     * A null traceId produces the prefix "[activity=OpenActivity][traceId=none] ". Messages log at
     * info level, or at error level with the stack trace when a throwable is given.
     */
    fun logTrace(traceId: String?, message: String, throwable: Throwable? = null) {
        val prefix = buildString {
            append("[activity=").append(this@OpenActivity.javaClass.simpleName).append("]")
            append("[traceId=").append(traceId ?: "none").append("] ")
        }
        if (throwable == null) {
            Log.i("PangleSplashTrace", prefix + message)
        } else {
            Log.e("PangleSplashTrace", prefix + message, throwable)
        }
    }

    /**
     * Runs the continuation in lifecycleScope, so it is cancelled if the activity is destroyed.
     */
    internal fun continueAfterBuyUserConfig(event: Lifecycle.Event) {
        lifecycleScope.launch(block = OpenActivityContinuation(this@OpenActivity, event))
    }

    /**
     * coroutineScope suspends the caller until every child the preload coroutine launches in this
     * scope has finished.
     */
    internal suspend fun preloadFlags() = coroutineScope { PreloadFlagsCoroutine(this@OpenActivity).run(this) }

    internal fun preloadInAdvance() {
        lifecycleScope.launch { PreloadInAdvanceCoroutine(activity = this@OpenActivity).run() }
    }

    /**
     * Start type 2 and 3 each get their own source label, and any other type is labelled as an app
     * launch. A stored non-blank password sends every type to CalculatorActivity. Without a
     * password, type 2 opens MainActivity through the shortcut entry and all others open it
     * normally. The splash always finishes afterwards.
     */
    internal fun goToFreeVipOrClean() {
        val source = when (normalizedStartType) {
            2 -> "免费领会员"
            3 -> "卸载并清理"
            else -> "app启动"
        }
        if (normalizedStartType == 3) {
            InteractAdConfig.isShowInteractUnInstall()
        }
        // The setting is stored encrypted; a blank result after decryption means no calculator
        // lock is set.
        val password = CipherHelper.decrypt(AppConfig.settingPassword)
        if (!password.isBlank()) {
            startActivity(CalculatorActivity.newIntent(this, password, false, normalizedStartType, source))
        } else {
            when (normalizedStartType) {
                2 -> startActivity(MainActivity.newInstanceFromShortCut(this, 0))
                3 -> startActivity(MainActivity.newInstance(this))
                else -> startActivity(MainActivity.newInstance(this))
            }
        }
        finish()
    }

    /**
     * Starts the calculator only when a password is set; otherwise it just finishes without
     * starting any activity.
     */
    internal fun goToHotMainOrCalculator() {
        val password = CipherHelper.decrypt(AppConfig.settingPassword)
        StageLogger.log("SplashActivity_tag", "goToHotMainOrCalculator passwordBlank=${password.isBlank()}")
        if (!password.isBlank()) {
            // Hot launches always pass start type 4 to the calculator.
            startActivity(CalculatorActivity.newIntent(this, password, false, 4, "app启动"))
        }
        finish()
    }

    /**
     * Builds build-mode and container checks first, then resets per-request state and starts a
     * 10-second progress bar. It then suspends on loadSplash and either shows the ad or routes to
     * the failure handler.
     */
    internal suspend fun requestPangleSplashAd() {
        if (AdSdkGate.isAllAdsDisabled()) {
            StageLogger.log("SplashActivity_tag", "splash ad skipped in no-ad build")
            // With ads disabled, the flow completes straight away instead of waiting on a timeout.
            gotoNext()
            return
        }
        // Without a binding it returns without navigating or requesting an ad.
        val adContainer = binding?.adContainer ?: return
        // Example trace ID: "OpenActivity-<adIdSplash>-cold-<currentTimeMillis>". It tags every
        // log line for this request.
        val newTraceId = "OpenActivity-$adIdSplash-${if (isColdStart) "cold" else "hot"}-${System.currentTimeMillis()}"
        traceId = newTraceId
        isAdCallback = false
        splashAdFailed = false
        // elapsedMillis is measured from this moment.
        splashStartTime = SystemClock.elapsedRealtime()
        StageLogger.log("SplashActivity_tag", "splash ad request start traceId=$newTraceId")
        binding?.llSplashProgress?.let {
            it.visible()
            // Matches the 10000 ms load timeout passed to loadSplash below.
            it.startProgressByTimeout(10000L)
        }
        logTrace(
            newTraceId,
            "request start adIndex=$adIdSplash timeoutMs=10000 isColdStart=$isColdStart startType=${startTypeLazy.value} sdkReady=${PangleAds.isReady()} container=${adContainer.width}x${adContainer.height} childCount=${adContainer.childCount}"
        )
        PangleAds.loadSplash(adIdSplash, 10000, newTraceId)
            .onSuccess {
                logTrace(
                    newTraceId,
                    "load success elapsed=${elapsedMillis}ms isSplashFlowCompleted=$isSplashFlowCompleted isFinishing=$isFinishing isDestroyed=$isDestroyed"
                )
                // The flow may have completed, or the activity started finishing, while the load
                // was suspended. In that case the loaded ad is destroyed instead of being shown.
                if (!isSplashFlowCompleted && !isFinishing && !isDestroyed) {
                    logTrace(newTraceId, "show request start")
                    PangleAds.showSplash(this, adContainer, adIdSplash, newTraceId, OpenSplashListener(this, newTraceId))
                } else {
                    logTrace(newTraceId, "load success ignored because activity already completed")
                    PangleAds.destroySplash(adIdSplash)
                }
            }
            .onFailure {
                logTrace(newTraceId, "load failure elapsed=${elapsedMillis}ms", it)
                handlePangleSplashFailure(newTraceId, "loadSplash.onFailure", it)
            }
    }

    /**
     * Moves to CacheSplashState and feeds it ON_CREATE only when the ad config allows more than
     * one splash; otherwise the flow completes.
     */
    internal fun showCacheSplash() {
        if (AppConfig.adControl.showMultiSplashAd()) {
            stateContainer.currentState = CacheSplashState()
            stateContainer.handleEvent(Lifecycle.Event.ON_CREATE)
        } else {
            gotoNext()
        }
    }

    /**
     * The pre-draw listener runs SplashPreDrawRunnable once, before the first frame is drawn. The
     * coroutine assigns isFirstStartApp before installing PrivacyState. Hot starts are never first
     * starts, and cold starts read the stored flag, which defaults to true when absent.
     */
    override fun ActivitySplashBinding.init() {
        StageLogger.log("SplashActivity_tag", "splash binding init")
        ivSplashIcon.setImageResource(ChannelConfig.getRoundIconResource())
        tvSplashTitle.visible()
        llSplashProgress.visible()
        OneShotPreDrawListener.add(root, SplashPreDrawRunnable(root, this@OpenActivity))
        lifecycleScope.launch {
            val channel = ChannelHelper.getChannel(this@OpenActivity)
            Logger2.debug("SplashActivity_tag", "当前渠道:$channel")
            isFirstStartApp = if (!isColdStart) {
                false
            } else {
                getDataStoreValue(
                    context = this@OpenActivity,
                    key = isFirstStart,
                    defaultValue = true
                )
            }
            stateContainer.currentState = PrivacyState()
        }

        binding?.tvSplashBottom?.visible()
        binding?.tvSplashTitle?.visible()
        // Two-stop gradient across the bottom text, from the first colour at 0 to the second at 1.
        binding?.tvSplashBottom?.setTextColorArray(
            intArrayOf(Color.parseColor("#FF8F63D7"), Color.parseColor("#FF615FC7")),
            floatArrayOf(0f, 1.0f)
        )
        binding?.tvSplashBottom?.setGradientOrientation(2)
    }

    // --------------------- 状态实现区域 ---------------------
    inner class PrivacyState : LaunchState() {
        /**
         * If privacy was already confirmed, it continues straight to the buyer-config step.
         * Otherwise it shows the consent dialog: agreeing continues with the same event, refusing
         * finishes, and the two link callbacks open the policy texts. All other lifecycle events
         * are ignored.
         */
        override fun handleEvent(event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    if (AppConfig.isPrivacyConfirm) continueAfterBuyUserConfig(event)
                    else PrivacyArgeeDialog.newInstance().apply {
                        onAgree = PrivacyAcceptAction(this@OpenActivity, event)
                        onRefuse = FinishAction(this@OpenActivity)
                        showPrivacy = PrivacyPolicyAction(this@apply)
                        showPolicy = TermsAction(this@apply)
                    }.show(supportFragmentManager, "privacy")
                }

                else -> {}
            }
        }
    }

    /**
     * Reports the startup type, starts preloading, then branches. Start type 3 with the shortcut
     * ad enabled runs BuyDetectCoroutine; everything else moves to SplashAdState and re-dispatches
     * the same event to it.
     */
    inner class DirectStartState : LaunchState() {
        override fun handleEvent(event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // isColdBoot consumes the process-wide flag, so only the first start in the
                    // process is reported as cold, whatever start type the intent carries.
                    ThinkingTracker.uploadEvent("start_up", "startup_type" to if (isColdBoot()) "冷启动" else "热启动")
                    preloadInAdvance()
                    Logger2.info("LOG_AD_CONTROL", "start splash flow directly, shortcutAd=${AppConfig.adControl.isShortCutAd}, startType=${startTypeLazy.value}")
                    if (normalizedStartType == 3 && AppConfig.adControl.isShortCutAd) {
                        Logger2.debug("LOG_AD_CONTROL", "进入卸载清理流程")
                        lifecycleScope.launch(block = BuyDetectCoroutine(activity = this@OpenActivity, event = event))
                    }else{
                        stateContainer.currentState = SplashAdState()
                        stateContainer.handleEvent(event = event)
                    }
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
            if (event == Lifecycle.Event.ON_CREATE) {
                logTrace(
                    traceId,
                    "enter SplashAdState byStartSub=$byStartSub isColdStart=${isColdStart} startType=${startTypeLazy.value} adIdSplash=$adIdSplash timeoutMs=10000 isFirstStartApp=$isFirstStartApp isAdCallback=$isAdCallback splashAdFailed=$splashAdFailed"
                )
                // The splash-ad coroutine runs in lifecycleScope and is cancelled with the
                // activity.
                lifecycleScope.launch(block = SplashAdCoroutine(activity = this@OpenActivity))
            }
        }
    }

    inner class CacheSplashState : LaunchState() {
        override fun handleEvent(event: Lifecycle.Event) {
            when (event) {
                // Runs the second, cached-splash coroutine; reached through showCacheSplash.
                Lifecycle.Event.ON_CREATE -> lifecycleScope.launch(block = SplashAdTwoCoroutine(activity = this@OpenActivity))
                else -> Unit
            }
        }
    }

    inner class SplashLoadState : LaunchState() {
        override fun handleEvent(event: Lifecycle.Event) {
            when (event) {
                // Launches the shortcut-ad coroutine on ON_CREATE and ignores other events.
                Lifecycle.Event.ON_CREATE -> lifecycleScope.launch(block = ShortCutAdCoroutine(activity = this@OpenActivity))
                else -> {}
            }
        }
    }

    /**
     * Logs with whatever trace ID the latest ad request set, or "none" before any request.
     */
    fun logCurrentTrace(message: String) {
        logTrace(traceId, message, null)
    }

    /**
     * Always reports a non-timeout completion; the completion guard drops repeated calls.
     */
    fun gotoNext() {
        logTrace(traceId,"gotoNext invoked isSplashFlowCompleted=$isSplashFlowCompleted isAdCallback=$isAdCallback splashAdFailed=$splashAdFailed")

        completeSplashFlow(reason = "gotoNext", fromTimeOut = false)
    }

    /**
     * The four runnables differ only by loadId. The ones with loadId 0, 1 and 2 are cancelled by
     * completeSplashFlow; the one with loadId 3 is not cancelled there.
     */
    internal val splashAdOneTimeOutRunnable: Runnable = OpenActivityRunnable(activity = this@OpenActivity, loadId = 0)
    internal val finishRunnable: Runnable =
        OpenActivityRunnable(activity = this@OpenActivity, loadId = 1)

    internal val timeOutRunnable: Runnable = OpenActivityRunnable(
        activity = this@OpenActivity,
        loadId = 2
    )
    internal val shortTimeOutRunnable: Runnable = OpenActivityRunnable(
        activity = this@OpenActivity,
        loadId = 3
    )

    internal val isShowHotSub: Boolean = true
    internal var isShowSplashSub = true

    // --------------------- 生命周期 ---------------------
    override fun onDestroy() {
        // Cancels the delayed navigation so it cannot start activities or call finish on a
        // destroyed activity, then releases the splash ad for this slot before the base class
        // tears down.
        logTrace(traceId, "onDestroy destroySplash adIdSplash=$adIdSplash")
        pendingDelayedRunnable?.let { AndroidHandlers.main().removeCallbacks(it) }
        pendingDelayedRunnable = null
        PangleAds.destroySplash(adIdSplash)
        super.onDestroy()
    }
}
