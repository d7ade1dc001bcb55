/*
 * Shows a category's wallpapers as vertically swiped full-screen pages, lets the user save the
 * visible one or apply it as wallpaper, and shows banner and interstitial ads. newIntent writes
 * the start position, category and wallpaper id as extras, and the lazy properties read them back.
 * The ViewPager2 page callback keeps currentResource in step with the visible page.
 * downloadWallpaper and setWallpaper both act on that field, so a page must have been selected
 * before either does anything. The reward ad's callbacks return to one of those two paths, and
 * isDownloadMode picks which.
 */
package com.ju.wuba.video.browser.wallpaper

import app.ads.AdConstants
import app.ads.AdSlot2
import app.ads.SimpleInterAdHelper
import app.analytics.ThinkingTracker
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.privacy.ui.MultiTargetCallback
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.ActivityWallpaperDetailBinding
import com.ju.wuba.video.browser.photo.wallpaper.LiveWallPaper
import com.ju.wuba.video.browser.subscribe.startUserClickSubscription
import com.ju.wuba.video.browser.u.isBuyU
import com.ju.wuba.video.browser.u.isVideo
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import com.ju.wuba.video.browser.wallpaper.adapter.WallpaperResourcePageAdapter
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResourceData
import com.ju.wuba.video.browser.wallpaper.vm.WallpaperViewModel
import app.datastore.RewardAdLoader
import app.datastore.XposedDetector
import app.datastore.checkStoragePermission
import app.datastore.LiveWallpaperUtils.isLiveWallpaperRunning
import app.datastore.showStorePermission
import app.datastore.toast
import app.wallpaper.ui.AuthorizationFailedAction
import app.wallpaper.ui.BackPressCallback
import app.wallpaper.ui.DefaultCategoryComparator
import app.wallpaper.ui.DetailClickListener
import app.wallpaper.ui.DownloadFailedAction
import app.wallpaper.ui.LoadWallpaperListCoroutine
import app.wallpaper.ui.SpecialCategoryComparator
import app.wallpaper.ui.ObserveEventCoroutine
import app.wallpaper.ui.PermissionGrantFailedHandler
import app.wallpaper.ui.RefreshTipState
import app.wallpaper.ui.SetWallpaperAction
import app.wallpaper.ui.SetWallpaperFailedHandler
import app.wallpaper.ui.WallpaperDownloadAction
import app.dialog.PlayerLoadingDialog
import app.util3.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import wallpaper.LiveWallpaperClient
import java.io.File

class WallpaperDetailActivity : BaseBindActivity<ActivityWallpaperDetailBinding>() {
    /**
     * Chooses the path the reward ad callbacks resume: true runs downloadWallpaper and false runs
     * setWallpaper.
     */
    internal var isDownloadMode = false
    /** Whether the info panel was hidden (first tap on a page), whether it shows, and whether the toolbar, buttons and banner show. */
    internal var infoHidden = false
    internal var infoVisible = false
    internal var isAdVisible = true
    private val position by lazy { intent.getIntExtra("ext_position", 0) }
    /**
     * Defaults to 0 when the extra is absent.
     */
    internal val mWallpaperId by lazy { intent.getLongExtra("ext_wallpaper_id", 0L) }
    /**
     * Defaults to -1 when the extra is absent, which tells it apart from a real id of 0.
     */
    internal val mCategoryId by lazy { intent.getLongExtra("ext_category_id", -1L) }
    /**
     * A missing extra becomes an empty string, so sortWallpaperBean never compares against null.
     */
    private val categoryName by lazy { intent.getStringExtra("ext_category_name") ?: "" }
    private var isFirstLoad = true
    val resourceList = ArrayList<WallpaperResourceData>()
    /**
     * The adapter and the page callback share this list, so a page position indexes it directly.
     */
    val pageResourceList = ArrayList<WallpaperResourceData>()


    internal val viewModel: WallpaperViewModel by viewModels()

    internal var currentResource: WallpaperResourceData? = null

