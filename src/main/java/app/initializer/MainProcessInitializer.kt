package app.initializer

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.baselib.theme.ThemeResource
import com.ju.wuba.video.browser.billing.login.AppForegroundTracker
import java.util.Calendar
import java.util.ServiceLoader
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ad.AdExtraInfoScheduler
import app.ad2.AdRequestInfo
import app.ad2.AdRequestRegistry
import app.ad2.AdRuntime
import app.ad2.NativeAdIds
import app.ads.AdConstants
import app.adsdk.AdSdkManager
import ads.pangle.RemoteAdBridge
import app.video.browser.AppEnv
import app.channel.ChannelHelper
import app.analytics.StatisticHelper
import app.analytics.StatisticInitializer
import app.analytics.StatisticUploader
import app.analytics.UserPropertyTracker
import app.config.AppConfig
import app.config.ConfigLoader
import app.config.NormalConfigHandler
import app.config.isVipFlow
import app.config.remote.RemoteFeatureConfig
import app.config.remote.RemoteSwitchConfig
import app.datastore.AppShortcutManager
import app.datastore.DeviceUtil
import app.datastore.Logger2
import app.datastore.VideoCacheHelper
import app.block.BlockManager
import app.media.MediaHelper
import app.fragment.FragmentCaptureManager
import app.fragment.FragmentFactory
import app.fragment.FragmentRegistry
import app.theme.drawable.GradientBuilder
import app.theme.drawable.ThemeDrawables
import gradient.GradientAngle
import gradient.GradientShape
import gradient.GradientType
import app.sdk.SdkInitializer
import app.album.AlbumCutoutManager
import app.cutout.CutoutUploader
import app.client.ClientProvider
import app.subscribe2.DailyUserInfoScheduler
import app.subscribe2.SkuConfigJob
import app.oaid.DeviceIdListener
import app.oaid.DeviceIdRegistry

class MainProcessInitializer : AppInitializer() {

    override fun appCreate(appContext: Application) {
        StartupLogger.log("MainProcessInitializer", "appCreate privacyConfirm=${AppConfig.isPrivacyConfirm}")
        super.appCreate(appContext)
        // distinctUntilChanged means repeated emissions of the same privacy value trigger nothing.
        // Only a true value starts critical init, and the guard inside it stops a repeat run when
        // initialize has already started it.
        AppConfig.privacyObservable.distinctUntilChanged()
            .subscribe { confirm ->
                StartupLogger.log("MainProcessInitializer", "privacyObservable confirm=$confirm")
                if (confirm) {
                    runCriticalStartupInitIfNeeded(appContext)
                }
            }
    }

