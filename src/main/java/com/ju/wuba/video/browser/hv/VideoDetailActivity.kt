/*
 * Shows hot video resources for one category as a vertical ViewPager2, opening on the item whose
 * id matches the source id from the intent, or on the intent's position if no id matches. The view
 * model parses the category's videos, and a flow collector rebuilds the pager each time a list
 * arrives. Page callbacks keep currentResource and the info text in step and send a show event.
 * The wallpaper button shows the loading dialog and asks the view model for the current video. A
 * path string received over EventBus then closes the dialog and sets the live wallpaper, opening
 * the system chooser when this app's wallpaper is not running yet.
 */
package com.ju.wuba.video.browser.hv

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.analytics.ThinkingTracker
import app.config.AppConfig
import app.datastore.EventBus
import app.datastore.LiveWallpaperUtils
import app.hotvideo.VideoDetailClickListener
import app.dialog.PlayerLoadingDialog
import wallpaper.LiveWallpaperClient
import app.util3.dp
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.ActivityLockVideoDetailBinding
import com.ju.wuba.video.browser.hv.adapter.HotVideoResourcePageAdapter
import com.ju.wuba.video.browser.hv.bean.HotVideoResource
import com.ju.wuba.video.browser.hv.vm.HotVideoViewModel
import com.ju.wuba.video.browser.photo.wallpaper.LiveWallPaper
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.visible
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class VideoDetailActivity : BaseBindActivity<ActivityLockVideoDetailBinding>(){

    override fun ActivityLockVideoDetailBinding.init() {
        // Back presses go through this callback, which just finishes the activity.
        onBackPressedDispatcher.addCallback {
            finish()
        }
        binding?.ivBack?.setOnClickListener { finish() }
        binding?.llSave?.setOnClickListener(VideoDetailClickListener(this@VideoDetailActivity, 2))
        binding?.llWallpaperSet?.setOnClickListener {
            // If no page has been shown yet, currentResource is still null, so the tap does
            // nothing and no loading dialog appears.
            currentResource?.let {
                mLoading.show()
                viewModel.downloadWallpaperVideo(it)
            }
        }
        firstInHotVideo()
        binding?.llMask?.setOnClickListener { binding?.llMask?.gone() }

        // Only starts the parse; the resulting list arrives through getLocalVideoFlow below.
        viewModel.parseVideoListById(categoryId)

        //初始化-收集数据列表
        lifecycleScope.launch {
            // Each emission replaces the whole list and rebuilds the pager. Example: ids [5, 9,
            // 12] with source id 9 open on page 1; with source id 7 there is no match, so the
            // pager opens on the intent's position, which defaults to 0.
            viewModel.getLocalVideoFlow().collect { list ->
                hotResourceList.clear()
                hotResourceList.addAll(list)
                val index = hotResourceList.indexOfFirst { it.id == mSourceId }
                initView(if (index >= 0) index else initialPosition)
            }
        }

        //初始化-收集数据
        EventBus.listen<String>(this@VideoDetailActivity, Lifecycle.State.RESUMED, Dispatchers.Main.immediate) { path ->
            dismissDialog()
            // The listener runs only while the activity is resumed, on the main thread. A
            // "set_paper_first" result carries the chooser intent, and the launcher's result
            // closes the dialog again when the chooser returns.
            setLiveVideoWallpaper(path) { action, _, intent ->
                if (action == "set_paper_first" && intent != null) {
                    launcher.launch(intent)
                }
            }
        }

        binding?.vp2VideoDetail?.registerOnPageChangeCallback(object :
            androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // pendingScrollUpdate starts true, so the first scroll callback after the initial
                // jump records and reports the opening page once, and then clears the flag for
                // good.
                if (pendingScrollUpdate) {
                    pendingScrollUpdate = false
                    // position indexes hotResourceList, which is the same list handed to the
                    // adapter.
                    currentResource = hotResourceList[position]
                    refreshView()
                    ThinkingTracker.uploadEvent("hot_video_detail_show", mapOf("name" to currentResource?.name.orEmpty()))
                    Log.i("LOG_HOT_VIDEO", "onPageScrolled: 当前列表位置$position,$currentResource")
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentResource = hotResourceList[position]
                //更新标题和敬请期待
                refreshView()
                //埋点
                if (!pendingScrollUpdate)
                    // While the flag is still set, the event is skipped here because
                    // onPageScrolled reports that first page, so it is not counted twice.
                    ThinkingTracker.uploadEvent("hot_video_detail_show", mapOf("name" to currentResource?.name.orEmpty()))
            }
        })
    }

    /** 首次进入视频播放页提示 */
    private fun firstInHotVideo() {
        //引导
        if (AppConfig.firstInHotVideo) {
            // The flag is cleared at once, so the guide mask appears only on the first entry;
            // tapping the mask hides it.
            AppConfig.firstInHotVideo = false
            this.binding?.llMask?.visible()
        } else
            this.binding?.llMask?.gone()
    }

    private fun refreshView() {
        this.binding?.tvVideoInfo?.text = getString(R.string.hot_video_detail_info, currentResource?.name)
        getString(R.string.hot_video_detail_coming_soon, currentResource?.name)
    }

    internal fun initView(position: Int) {
        this.binding?.vp2VideoDetail?.apply {
            // A new adapter is built on each list emission and shares the hotResourceList
            // instance, so the list must not change without rebuilding the pager.
            adapter = HotVideoResourcePageAdapter(supportFragmentManager, this@VideoDetailActivity.lifecycle, hotResourceList)
            offscreenPageLimit = 2
            // smoothScroll is false, so the pager jumps straight to the page with no scroll
            // animation.
            setCurrentItem(position, false)
            orientation = ViewPager2.ORIENTATION_VERTICAL
        }
    }

    internal fun dismissDialog() {
        // Both the EventBus listener and the launcher result call this, and the check means a
        // dialog that is already closed is left alone.
        if (mLoading.isShowing()) {
            mLoading.dismiss()
        }
    }

    internal fun fadeAnimIn() {
        this.binding?.let {
            val toolBarAlpha = ObjectAnimator.ofFloat(it.videoDetailToolBar, "alpha", 0f, 1f)
            val infoAlpha = ObjectAnimator.ofFloat(it.flVideoInfo, "alpha", 0f, 1f)
            // The toolbar slides in from 240dp above its place, and the two buttons from 400dp
            // below. All seven animators run together over 300 ms with one accelerate-decelerate
            // curve.
            val toolBarTranslation = ObjectAnimator.ofFloat(it.videoDetailToolBar, "translationY", (-240f).dp, 0f)
            val saveTranslation = ObjectAnimator.ofFloat(it.llSave, "translationY", 400f.dp, 0f)
            val saveAlpha = ObjectAnimator.ofFloat(it.llSave, "alpha", 0f, 1f)
            val wallpaperTranslation = ObjectAnimator.ofFloat(it.llWallpaperSet, "translationY", 400f.dp, 0f)
            val wallpaperAlpha = ObjectAnimator.ofFloat(it.llWallpaperSet, "alpha", 0f, 1f)
            val set = AnimatorSet()
            set.interpolator = AccelerateDecelerateInterpolator()
            set.setDuration(300L)
            set.playTogether(toolBarTranslation, saveTranslation, toolBarAlpha, saveAlpha, infoAlpha, wallpaperTranslation, wallpaperAlpha)
            set.start()
        }
    }

    internal fun fadeAnimOut() {
        this.binding?.let {
            val toolBarAlpha = ObjectAnimator.ofFloat(it.videoDetailToolBar, "alpha", 1f, 0f)
            val infoAlpha = ObjectAnimator.ofFloat(it.flVideoInfo, "alpha", 1f, 0f)
            // Mirrors fadeAnimIn: the same views, distances and timing, with start and end values
            // swapped.
            val toolBarTranslation = ObjectAnimator.ofFloat(it.videoDetailToolBar, "translationY", 0f, (-240f).dp)
            val saveTranslation = ObjectAnimator.ofFloat(it.llSave, "translationY", 0f, 400f.dp)
            val saveAlpha = ObjectAnimator.ofFloat(it.llSave, "alpha", 1f, 0f)
            val wallpaperTranslation = ObjectAnimator.ofFloat(it.llWallpaperSet, "translationY", 0f, 400f.dp)
            val wallpaperAlpha = ObjectAnimator.ofFloat(it.llWallpaperSet, "alpha", 1f, 0f)
            val set = AnimatorSet()
            set.interpolator = AccelerateDecelerateInterpolator()
            set.setDuration(300L)
            set.playTogether(toolBarTranslation, saveTranslation, toolBarAlpha, saveAlpha, infoAlpha, wallpaperTranslation, wallpaperAlpha)
            set.start()
        }
    }

    /** 设置动态壁纸，回调参数为结果标识、视频路径和需要启动的选择壁纸页面 */
    internal fun setLiveVideoWallpaper(path: String, callback: ((String, String, Intent?) -> Unit)?) {
        val componentName = ComponentName(packageName, "com.ju.wuba.video.browser.photo.wallpaper.LiveWallPaper")
        // The video file is passed to the wallpaper client before the running check, so the file
        // is set on both branches.
        LiveWallpaperClient.getClient().setLiveVideoWallpaper(File(path), null)
        // If this app's wallpaper service is already running, the new file is enough and no intent
        // is returned. Otherwise the caller gets a CHANGE_LIVE_WALLPAPER intent that preselects
        // LiveWallPaper.
        if (LiveWallpaperUtils.isLiveWallpaperRunning(this, componentName)) {
            callback?.invoke("set_paper_success", path, null)
        } else {
            val intent = Intent()
            intent.action = "android.service.wallpaper.CHANGE_LIVE_WALLPAPER"
            intent.putExtra(
                "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                ComponentName(packageName, LiveWallPaper::class.java.canonicalName!!)
            )
            callback?.invoke("set_paper_first", path, intent)
        }
    }

    companion object {

        /**
         * The three extras written here are the keys that the lazy properties below read back.
         */
        fun newIntent(context: Context, position:Int, categoryId: Long, sourceId: Long): Intent = Intent(context, VideoDetailActivity::class.java).apply {
            putExtra("ext_position", position)
            putExtra("ext_category_id", categoryId)
            putExtra("ext_source_id", sourceId)
        }
    }

    /**
     * Lazy, so the intent is read on first use during init and not while the activity is being
     * constructed.
     */
    private val initialPosition : Int by lazy {
         intent.getIntExtra("ext_position", 0)
    }

    internal val mSourceId : Long by lazy {
        intent.getLongExtra("ext_source_id", 0)
    }

    /**
     * Falls back to -1 when the extra is missing, and that value is passed unchanged to
     * parseVideoListById.
     */
    private val categoryId : Long by lazy {
        intent.getLongExtra("ext_category_id", -1)
    }

    private var initialized: Boolean = true
    //当前显示的视频信息
    internal var currentResource: HotVideoResource? = null
    internal val hotResourceList = ArrayList<HotVideoResource>()
    //底层-视频信息view model
    internal val viewModel by viewModels<HotVideoViewModel>()
    /** 播放 loading */
    internal val mLoading: PlayerLoadingDialog by lazy { PlayerLoadingDialog(this) }
    private var pendingSelectUpdate = true
    /** Whether the info panel was hidden (on the first tap on the video) and whether the toolbar and buttons show. */
    internal var infoHidden = false
    internal var infoVisible = true
    /**
     * Starts true and is cleared by the first onPageScrolled, which decides whether onPageSelected
     * sends the show event.
     */
    private var pendingScrollUpdate = true


    /**
     * Registered as a field initializer so that registration happens before the activity starts.
     * The chooser's result data is ignored, and only the loading dialog is closed.
     */
    internal val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        dismissDialog()
    }
}