    internal val mLoading by lazy { PlayerLoadingDialog(this) }
    /**
     * Counts page selections and sets how often interstitials are requested.
     */
    private var pageChangeCount = 0
    private var isPageReady = true
    private val interactHelper by lazy {
        SimpleInterAdHelper(
            this@WallpaperDetailActivity,
            AdConstants.WALLPAPER_DETAIL_SCROLL_INTERACT
        )
    }
    /**
     * The video placement is used only when isBuyU() is true and isSpy() is false; otherwise the
     * native placement is used. onFinish closes the loading dialog and then resumes the chosen
     * action. In the first placement case, onFailed only shows a toast and runs no action. In the
     * other case, onFailed still downloads or sets the wallpaper.
     */
    internal val mWaitingRewardAdHandler by lazy {
        RewardAdLoader(
            this@WallpaperDetailActivity,
            if (isBuyU() && !XposedDetector.isSpy()) {
                AdConstants.UNLOCK_FUN_DETAIL_VIDEO
            } else {
                AdConstants.UNLOCK_FUN_DETAIL_NATIVE
            },
            6300,
            onFinish = {
                dismissDialog()
                if (isDownloadMode) {
                    downloadWallpaper()
                } else {
                    setWallpaper()
                }
            },
            onFailed = {
                if (isBuyU() && !XposedDetector.isSpy()) {
                    toast(R.string.loading_failed_content)
                } else {
                    if (isDownloadMode) {
                        downloadWallpaper()
                    } else {
                        setWallpaper()
                    }
                }
                dismissDialog()
            },
            onAdShow = {
                dismissDialog()
            }
        )
    }


    /**
     * The ad container is read from binding on first access, which happens in init.
     */
    private val bannerAd by lazy {
        AdSlot2(
            AdConstants.WALLPAPER_BANNER,
            this@WallpaperDetailActivity,
            this@WallpaperDetailActivity,
            binding?.adContainer
        )
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed, as the Activity Result API requires.
     */
    internal val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MultiTargetCallback(this@WallpaperDetailActivity, 12)
        )

    /**
     * The isShowing guard makes repeated calls harmless, for example when onAdShow and then
     * onFinish both dismiss.
     */
    internal fun dismissDialog() {
        if (mLoading.isShowing()) {
            mLoading.dismiss()
        }
    }

    /**
     * Shows the loading dialog, then asks for storage permission for the current resource. isVideo
     * on the source picks the media type. The success, failure and authorization-failure actions
     * all share the one store-permission dialog. If no page is selected yet, nothing past the
     * dialog runs.
     */
    internal fun downloadWallpaper() {
        mLoading.show()
        currentResource?.let {
            val video = isVideo(it.wallpaperRes.source)
            val storeDialog = showStorePermission()
            checkStoragePermission(
                video,
                WallpaperDownloadAction(storeDialog, this, it, video),
                DownloadFailedAction(storeDialog, this),
                AuthorizationFailedAction(storeDialog, this)
            )
        }
    }

    /**
     * Follows the same permission flow as downloadWallpaper with the set-wallpaper actions, but
     * does not show the loading dialog.
     */
    internal fun setWallpaper() {
        currentResource?.let {
            val video = isVideo(it.wallpaperRes.source)
            val storeDialog = showStorePermission()
            checkStoragePermission(
                video,
                SetWallpaperAction(storeDialog, this, it, video),
                SetWallpaperFailedHandler(storeDialog, this),
                PermissionGrantFailedHandler(storeDialog, this)
            )
        }
    }

