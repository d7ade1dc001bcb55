/*
 * Hosts the app's main screen: the binding init step registers for event-bus events, wires
 * optional multi-slot interstitial ads, collects the VIP status flow, loads the bottom tabs from
 * PrivacyConfig into the shared PlayerViewModel, and then chooses between a mock interact screen
 * and the main interstitial job. setupBottomNav turns a tab list into a non-swipeable ViewPager
 * whose pages line up index by index with the tab group, and it maps each funcType to a fragment.
 * showMainInterAd guards the main interstitial with mainInterAdShown, so only the first call
 * requests an ad. The companion builders put the extras that fromCal and fromSource later read
 * lazily from the intent.
 */
package com.ju.wuba.video.browser.main

import app.ads.AdConstants
import app.ads.AdSdkGate
import app.ads.MultiInterAdHelper
import app.ads.FeedAdLoader
import app.analytics.ThinkingTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.channel.ChannelConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.request.RequestOptions
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.bean.TabItem
import com.ju.wuba.video.browser.browser.SearchFragment
import com.ju.wuba.video.browser.browser.privacy.BrowserSearchFragment
import com.ju.wuba.video.browser.databinding.ActivityMainBinding
import com.ju.wuba.video.browser.lv.LocalVideoFragment
import com.ju.wuba.video.browser.mockabs.MockInteractActivity
import com.ju.wuba.video.browser.newmain.fragment.ContentFragment
import com.ju.wuba.video.browser.tube.view.KSTubeFragment
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.isBuyU
import com.ju.wuba.video.browser.u.isXX
import com.ju.wuba.video.browser.u.startForResult
import com.ju.wuba.video.browser.u.visible
import com.ju.wuba.video.browser.ui.NewTutorialActivity
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import com.ju.wuba.video.browser.ui.dialog.NewUserCryptDialog
import com.ju.wuba.video.browser.ui.dialog.PlayerTurialDialog
import com.ju.wuba.video.browser.ui.dialog.PrivacyLoadingDialog
import com.ju.wuba.video.browser.ui.dialog.RedeemSuccessDialog
import com.ju.wuba.video.browser.ui.pw.PwGuideFragment
import app.config.AppConfig
import app.config.isVipFlow
import app.util3.autoRegisterEventBus
import subscribe.SubscribeSuccessEvent
import app.launch.VipEntryLauncher
import ads.pangle.InterstitialAdLoader
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.initializer.StageLogger
import app.privacy.ui.BackAdLauncher
import app.privacy.ui.FreeVipCoroutine
import app.privacy.ui.FreeVipDialogRefreshJob
import app.privacy.ui.InterAdShownAction
import app.privacy.ui.MainInterAdRequest
import app.privacy.ui.MainInterAdCallback
import app.privacy.ui.MultiTargetCallback
import app.privacy.ui.MultiInterAdTrigger
import app.privacy.ui.TabListObserver
import app.privacy.ui.TabSelectHandler
import app.privacy.ui.NewUserDialogAction
import app.privacy.ui.TargetClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.privacy.PrivacyConfig
import router.FragmentRouter
import app.subtype.SubTypeConfig
import app.datastore.Logger2
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class MainActivity : BaseBindActivity<ActivityMainBinding>() {

    /**
     * 启动来源，取自 ext_from，缺省为 -1
     */
    private val fromSource: Int by lazy {
        intent.getIntExtra("ext_from", -1)
    }

    /**
     * Public mutable flag; no code in this class reads or writes it after it is declared.
     */
    var timeoutMainInterAd = false

    /**
     * Assigned in init before the tabs are handed to playerViewModel, so it must not be read
     * before the binding init step has run.
     */
    internal lateinit var currentMainTabs: List<TabItem>

    val viewModel by viewModels<MainViewModel>()

    //全局使用playerviewmodel
    private val playerViewModel: PlayerViewModel by viewModels()

    private val loadingDialog by lazy {
        PrivacyLoadingDialog()
    }

    //是否从日历入口启动
    val fromCal by lazy {
        intent.getBooleanExtra("ext_from_cal", false)
    }

    /**
     * Once-only guard for showMainInterAd; it is set before any ad call and is never reset here.
     */
    internal val mainInterAdShown = AtomicBoolean(false)
    var onMainInterAdFinish: ((Int) -> Unit)? = null

    /**
     * Runs the setup in a fixed order: ad helpers and the VIP collector first, then the tabs and
     * their observer, then the tutorial entrance views, and last the launch-source handling that
     * can show dialogs.
     */
    override fun ActivityMainBinding.init() {
        StageLogger.log("MainActivity_tag", "main binding init fromCal=$fromCal from=$fromSource")
        this@MainActivity.autoRegisterEventBus(this@MainActivity)
        Logger2.debug("MainActivity_tag", "isDebug = false")
        //强联盟开关
        if (!AdSdkGate.isAllAdsDisabled() && ChannelConfig.isStrongAdEnable()) {
            MultiInterAdHelper(
                this@MainActivity,
                listOf(
                    AdConstants.FIRST_MAIN_INTERACT,
                    AdConstants.SECOND_MAIN_INTERACT,
                    AdConstants.THIRD_MAIN_INTERACT
                ),
                MultiInterAdTrigger(this@MainActivity)
            )
        }

        lifecycleScope.launch {
            // collectLatest cancels a running handler call when a newer VIP value arrives, so only
            // the latest status is fully handled.
            isVipFlow(this@MainActivity).collectLatest(VipStatusHandler(this@MainActivity))
        }

        ThinkingTracker.uploadEvent("homepage_show")
        //底部tabs初始化
        currentMainTabs = PrivacyConfig.getMainTabs(this@MainActivity)
        // The tabs are pushed into the shared view model first, and the observer registered next
        // then receives the tab list through LiveData.
        playerViewModel.initTabs(currentMainTabs)
        playerViewModel.tabs.observe(this@MainActivity, FunctionObserver(TabListObserver(this@MainActivity)))
        binding?.ivTurialAnim?.let { ivTurialAnim ->
            Glide.with(this@MainActivity).load(R.drawable.bg_turial)
                .optionalTransform(CenterCrop())
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(CenterCrop()))
                .apply(RequestOptions().frame(50L))
                .into(ivTurialAnim)
        }
        binding?.flTurialEntrance?.setOnClickListener(TargetClickListener(this@MainActivity, 0))
        binding?.ivTurialClose?.setOnClickListener(TargetClickListener(this@MainActivity, 1))

        // The mock interact screen and the main interstitial job exclude each other; for example,
        // a buyU user always takes the else branch.
        if (AdSdkGate.shouldShowMockAds() && !isBuyU() && AppConfig.galroNexRewardList.isNotEmpty()) {
            val bean = AppConfig.galroNexRewardList.randomOrNull(Random)
            val options = ActivityOptionsCompat.makeCustomAnimation(this@MainActivity, R.anim.mock_interact_enter, R.anim.mock_interact_exit)
            // bean!! holds because the list was just checked as non-empty, so randomOrNull always
            // returns an element here.
            this@MainActivity.startForResult(
                MockInteractActivity.newIntent(this@MainActivity, bean!!),
                options,
                MultiTargetCallback(this@MainActivity, 0)
            )
        } else {
            val request = NewUserDialogAction(this@MainActivity)
            lifecycleScope.launch(block = MainInterAdLaunchJob(this@MainActivity, request))
        }

        // Both collectors receive RESUMED, the state they are given to gate their collection on.
        val state = Lifecycle.State.RESUMED
        lifecycleScope.launch(
            Dispatchers.Main.immediate,
            block = HotVideoCollector(this@MainActivity, state, this@MainActivity)
        )
        lifecycleScope.launch(
            Dispatchers.Main.immediate,
            block = EntranceTabCollector(this@MainActivity, state, this@MainActivity)
        )

        // fromSource is -1 when ext_from is absent, as with newInstance or newInstanceFromCal, so
        // neither branch runs; newInstanceFromShortCut with its default gives 0.
        if (fromSource == 0) {
            if (!VipEntryLauncher.shouldExposeFreeVipEntry()) {
                Logger2.debug("LOG_SHORTCUT", "Skip free vip flow because the entry is disabled")
            } else {
                lifecycleScope.launch { FreeVipCoroutine(this@MainActivity) }
            }
        } else if (fromSource == 1) {
            //桌面免广转化广告，直接显示弹窗
            val shortCutRedeemAd = AdConstants.CANCEL_UNINSTALL_VIP_NATIVE
            // The refresh job runs in its own coroutine, so the redeem dialog below is shown
            // without waiting for it.
            lifecycleScope.launch { FreeVipDialogRefreshJob().run() }
            val redeemSuccessDialog =
                RedeemSuccessDialog.newInstance(true, null, shortCutRedeemAd, true)
            redeemSuccessDialog.show(supportFragmentManager, "redeemSuc")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent reads see the new extras, but fromSource and fromCal are
        // lazy, so values already read keep the first intent's extras.
        setIntent(intent)
        lifecycleScope.launch { BackAdLauncher(intent, this@MainActivity).launch() }
    }

    override fun onResume() {
        super.onResume()
        if (isBuyU()) {
            viewModel.refreshWallpaperMode()
        }
        // Called on each resume so the entrance reflects the VIP status and the tutorialClick flag
        // as they stand on return to this screen.
        updateTutorialEntrance(AppConfig.isVip())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Falls back to 0 when the binding is gone; this class itself never reads the saved value
        // back.
        outState.putInt("selected_index", binding?.vpMain?.currentItem ?: 0)
    }

    /**
     * 订阅成功后提示新手教程
     */
    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTutorialShow(event: SubscribeSuccessEvent) {
        PlayerTurialDialog.newInstance("订阅成功").apply {
            onCompleteTurial = {
                this@MainActivity.startActivity(NewTutorialActivity.newIntent(this@MainActivity))
            }
        }.show(supportFragmentManager, "turial")
    }

    /**
     * 显示加载框
     */
    fun showLoading() {
        // Both checks are needed so that repeated calls do not add the same DialogFragment twice;
        // showNow commits at once, so a call made right after this one already sees isAdded as
        // true.
        if (!loadingDialog.isAdded && loadingDialog.dialog?.isShowing != true) {
            loadingDialog.showNow(supportFragmentManager, "loadingDialog")
        }
    }

    /**
     * 隐藏加载框
     */
    fun dismissLoading() {
        // The state-loss variant lets the dialog be dismissed even after onSaveInstanceState has
        // run.
        loadingDialog.dismissAllowingStateLoss()
    }

    /**
     * 根据订阅状态设置新手教程入口的显隐
     */
    fun updateTutorialEntrance(isVip: Boolean) {
        // Shown only when all three hold: for example, a buyU VIP who has already clicked the
        // tutorial gets the entrance hidden.
        if (isBuyU() && isVip && !AppConfig.tutorialClick) {
            binding?.flTurialEntrance?.visible()
        } else {
            binding?.flTurialEntrance?.gone()
        }
    }

    /**
     * 新用户加密弹窗
     */
    fun showNewUserDialogIfNeeded() {
        if (!isXX() && !ChannelConfig.isTencentChannel()) {
            if (AppConfig.showNewUserDialog && SubTypeConfig.isShowNewUser()) {
                // The flag is cleared before the dialog is shown, so a later call skips it even if
                // the user never taps encrypt.
                AppConfig.showNewUserDialog = false
                NewUserCryptDialog.newInstance().apply {
                    clickEncrypt = NewUserCryptLauncher(this, this@MainActivity)
                }.show(supportFragmentManager, "crypt")
            }
        }
    }

    /**
     * 按功能类型预加载原生广告
     */
    internal fun initNativeAd(item: TabItem) {
        if (!AdSdkGate.isAllAdsDisabled()) {
            // Only funcTypes 3, 4, 9 and 10 preload a native ad, each into its own slot; every
            // other tab preloads nothing.
            when (item.funcType) {
                3 -> FeedAdLoader.loadNativeAd(AdConstants.PLAY_LIST_NATIVE)
                4 -> FeedAdLoader.loadNativeAd(AdConstants.VIDEO_COMPRESS_NATIVE)
                9 -> FeedAdLoader.loadNativeAd(AdConstants.RESOURCE_CAPTURE_NATIVE)
                10 -> FeedAdLoader.loadNativeAd(AdConstants.INTRUSION_CAPTURE_NATIVE)
            }
        }
    }

    /**
     * 初始化底部导航和页面
     */
    internal fun setupBottomNav(tabs: List<TabItem>, selectedIndex: Int) {
        binding?.mainTabGroup?.setTabs(tabs, selectedIndex)
        // The fragments are built in the same order as tabs, so pager page i always belongs to tab
        // i in mainTabGroup.
        val fragments = tabs.map { item ->
            when (item.funcType) {
                0 -> PrivacyVideoFragment.newInstance()
                1 -> PrivacyPicFragment.newInstance()
                2 -> PwGuideFragment.newInstance()
                // Router lookups return null when no fragment is registered under the name, and
                // the tab then falls back to a ContentFragment titled with its name.
                3 -> FragmentRouter.getFragment("PlaylistFragment")
                    ?: ContentFragment.newInstance(item.name)
                4 -> FragmentRouter.getFragment("VideoCompressFragment")
                    ?: ContentFragment.newInstance(item.name)
                6 -> FragmentRouter.getFragment("PuzzleListFragment", Bundle().apply {
                    putString("ext_item_name", item.name)
                }) ?: ContentFragment.newInstance(item.name)
                8 -> LocalVideoFragment.newInstance()
                9 -> FragmentRouter.getFragment("ResourceTailoringFragment")
                    ?: ContentFragment.newInstance(item.name)
                10 -> FragmentRouter.getFragment("IntrusionCaptureFragment", Bundle().apply {
                    putBoolean("enable", AppConfig.enableIntrusionCapture)
                }) ?: ContentFragment.newInstance(item.name)
                12 -> SearchFragment.newInstance()
                13 -> MainFragment.newInstance()
                14 -> MineFragment.newInstance()
                16 -> FragmentRouter.getFragment("DanmakuEditFragment")
                    ?: ContentFragment.newInstance(item.name)
                22 -> BrowserSearchFragment.newInstance()
                24 -> {
                    // The short-list event is sent when this fragment is built in setupBottomNav,
                    // not when the tab is opened.
                    ThinkingTracker.uploadEvent("short_list_show", mapOf("entrance" to "短剧tab"))
                    KSTubeFragment.newInstance()
                }
                // funcType 25 uses a fixed title instead of item.name, unlike the else branch.
                25 -> ContentFragment.newInstance("网盘")
                else -> ContentFragment.newInstance(item.name)
            }
        }
        // Swiping is turned off, so pages change only through the tab group listener set below.
        binding?.vpMain?.isUserInputEnabled = false
        // With a limit of 1, one page on each side of the current one stays created; for a
        // five-tab list showing tab 2, tabs 1 and 3 are kept as well.
        binding?.vpMain?.offscreenPageLimit = 1
        binding?.vpMain?.adapter = MainPagerAdapter(this, fragments)
        binding?.mainTabGroup?.setOnTabSelectedListener(TabSelectHandler(this))
        binding?.vpMain?.registerOnPageChangeCallback(MainPageChangeCallback(this, tabs))
    }

    /**
     * 主页插屏广告，只展示一次
     */
    internal fun showMainInterAd(loadFirst: Boolean, timeout: Long, onFinish: (Boolean) -> Unit) {
        // The flag is set before loading starts, so a second call made while the first ad is still
        // loading returns at once.
        if (!mainInterAdShown.get()) {
            mainInterAdShown.set(true)
            val finishCallback = InterAdShownAction(onFinish)
            val resultCallback = MainInterAdCallback(this, onFinish)
            // loadFirst chooses a fresh load bounded by timeout; otherwise the call asks
            // InterstitialAdLoader for an ad that is already loaded in the same slot.
            if (loadFirst) {
                InterstitialAdLoader.loadAndShow(
                    this,
                    AdConstants.MAIN_INTERACT,
                    timeout,
                    onShown = finishCallback,
                    onResult = resultCallback
                )
            } else {
                InterstitialAdLoader.showLoaded(this, AdConstants.MAIN_INTERACT, finishCallback, resultCallback)
            }
        }
    }

    internal fun uploadThinkEvent(item: TabItem) {
        item.funcType
    }

    companion object {
        /**
         * 非日历入口
         */
        fun newInstance(context: Context) = Intent(context, MainActivity::class.java)

        /**
         * Sets ext_from_cal, which fromCal reads; ext_from stays absent, so fromSource is -1.
         */
        fun newInstanceFromCal(context: Context) = Intent(
            context, MainActivity::class.java
        ).apply {
            putExtra("ext_from_cal", true)
        }

        fun newInstanceFromGuide(context: Context) = Intent(
            context,
            MainActivity::class.java
        ).apply {
            // CLEAR_TOP with SINGLE_TOP clears the activities above an existing MainActivity and
            // delivers this intent to it through onNewIntent rather than creating a new instance.
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Puts a back extra that nothing in this class reads.
            putExtra("back", true)
        }

        /**
         * 桌面快捷方式进入
         *
         * @param context
         * @param from 启动来源
         * @return intent
         */
        fun newInstanceFromShortCut(context: Context, from: Int = 0) =
            Intent(context, MainActivity::class.java).apply {
                // The value goes into a Bundle of extras under ext_from, which fromSource reads
                // back with getIntExtra.
                putExtras(Bundle().apply {
                    putInt("ext_from", from)
                })
            }
    }
}
