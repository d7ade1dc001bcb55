/*
 * Builds the home screen and routes its function taps, either straight to a screen or through a
 * lock that is opened by a subscription, a reward ad or an interstitial ad. `init` sets which
 * sections are visible and sets up the wallpaper, hot-folder and two function-grid lists. It also
 * starts the coroutines that feed those lists, the ads and the VIP state. The lock and ad helpers
 * that get `this` read and write the fragment's internal fields, so those fields are the state
 * they share. `startTopFunction` goes through `startFun` unless the channel check skips the lock,
 * and `startBottomFunction` only navigates.
 */
package com.ju.wuba.video.browser.main

import app.privacy.ui.AppFuncClickListener
import app.privacy.ui.BrowserClickAction
import app.privacy.ui.RewardFailCallback
import app.privacy.ui.RewardUnlockCallback
import app.privacy.ui.WallpaperSortComparator
import app.privacy.ui.EmptyAction
import app.privacy.ui.ExtractLinkClickListener
import app.privacy.ui.hotVideoLoadCoroutine
import app.privacy.ui.LockAdUnlockAction
import app.privacy.ui.LockCountJob
import app.privacy.ui.LockDialogCoroutine
import app.privacy.ui.LockDialogDismissAction
import app.privacy.ui.MainBindingInitializer
import app.privacy.ui.MainFragmentCallbacks
import app.privacy.ui.MainAdInfoLoader
import app.privacy.ui.showGalroNexNative
import app.privacy.ui.NoOpAction
import app.privacy.ui.UnlockResultHandler
import app.privacy.ui.OpenTubeAction
import app.privacy.ui.PrivacyPicIntentProvider
import app.privacy.ui.PrivacyVideoIntentProvider
import app.privacy.ui.PwGuideIntentProvider
import app.privacy.ui.reverseAdUnlock
import app.privacy.ui.SearchClickAction
import app.privacy.ui.SetIconIntentProvider
import app.privacy.ui.MainUnlockAction
import app.privacy.ui.MainStartActivityAction
import app.privacy.ui.TopFunctionClickListener
import app.privacy.ui.WallpaperCommandCollector
import app.privacy.ui.WallpaperCommandCoroutine
import app.privacy.ui.WallpaperStateCollector
import app.ads.AdConstants
import app.ads.AdNativeCarouselController
import app.ads.AdSdkGate
import app.ads.SimpleInterAdHelper
import app.ads.UnlockAdFunHelper
import app.ads.UnlockNativeAdHelper
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ju.wuba.video.browser.R
import androidx.recyclerview.widget.SimpleItemAnimator
import app.privacy.PrivacyConfig
import app.bean.SettingFlag
import app.config3.HotVideoConfig
import app.channel.ChannelConfig
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.baselib.base.BaseHostActivity
import com.ju.wuba.video.browser.baselib.decoration.GridSpaceItemDecoration
import com.ju.wuba.video.browser.browser.SearchFragment
import com.ju.wuba.video.browser.databinding.FragmentMainNewBinding
import com.ju.wuba.video.browser.hv.adapter.HotVideoTabNewAdapter
import com.ju.wuba.video.browser.hv.vm.HotVideoViewModel
import com.ju.wuba.video.browser.lv.LocalVideoActivity
import com.ju.wuba.video.browser.newmain.adapter.AppFuncAdapter
import com.ju.wuba.video.browser.newmain.adapter.MainTopFuncAdapter
import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity
import com.ju.wuba.video.browser.subscribe.startUserClickSubscription
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.isBuyU
import com.ju.wuba.video.browser.u.visible
import com.ju.wuba.video.browser.ui.base.BaseFragment
import com.ju.wuba.video.browser.ui.changeicon.SetIconActivity
import com.ju.wuba.video.browser.ui.dialog.LockVideoResultDialog
import com.ju.wuba.video.browser.ui.dialog.PrivacyLoadingDialog
import com.ju.wuba.video.browser.ui.pw.PwGuideActivity
import com.ju.wuba.video.browser.ui.view.NoScrollGridLayoutManager
import com.ju.wuba.video.browser.wallpaper.adapter.WallpaperListAdapter
import com.ju.wuba.video.browser.wallpaper.adapter.WallpaperListDiffCallback
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResult
import com.ju.wuba.video.browser.wallpaper.vm.WallpaperViewModel
import common.LockCountStore
import app.datastore.Logger2
import app.datastore.RewardAdLoader
import app.media.ToastHelper
import app.config.AppConfig
import app.config.isVipFlow
import app.util3.autoRegisterEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layout.SpanSizeHelper
import navigation.HostNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.feedback.input.ActionRunnable
import app.media.AndroidHandlers
import app.util3.getDp
import app.util3.setOnSingleClickListener
import wallpaper.category.WallpaperCategoryWithData
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResourceData
import app.wallpaper.WallpaperViewAction
import java.io.File