    /**
     * Over 300 ms, the toolbar slides down from 240 dp above and the set button row slides up from
     * 400 dp below. Both fade in together with the info panel.
     */
    internal fun fadeAnimIn() {
        binding?.let {
            val toolBarAlpha = ObjectAnimator.ofFloat(it.wallpaperDetailToolBar, "alpha", 0f, 1f)
            val infoAlpha = ObjectAnimator.ofFloat(it.flWallpaperInfo, "alpha", 0f, 1f)
            val toolBarTranslation =
                ObjectAnimator.ofFloat(it.wallpaperDetailToolBar, "translationY", (-240f).dp, 0f)
            val setTranslation = ObjectAnimator.ofFloat(it.llWallpaperSet, "translationY", 400f.dp, 0f)
            val setAlpha = ObjectAnimator.ofFloat(it.llWallpaperSet, "alpha", 0f, 1f)
            val animatorSet = AnimatorSet()
            animatorSet.setInterpolator(AccelerateDecelerateInterpolator())
            animatorSet.setDuration(300L)
            animatorSet.playTogether(toolBarTranslation, setTranslation, toolBarAlpha, setAlpha, infoAlpha)
            animatorSet.start()
        }
    }

    /**
     * Reverses fadeAnimIn. The views end fully transparent and offset, but they remain laid out.
     */
    internal fun fadeAnimOut() {
        binding?.let {
            val toolBarAlpha = ObjectAnimator.ofFloat(it.wallpaperDetailToolBar, "alpha", 1f, 0f)
            val infoAlpha = ObjectAnimator.ofFloat(it.flWallpaperInfo, "alpha", 1f, 0f)
            val toolBarTranslation =
                ObjectAnimator.ofFloat(it.wallpaperDetailToolBar, "translationY", 0f, (-240f).dp)
            val setTranslation = ObjectAnimator.ofFloat(it.llWallpaperSet, "translationY", 0f, 400f.dp)
            val setAlpha = ObjectAnimator.ofFloat(it.llWallpaperSet, "alpha", 1f, 0f)
            val animatorSet = AnimatorSet()
            animatorSet.setInterpolator(AccelerateDecelerateInterpolator())
            animatorSet.setDuration(300L)
            animatorSet.playTogether(toolBarTranslation, setTranslation, toolBarAlpha, setAlpha, infoAlpha)
            animatorSet.start()
        }
    }

    /**
     * offscreenPageLimit 2 keeps two pages on each side of the current one alive. setCurrentItem
     * with smoothScroll false jumps straight to the start page without scrolling through the pages
     * between.
     */
    internal fun initView(startPosition: Int) {
        binding?.vp2WallpaperDetail?.let {
            it.adapter = WallpaperResourcePageAdapter(supportFragmentManager, lifecycle, pageResourceList)
            it.offscreenPageLimit = 2
            it.setCurrentItem(startPosition, false)
            it.orientation = ViewPager2.ORIENTATION_VERTICAL
        }
    }

    /**
     * The info text and the launched tip-state refresh both read currentResource, so this must run
     * after that field changes.
     */
    private fun refreshView() {
        val authorText =
            getString(R.string.label_wallpaper_info, currentResource?.wallpaperRes?.author.toString())
        binding?.tvWallpaperInfo?.text = authorText
        lifecycleScope.launch(block = RefreshTipState(this@WallpaperDetailActivity))
    }

    /**
     * Hands the file to the live wallpaper client before checking anything. If this app's service
     * is already running, the callback gets "set_paper_success" and no intent. Otherwise it gets
     * "set_paper_first" and a system picker intent to launch.
     */
    internal fun setLiveVideoWallpaper(path: String, callback: ((String, String, Intent?) -> Unit)?) {
        // This literal and the class reference used further down must name the same service;
        // renaming LiveWallPaper would silently break the running check.
        val name = ComponentName(packageName, "com.ju.wuba.video.browser.photo.wallpaper.LiveWallPaper")
        LiveWallpaperClient.getClient().setLiveVideoWallpaper(File(path), null)
        if (isLiveWallpaperRunning(this, name)) {
            callback?.invoke("set_paper_success", path, null)
        } else {
            // Ask the system to pick this app's live wallpaper service
            val intent = Intent()
            intent.action = "android.service.wallpaper.CHANGE_LIVE_WALLPAPER"
            intent.putExtra(
                "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                ComponentName(packageName, LiveWallPaper::class.java.canonicalName!!)
            )
            callback?.invoke("set_paper_first", path, intent)
        }
    }