    override fun initialize(appContext: Application) {
        StartupLogger.log("MainProcessInitializer", "onAppCreate start")
        // Runs on IO off the main thread, and nothing waits for it; the steps below do not depend
        // on its result.
        PrivacyPlayerApplication.getApplicationScope().launch(Dispatchers.IO) {
            SessionSanitizeTask().run()
        }
        appContext.registerActivityLifecycleCallbacks(AppForegroundTracker())
        StartupLogger.log("MainProcessInitializer", "AppForegroundTracker registered")
        // VIP 状态监听：将 VIP 状态变化同步到 AppConfig.isVip
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            // collectLatest drops a pending update when a newer value arrives. The write is
            // skipped when the value is unchanged, so AppConfig.isVip is assigned only on a real
            // change.
            isVipFlow(appContext).collectLatest { vip ->
                if (AppConfig.isVip != vip) {
                    AppConfig.isVip = vip
                }
            }
        }
        StartupLogger.log("MainProcessInitializer", "vip flow observer registered")
        AlbumCutoutManager.setCutoutImage { context, scope, path, onResult ->
            CutoutUploader.uploadImageAndCutout(context, scope, path, onResult)
        }
        StartupLogger.log("MainProcessInitializer", "AlbumCutoutManager callback ready")
        // This covers a process where privacy was confirmed in an earlier launch. When it is still
        // false, the privacyObservable subscription set up in appCreate starts critical init
        // later.
        if (AppConfig.isPrivacyConfirm) {
            runCriticalStartupInitIfNeeded(appContext)
        }
    }

    companion object {
        fun initFragmentProviders(appContext: Application) {
            MediaHelper.init(appContext)
            AppEnv.init(appContext)
            initModuleAd(appContext)
            FragmentCaptureManager.initCaptureManager()
            // Registers every FragmentFactory found by ServiceLoader in discovery order; when none
            // are found, nothing is registered.
            val loadService = ServiceLoader.load(FragmentFactory::class.java).iterator()
            while (loadService.hasNext()) {
                FragmentRegistry.register(loadService.next())
            }
        }

        fun initAbTest(appContext: Application) {
        }

        private var commerceInitialized = false
        // 保证关键初始化与延迟初始化各只执行一次
        private val criticalStartupTask = SingleRunGuard()
        private val deferredStartupTask = SingleRunGuard()

        /**
         * Order matters here. The ChannelHelper setup inside initBuyer runs before initCommerce,
         * and queued statistics are flushed only after both. Remote config loads in a separate
         * coroutine on the process lifecycle scope and is not awaited, so the steps after it can
         * run before the remote values arrive.
         */
        internal suspend fun initDeferredStartup(appContext: Application) {
            VideoCacheHelper.prepareVideos(appContext)
            SdkInitializer.init(appContext)
            DeviceUtil.load(appContext)
            AppShortcutManager.install(appContext)
            SkuConfigJob.start(appContext)
            DailyUserInfoScheduler.start(appContext)
            AdExtraInfoScheduler.start(appContext)
            // MainThreadInit runs on the main thread; immediate skips the re-dispatch when the
            // caller is already on it. The rest of this function stays on the caller's dispatcher.
            withContext(Dispatchers.Main.immediate) {
                MainThreadInit(appContext)
            }
            UserInfoUtil.checkActive(appContext)
            initAbTest(appContext)
            StatisticHelper.init(appContext)
            initBuyer(appContext)
            BlockManager.init()
            BlockManager.checkBlockAndIp()
            initCommerce(appContext)
            StatisticUploader.flushStatisticAction()
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                ConfigLoader.init()
                RemoteFeatureConfig.updateConfig()
                RemoteSwitchConfig.updateConfig()
                NormalConfigHandler.init()
            }
            ClientProvider.getClient().doInitFirst(appContext)
            initFragmentProviders(appContext)
            initModuleTheme(appContext)
            refreshSigmobUserType()
        }

        /**
         * Deferred init never runs before privacy is confirmed. A call made before that only logs
         * and returns, and it is not queued, so someone has to call again after confirmation.
         */
        fun runDeferredStartupInitIfNeeded(appContext: Application) {
            if (!AppConfig.isPrivacyConfirm) {
                StartupLogger.log("MainProcessInitializer", "deferred init waiting for privacy confirm")
                return
            }
            // 0 marks the deferred action and 1 the critical one. Both actions share StartupAction
            // and differ only in this value.
            val started = deferredStartupTask.run(StartupAction(appContext, 0))
            if (!started) {
                StartupLogger.log("MainProcessInitializer", "deferred init skipped")
            }
        }

        /**
         * Unlike deferred init, this does no privacy check of its own, so every caller must check
         * AppConfig.isPrivacyConfirm first.
         */
        fun runCriticalStartupInitIfNeeded(appContext: Application) {
            val started = criticalStartupTask.run(StartupAction(appContext, 1))
            if (!started) {
                StartupLogger.log("MainProcessInitializer", "critical init skipped")
            }
        }

        class OaidRegisterCallback : DeviceIdListener {
            override fun onComplete(clientId: String?, exception: Exception?) {
                super.onComplete(clientId, exception)
                Logger2.info("AndroidCnOAID", "register complete cliendId is $clientId")
                // 更新用户属性
                UserPropertyTracker.uploadUserProperty(mapOf("gzu_oaid" to clientId.toString()))
            }
        }

        class DeferredStartupCoroutine(private val application: Application) : suspend (CoroutineScope) -> Unit {
            override suspend fun invoke(scope: CoroutineScope) {
                StartupLogger.log("MainProcessInitializer", "deferred init start")
                // runCatching logs a failure instead of rethrowing it. Once one step throws, the
                // steps after it do not run, and the guard still counts the action as started.
                runCatching {
                    initDeferredStartup(application)
                }.onSuccess {
                    StartupLogger.log("MainProcessInitializer", "deferred init complete")
                }.onFailure { error ->
                    StartupLogger.error("MainProcessInitializer", "deferred init failed", error)
                }
            }
        }

        fun refreshSigmobUserType() {
        }

        fun initModuleTheme(appContext: Context) {
            ThemeDrawables.initGradient(
                GradientBuilder()
                    .setSold(ContextCompat.getColor(appContext, R.color.colorPrimary))
                    .setColors(
                        ContextCompat.getColor(appContext, R.color.colorPrimary),
                        ContextCompat.getColor(appContext, R.color.colorPrimary)
                    )
                    .setThemeResource(
                        ThemeResource(
                            angle = GradientAngle.LEFT_TO_RIGHT,
                            shape = GradientShape.RECTANGLE,
                            gradientType = GradientType.LINEAR,
                            cornerRadius = 24f
                        )
                    )
            )
            ThemeDrawables.initSolid(ContextCompat.getColor(appContext, R.color.colorPrimaryTag))
        }

        fun initAndroidCnOAID(appContext: Application) {
            // A failed registration only prints the stack trace, so startup goes on without an
            // OAID.
            runCatching {
                DeviceIdRegistry.register(appContext, OaidRegisterCallback())
            }.onFailure {
                it.printStackTrace()
            }
        }

        @SuppressLint("MissingPermission")
        fun initBuyer(context: Application) {
            // A ChannelHelper failure is swallowed, and StatisticInitializer.init still runs after
            // it.
            runCatching {
                ChannelHelper.init(
                    context,
                    true,
                    UserInfoUtil.isUpgradeUser(context),
                    true
                )
            }.onFailure {
                it.printStackTrace()
            }
            StatisticInitializer.init()
        }

         /**
          * Whole-day count since install, counting the install day as day 1. Both instants are cut
          * to local midnight first, so the time of day never shifts the result. Example: installed
          * at 23:00 yesterday and called at 01:00 today, the midnights differ by 86_400_000 ms,
          * which gives 1 + 1 = 2.
          */
         fun getInstallDay(appContext: Context): Int {
            val inital = Calendar.getInstance()
            inital.timeInMillis = UserInfoUtil.getInstallTime(appContext)
            inital[Calendar.HOUR_OF_DAY] = 0
            inital[Calendar.MINUTE] = 0
            inital[Calendar.SECOND] = 0
            inital[Calendar.MILLISECOND] = 0
            //围绕安装时间来进行计算
            //当前时间
            val current = Calendar.getInstance()
            current.timeInMillis = System.currentTimeMillis()
            current[Calendar.HOUR_OF_DAY] = 0
            current[Calendar.MINUTE] = 0
            current[Calendar.SECOND] = 0
            current[Calendar.MILLISECOND] = 0
            // A clock set before the install time gives a negative gap; max clamps it to 0, so the
            // result is never below 1. A day with a daylight-saving shift is short by an hour, and
            // the integer division then floors that day away.
            return (max(
                0L,
                current.timeInMillis - inital.timeInMillis
            ) / (60 * 60 * 24 * 1000L)).toInt() + 1
        }

        @SuppressLint("CheckResult")
        fun initCommerce(appContext: Application) {
        }

        fun initModuleAd(appContext: Context) {
            // The map key and the first AdRequestInfo argument are the same id in every entry;
            // keep them matched when adding or changing an ad slot.
            val mediations = mapOf(
                NativeAdIds.INTRUSION_CAPTURE_NATIVE_AD to AdRequestInfo(
                    NativeAdIds.INTRUSION_CAPTURE_NATIVE_AD,
                    AdConstants.INTRUSION_CAPTURE_NATIVE
                ),
                NativeAdIds.INTRUSION_CAPTURE_MAIN_NATIVE_AD to AdRequestInfo(
                    NativeAdIds.INTRUSION_CAPTURE_MAIN_NATIVE_AD,
                    AdConstants.INTRUSION_CAPTURE_MAIN_NATIVE
                ),
                NativeAdIds.PLAYLIST_NATIVE_AD to AdRequestInfo(
                    NativeAdIds.PLAYLIST_NATIVE_AD,
                    AdConstants.PLAY_LIST_NATIVE
                ),
                NativeAdIds.PLAYLIST_NATIVE_AD_TWO to AdRequestInfo(
                    NativeAdIds.PLAYLIST_NATIVE_AD_TWO,
                    AdConstants.PLAY_LIST_NATIVE_TWO
                ),
                NativeAdIds.PLAYLIST_FEED_AD to AdRequestInfo(
                    NativeAdIds.PLAYLIST_FEED_AD,
                    AdConstants.PLAY_LIST_FEED_AD
                ),
                NativeAdIds.RESOURCE_CAPTURE_NATIVE_AD to AdRequestInfo(
                    NativeAdIds.RESOURCE_CAPTURE_NATIVE_AD,
                    AdConstants.RESOURCE_CAPTURE_NATIVE
                ),
                NativeAdIds.VIDEO_COMPRESS_NATIVE_AD to AdRequestInfo(
                    NativeAdIds.VIDEO_COMPRESS_NATIVE_AD,
                    AdConstants.VIDEO_COMPRESS_NATIVE
                ),
                NativeAdIds.VIDEO_COMPRESS_MAIN_NATIVE_AD to AdRequestInfo(
                    NativeAdIds.VIDEO_COMPRESS_MAIN_NATIVE_AD,
                    AdConstants.VIDEO_COMPRESS_MAIN_NATIVE
                )
            )
            AdRequestRegistry.registerAll(mediations)
            AdRuntime.register(RemoteAdBridge)
        }

        object CriticalInitCallback : (Boolean) -> Unit {
            override fun invoke(success: Boolean) {
                StartupLogger.log(
                    "MainProcessInitializer",
                    "critical init callback success=$success ready=${AdSdkManager.isReady()}"
                )
            }
        }

        /**
         * Only setCommerceInit changes this flag, and only getCommerceInit reads it. The flag is a
         * plain companion field with no synchronization.
         */
        fun getCommerceInit(): Boolean {
            return commerceInitialized
        }

        fun setCommerceInit(isInit: Boolean) {
            commerceInitialized = isInit
        }
    }
}