class MainFragment : BaseFragment<FragmentMainNewBinding>() {
    internal var cacheFile: File? = null
    internal var lockStartTime = 0L
    internal var vipJob: Job? = null

    /**
     * Stays null until `init` builds it, so the safe call in `onDestroyView` also works for a view
     * that never reached `init`. Each new view replaces it.
     */
    internal var carouselAds: AdNativeCarouselController? = null
    /**
     * The ad helpers are lazy, so `requireActivity()` only runs at first use, when the fragment is
     * attached. The cast throws if the host is not an `AppCompatActivity`.
     */
    internal val adHelper by lazy { UnlockAdFunHelper(requireActivity() as AppCompatActivity) }
    internal val interactHelper by lazy { SimpleInterAdHelper(requireActivity() as AppCompatActivity, AdConstants.UNLOCK_FUN_HOT_INTERACT) }
    /**
     * This helper differs from `interactHelper` only in its ad slot constant.
     */
    internal val interactHelper2 by lazy { SimpleInterAdHelper(requireActivity() as AppCompatActivity, AdConstants.UNLOCK_FUN_HOT_INTERACT2) }
    private val unlockAdHelper by lazy { UnlockNativeAdHelper(requireActivity() as AppCompatActivity) }

    internal var unlockJob: Job? = null
    internal var unlockStartTime = 0L
    internal val wallpaperViewModel: WallpaperViewModel by viewModels()
    internal val hotVideoViewModel by viewModels<HotVideoViewModel>()
    internal val mMainViewModel by viewModels<MainViewModel>()
    internal var animatorListener: Animator.AnimatorListener? = null

    /**
     * There is one dialog instance for the life of the fragment. The `isAdded` checks below stop
     * it from being shown twice and let it be dismissed only while it is showing.
     */
    val loadingDialog by lazy {
        PrivacyLoadingDialog()
    }

    // ✅ 主页功能多的列表展示UI
    private val mainTopAdapter by lazy {
        // The same `mainTopList` is handed to `SpanSizeHelper.calculateTopSpanSize` in `init`, so
        // the adapter positions and the span sizes refer to the same items.
        MainTopFuncAdapter(mMainViewModel.mainTopList)
    }

    private val appFuncAdapter by lazy {
        AppFuncAdapter(mMainViewModel.localFuncList)
    }

    internal val mAdapter by lazy {
        WallpaperListAdapter(Glide.with(requireContext())).apply {
            setDiffCallback(WallpaperListDiffCallback())
        }
    }

    internal val mHotAdapter by lazy {
        HotVideoTabNewAdapter(Glide.with(requireContext()))
    }