    /**
     * sortedWith returns a new list and leaves the input unchanged. The comparison uses a
     * localized string resource, so the passed category name must match the current locale's text.
     */
    internal fun sortWallpaperBean(list: ArrayList<WallpaperResourceData>): List<WallpaperResourceData> {
        // The category named by this string resource uses its own ordering
        return if (categoryName == getString(R.string.wallpaper_category_recommend)) {
            list.sortedWith(SpecialCategoryComparator())
        } else {
            list.sortedWith(DefaultCategoryComparator())
        }
    }

    fun startSub(success: (() -> Unit)? = null, fail: (() -> Unit)? = null) {
        startUserClickSubscription(
            "壁纸",
            success = success,
            fail = fail
        )
    }

    /**
     * Registers the back handler and four click targets, which DetailClickListener tells apart by
     * index 0 to 3. It then starts the banner load and launches the list loader. The event
     * observer runs on Main.immediate, bounded by the RESUMED state.
     */
    override fun ActivityWallpaperDetailBinding.init() {
        onBackPressedDispatcher.addCallback(
            onBackPressed = BackPressCallback(this@WallpaperDetailActivity)
        )
        this@WallpaperDetailActivity.binding?.ivInfo?.setOnClickListener(
            DetailClickListener(this@WallpaperDetailActivity, 0)
        )
        this@WallpaperDetailActivity.binding?.ivBack?.setOnClickListener(
            DetailClickListener(this@WallpaperDetailActivity, 1)
        )

        this@WallpaperDetailActivity.binding?.llWallpaperSet?.setOnClickListener(
            DetailClickListener(this@WallpaperDetailActivity, 2)
        )
        this@WallpaperDetailActivity.binding?.ivSave?.setOnClickListener(
            DetailClickListener(this@WallpaperDetailActivity, 3)
        )
        bannerAd.startToLoadAd()
        lifecycleScope.launch(block = LoadWallpaperListCoroutine(this@WallpaperDetailActivity))
        lifecycleScope.launch(
            Dispatchers.Main.immediate,
            block = ObserveEventCoroutine(
                this@WallpaperDetailActivity,
                Lifecycle.State.RESUMED,
                this@WallpaperDetailActivity
            )
        )


        this@WallpaperDetailActivity.binding?.vp2WallpaperDetail?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // position comes from the adapter built on this same list, so it is always within
                // its bounds.
                currentResource = pageResourceList[position]
                // The check runs before the increment, so counts 3, 6 and 9 trigger a request.
                // That is the 4th, 7th and 10th selection; the first selection, at count 0, is
                // excluded.
                if (pageChangeCount % 3 == 0 && pageChangeCount != 0) {
                    interactHelper.loadInterAdCallback()
                }
                pageChangeCount++
                currentResource?.let {
                    // is_hot is "1" when hot_sort is non-blank, otherwise "0".
                    ThinkingTracker.uploadEvent(
                        "wallpaper_detail_show", mapOf(
                            "resource_name" to it.wallpaperRes.name,
                            "resource_type" to it.categoryTitle,
                            "is_hot" to if (it.wallpaperRes.hot_sort.isNotBlank()) "1" else "0",
                            "hort_sort" to it.wallpaperRes.hot_sort,
                            "sort" to it.wallpaperRes.sort
                        )
                    )
                }
                // Runs after currentResource is updated, so the info text describes the newly
                // selected page.
                refreshView()
            }
        })
    }


    companion object {
        /**
         * The extra keys here must match the ones the lazy properties read; a mismatch makes those
         * properties fall back to their defaults.
         */
        fun newIntent(
            context: Context,
            position: Int,
            categoryId: Long,
            categoryName: String,
            wallpaperId: Long
        ): Intent {
            val intent = Intent(context, WallpaperDetailActivity::class.java)
            intent.putExtra("ext_position", position)
            intent.putExtra("ext_category_id", categoryId)
            intent.putExtra("ext_category_name", categoryName)
            intent.putExtra("ext_wallpaper_id", wallpaperId)
            return intent
        }
    }
}