    /**
     * A registration held in a field runs while the fragment is created, which is the stage
     * `registerForActivityResult` requires. Results go to `MainFragmentCallbacks`, which holds
     * this fragment.
     */
    internal val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainFragmentCallbacks(this)
    )


    companion object Factory {
        // The fragment gets an empty argument Bundle, and no keys are read from it here.
        fun newInstance(): MainFragment {
            return MainFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The carousel shows ads in containers taken from this view's binding, so it is stopped
        // together with the view. The fragment-level fields outlive the view.
        carouselAds?.stop()
    }

    // 锁定入口
    fun startFun(entrance: String, newLockEntrance: String, startIntent: () -> Intent) {
        // The coroutine runs in the fragment's `lifecycleScope`, not the view's, so it keeps going
        // until the fragment itself is destroyed. The flow, with its lock counts and dialogs,
        // belongs to `StartFunCoroutine`.
        lifecycleScope.launch(block = StartFunCoroutine(this, entrance, newLockEntrance, startIntent))
    }

    /**
     * Called on the main thread for each `SettingFlag` posted after `init` registers the fragment
     * on the event bus. Each event starts its own coroutine. That coroutine waits for
     * `updateConfig` and then collects the hot-video callback with a new `BuyUserCollector`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadBuyUser(userRefresh: SettingFlag) {
        Logger2.debug("LOG_BUY", "user changed")
        lifecycleScope.launch {
            HotVideoConfig.updateConfig()
            HotVideoConfig.globalHotCallback.collectLatest(BuyUserCollector(this@MainFragment))
        }
    }

    override fun FragmentMainNewBinding.init(bundle: Bundle?) {
        this@MainFragment.autoRegisterEventBus(this@MainFragment)
        // This title is hidden every time, whatever branch follows.
        binding?.ivSpecialTitle?.gone()

        // 根据包名区分显示
        if (PrivacyConfig.appPackageName == "密仓隐私浏览器") {
            binding?.llBrowserBanner?.visible()
            binding?.tvSpecialTitleTwo?.visible()
        } else {
            binding?.llBrowserBanner?.gone()
            binding?.tvSpecialTitleTwo?.gone()
        }
        binding?.searchMainLayout?.gone()
        // 点击事件——模拟搜索
        binding?.searchMainLayout?.setOnSingleClickListener(SearchClickAction(this@MainFragment))

        binding?.llBrowserBanner?.setOnSingleClickListener(BrowserClickAction)

        // The rest of the binding setup is handed to `MainBindingInitializer`, which receives this
        // fragment.
        binding(MainBindingInitializer(this@MainFragment))

        binding?.rvMainWallpaper?.apply {
            adapter = mAdapter
            // The span count of 3 here must match `spanCount` in the decoration below, or the 10dp
            // gaps would be worked out for the wrong number of columns.
            layoutManager = NoScrollGridLayoutManager(requireContext(), 3)
            addItemDecoration(
                GridSpaceItemDecoration(
                    spanCount = 3,
                    spacing = 10.getDp().toInt()
                )
            )

            // A change duration of zero, plus change animations turned off, makes payload updates
            // rebind the existing holder in place. The casts assume the default animator and throw
            // if another animator is set. `DefaultItemAnimator` extends `SimpleItemAnimator`, so
            // both casts set the same flag.
            itemAnimator?.changeDuration = 0

            // 防止 payloads 变更时回收 ItemView
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
                false
        }

        // 热门视频文件夹: the folders parsed from the hot-video cache (BuyUserCollector, once
        // HotVideoConfig has filled it) fill the home list; a tap goes through the folder lock.
        root.findViewById<RecyclerView>(R.id.rv_hot_list)?.run {
            adapter = mHotAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        // This uses the view's scope, so collection stops with the view. Each emitted list
        // replaces the adapter contents through `submitList`.
        viewLifecycleOwner.lifecycleScope.launch { hotVideoViewModel.getLocalResultFlow().collect { mHotAdapter.submitList(it) } }
        // The same collector type also runs from `uploadBuyUser`. Here it is tied to the view's
        // lifecycle instead of the fragment's.
        viewLifecycleOwner.lifecycleScope.launch { HotVideoConfig.globalHotCallback.collectLatest(BuyUserCollector(this@MainFragment)) }

        binding?.run {
            // Both grids divide a row into 6 spans, and each item's size comes from
            // `SpanSizeHelper`. For example, items of size 2 fit three to a row, and items of size
            // 3 fit two to a row.
            val spanCount = 6 // 设置Grid Row
            // 计算列表item占用空间
            val gridLayoutTopManager = NoScrollGridLayoutManager(requireContext(), spanCount)

            val spanSizeMap = SpanSizeHelper.calculateSpanSize(mMainViewModel.localFuncList)
            val spanSizeTopMap = SpanSizeHelper.calculateTopSpanSize(mMainViewModel.mainTopList)
            gridLayoutTopManager.spanSizeLookup = TopFunctionSpanSizeLookup(spanSizeTopMap)

            val gridLayoutAppFuncManager = NoScrollGridLayoutManager(requireContext(), spanCount)
            gridLayoutAppFuncManager.spanSizeLookup = AppFunctionSpanSizeLookup(spanSizeMap)
            // 第一个列表适配
            rvTopList.adapter = mainTopAdapter
            rvTopList.layoutManager = gridLayoutTopManager
            // Only the top list is marked fixed-size. The bottom list keeps the default.
            rvTopList.setHasFixedSize(true)

            mainTopAdapter.setOnClickListener(TopFunctionClickListener(this@MainFragment))
            // 第二个列表适配
            rvBottomList.adapter = appFuncAdapter
            rvBottomList.layoutManager = gridLayoutAppFuncManager

            appFuncAdapter.setOnClickListener(AppFuncClickListener(this@MainFragment))
        }

        // The fetch is dispatched before the collectors below start. Any state they expose
        // afterwards reflects this request once the view model answers.
        wallpaperViewModel.dispatch(WallpaperViewAction.FetchWallpaper)

        val state = Lifecycle.State.RESUMED
        // This runs in the fragment's scope on `Main.immediate`, so it starts without waiting for
        // a dispatch when already on the main thread. The collector receives `RESUMED` and this
        // fragment as the lifecycle owner.
        lifecycleScope.launch(
            Dispatchers.Main.immediate
        ) { WallpaperCommandCollector(this@MainFragment, state, this@MainFragment).collect() }

        // The state collector uses the view's scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { WallpaperStateCollector(this@MainFragment).collect() }

        lifecycleScope.launch { hotVideoLoadCoroutine() }

        // The mock native frame is hidden unless `AdSdkGate` allows mock ads. In that case the
        // show coroutine is started instead.
        if (!AdSdkGate.shouldShowMockAds()) {
            binding?.galroNexNativeFrame?.gone()
        } else {
            lifecycleScope.launch { showGalroNexNative() }
        }

        // Exactly one extract card is visible: the bottom one for `isBuyU()` users, the top one
        // otherwise. Both get listeners, and the index 0 or 1 tells the listener which card was
        // tapped.
        if (isBuyU()) {
            binding?.clExtractTop?.gone()
            binding?.clExtractBottom?.visible()
        } else {
            binding?.clExtractTop?.visible()
            binding?.clExtractBottom?.gone()
        }

        binding?.clExtractTop?.setOnClickListener(ExtractLinkClickListener(this@MainFragment, 0))

        binding?.clExtractBottom?.setOnClickListener(ExtractLinkClickListener(this@MainFragment, 1))

        binding?.clEntranceNetdiskOrTube?.run {
            setOnTubeClick(OpenTubeAction(this@MainFragment))
            setOnBannerClick(NoOpAction)
            setOnNetdiskClick(EmptyAction)
        }

        with(cvWallpaper) {
            // The wallpaper card is always hidden here, whatever the wallpaper collectors later
            // do.
            gone()
        }

        // This check comes after the mock-ad branch. On that channel the frame ends up hidden at
        // this point, even when mock ads are on.
        if (ChannelConfig.isTencentChannelNative()) {
            with(galroNexNativeFrame) {
                gone()
            }
        }


        // The interval and count come from `AppConfig.adControl`. The controller is kept in a
        // field so `onDestroyView` can stop it.
        carouselAds = AdNativeCarouselController(
            act = requireActivity(),
            adSlotId = AdConstants.MAIN_INFO,
            container = binding?.adFrame,
            containerTop = binding?.adFrameTop,
            interval = AppConfig.adControl.carouselInterval,
            count = AppConfig.adControl.nativeCarousel,
            sceneTag = "首页信息流",
        )

        lifecycleScope.launch { MainAdInfoLoader(this@MainFragment).run() }

        viewLifecycleOwner.lifecycleScope.launch {
            // VIP state is collected for the life of the view. A newer value cancels the
            // handling of the previous one.
            requireContext().isVipFlow().collectLatest(VipStateCollector(this@MainFragment, this@init))
        }
    }

    internal fun dismissLoading() {
        // This is the inline `flLoading` overlay in the layout, which is separate from
        // `loadingDialog`.
        binding?.flLoading?.gone()
    }

    internal fun showLoading() {
        binding?.flLoading?.visible()
    }

    internal fun safeDismissLoading() {
        // `dismissAllowingStateLoss` avoids an exception when the state is already saved. The
        // `isAdded` check makes the call a no-op when the dialog is not showing.
        if (loadingDialog.isAdded) {
            loadingDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * The count is read on the IO dispatcher by `LockCountJob` for the given entrance.
     */
    internal suspend fun getLockCount(entrance: String) = withContext(Dispatchers.IO, LockCountJob(entrance))

    /**
     * The four entrances map to four `LockCountStore` keys. An unknown entrance writes nothing,
     * and nothing is written while the application context is null.
     */
    internal suspend fun saveLockCount(entrance: String, count: Int) {
        val context = PrivacyPlayerApplication.context
        when (entrance) {
            "播放器加密" -> if (context != null) LockCountStore.save(context, LockCountStore.encryptCount, count)
            "图库" -> if (context != null) LockCountStore.save(context, LockCountStore.pictureCount, count)
            "影视库" -> if (context != null) LockCountStore.save(context, LockCountStore.videoCount, count)
            "图标替换" -> if (context != null) LockCountStore.save(context, LockCountStore.changeIconCount, count)
        }
    }

    // 排序后取前3个推荐素材
    internal fun getWallpaperCommandList(data: WallpaperCategoryWithData): List<WallpaperResourceData> {
        // The copy is taken from `wallpaperList`. `take(3)` returns fewer items when fewer exist,
        // so an empty category gives an empty list.
        val list = ArrayList<WallpaperResourceData>()
        list.addAll(data.wallpaperList)
        val result = list.sortedWith(WallpaperSortComparator()).take(3)
        Logger2.info("LOG_WALLPAPER", "热门素材推荐 $result")
        return result
    }

    internal fun initMainWallpaperCommandView(list: List<WallpaperResult>) {
        // The first category whose name equals the recommend string is picked. If none matches,
        // null is passed on to `WallpaperCommandCoroutine`.
        val result = list.firstOrNull { it.categoryName == getString(R.string.wallpaper_category_recommend) }
        lifecycleScope.launch { WallpaperCommandCoroutine(this@MainFragment, result) }
    }

    internal fun handleNoPayUnlock(block: () -> Intent) {
        // The posted runnable is only queued while the fragment is attached, its state is not
        // saved, and the dialog is not showing. The ad load below runs in every case.
        if (isAdded && !isStateSaved && !loadingDialog.isAdded) {
            AndroidHandlers.main().post(ActionRunnable(this, 1))
        }
        // `UnlockResultHandler` receives the intent block, so it can start the unlocked screen
        // once the ad result arrives.
        adHelper.loadRewardOrInterAdCallback(UnlockResultHandler(this, block))
    }

    internal fun handleStrongAdUnlock(block: () -> Intent) {
        // The dialog is shown, unless it is already shown or the state is saved, before either ad
        // path starts. Their callbacks receive this fragment, so they can dismiss it.
        if (!isStateSaved && !loadingDialog.isAdded) {
            loadingDialog.show(childFragmentManager, "loading")
        }
        // When `isInsertRelease` is set, the interstitial path through `unlockAdHelper` is used.
        // Otherwise a reward ad for `UNLOCK_FUN_VIDEO` is built and started.
        if (AppConfig.adControl.isInsertRelease) {
            unlockAdHelper.loadInterAdCallback(UnlockResultHandler(this, block))
        } else {
            RewardAdLoader(
                requireActivity(),
                AdConstants.UNLOCK_FUN_VIDEO,
                6300L,
                onFinish = RewardUnlockCallback(this, block),
                onFailed = RewardFailCallback(this),
                onAdShow = NoOpAction,
            ).startLoad()
        }
    }

    internal fun handleSubOrAdUnlock(entrance: String, newLockEntrance: String, block: () -> Intent) {
        // 入口名对应的锁定名称
        val lockName = when (entrance) {
            "播放器加密" -> "播放器加密"
            "图库" -> "图库"
            "影视库" -> "影视库"
            "图标替换" -> "伪装计算器"
            else -> "影视库"
        }
        val onSubscribed = MainStartActivityAction(this, block)
        val onAdUnlock = MainUnlockAction(this, lockName, newLockEntrance, block)
        // If the fragment is detached, neither the subscription flow nor the ad unlock starts. On
        // success `MainStartActivityAction` runs; on failure `MainUnlockAction` runs with the lock
        // name.
        if (isAdded) {
            startUserClickSubscription(entrance, success = onSubscribed, fail = onAdUnlock)
        }
    }

    internal fun showLockVideoResultDialog(startTime: Long, entrance: String, count: Int) {
        val dialog = LockVideoResultDialog.newInstance(entrance, count)
        // Both callbacks are set before `show`, so they are in place by the time the dialog can be
        // dismissed or its ad button tapped.
        dialog.onDismiss = LockDialogDismissAction(dialog)
        dialog.lockAd = LockAdUnlockAction(count, startTime, this, dialog, entrance)
        dialog.show(childFragmentManager, "lock_video_result")
    }

    internal fun showNewLockDialog(startTime: Long, entrance: String, count: Int) {
        // This runs in the fragment's `lifecycleScope`, as the reverse-ad unlock below does.
        lifecycleScope.launch(block = LockDialogCoroutine(this, startTime, entrance, count))
    }

    internal fun showReverseAdUnlock() {
        lifecycleScope.launch { reverseAdUnlock(this@MainFragment) }
    }

    internal fun showUnlockSuccessToast(context: Context) {
        ToastHelper.showLockSucToast(context, context.getString(R.string.unlock_success))
    }

    internal fun startBottomFunction(type: Int) {
        // Only the listed type codes open a screen, and any other code does nothing. Most targets
        // are named by a string for `HostNavigator`. The "native" and "inter" extras carry the ad
        // slot constants for the target screen.
        when (type) {
            3 -> HostNavigator.startHostActivity(requireContext(), "PlaylistFragment", Bundle().apply {
                putBoolean("entrance_main", true)
                putInt("native", AdConstants.PLAY_LIST_NATIVE_TWO)
                putInt("inter", AdConstants.ENTRANCE_PLAY_LIST_INTERACT)
            })

            4 -> HostNavigator.startHostActivity(requireContext(), "VideoCompressFragment", Bundle().apply {
                putBoolean("entrance_main", true)
                putInt("native", AdConstants.VIDEO_COMPRESS_MAIN_NATIVE)
                putInt("inter", AdConstants.ENTRANCE_VIDEO_COMPRESS_INTERACT)
            })

            6 -> HostNavigator.startHostActivity(requireContext(), "PuzzleListFragment", Bundle().apply {
                putString("ext_item_name", "拼图")
                putInt("inter", AdConstants.ENTRANCE_PUZZLE_INTERACT)
            })

            7 -> startActivity(SetIconActivity.newIntent(requireContext()))

            8 -> startActivity(LocalVideoActivity.newInstance(requireContext()))

            9 -> HostNavigator.startHostActivity(requireContext(), "ResourceTailoringFragment", Bundle().apply {
                putInt("native", AdConstants.RESOURCE_CAPTURE_NATIVE)
                putInt("inter", AdConstants.ENTRANCE_RESOURCE_CAPTURE_INTERACT)
            })

            10 -> HostNavigator.startHostActivity(requireContext(), "IntrusionCaptureFragment", Bundle().apply {
                putBoolean("entrance_main", true)
                putBoolean("enable", AppConfig.enableIntrusionCapture)
                putInt("inter", AdConstants.ENTRANCE_INTRUSION_CAPTURE_INTERACT)
                putInt("native", AdConstants.INTRUSION_CAPTURE_MAIN_NATIVE)
            })

            // The search screen is started by class through `BaseHostActivity`, not by name
            // through `HostNavigator`.
            12 -> BaseHostActivity.start(requireContext(), SearchFragment::class.java, Bundle().apply {
                putInt("native", AdConstants.SEARCH_NATIVE)
                putInt("inter", AdConstants.ENTRANCE_BROWSER_INTERACT)
            })

            15 -> HostNavigator.startHostActivity(requireContext(), "ConversionFragment")

            16 -> HostNavigator.startHostActivity(requireContext(), "DanmakuEditFragment")

            17 -> HostNavigator.startHostActivity(requireContext(), "VideoM3U8ParserFragment")

            18 -> HostNavigator.startHostActivity(requireContext(), "VideoAddWaterMarkFragment")

            20 -> HostNavigator.startHostActivity(requireContext(), "BraveDorFragment")
        }
    }

    internal fun startTopFunction(type: Int) {
        // On the Baidu native channel, the four handled codes open their screen directly with no
        // lock. Otherwise they go through `startFun`. Only code 7 passes a `newLockEntrance` that
        // differs from its entrance, and any other code does nothing.
        when (type) {
            0 -> if (ChannelConfig.isBaiduChannelNative()) {
                startActivity(PrivacyLibActivity.newInstanceFromVideo(requireContext()))
            } else {
                startFun("影视库", "影视库", PrivacyVideoIntentProvider(this))
            }

            1 -> if (ChannelConfig.isBaiduChannelNative()) {
                startActivity(PrivacyLibActivity.newInstanceFromPicture(requireContext()))
            } else {
                startFun("图库", "图库", PrivacyPicIntentProvider(this))
            }

            2 -> if (ChannelConfig.isBaiduChannelNative()) {
                startActivity(PwGuideActivity.newIntent(requireContext()))
            } else {
                startFun("播放器加密", "播放器加密", PwGuideIntentProvider(this))
            }

            7 -> if (ChannelConfig.isBaiduChannelNative()) {
                startActivity(SetIconActivity.newIntent(requireContext()))
            } else {
                startFun("图标替换", "应用图标替换", SetIconIntentProvider(this))
            }
        }
    }

}
