/*
 * Shows a private library of either videos or pictures, chosen by the "type" extra, as a grid
 * backed by MediaLibViewModel. The view model's main dates, library-folder dates and current
 * folder LiveData all lead to updateList, which redraws the grid, empty view, title, edit controls
 * and the ad slot position. A native ad carousel in adFrame is started only through loadFeed,
 * which several triggers call: the entry interstitial finishing, creation, VIP changes and
 * onResume. Adding media checks the manage-storage permission, opens AddVideoActivity and passes
 * the returned items to the view model through the result callback.
 */
package com.ju.wuba.video.browser.privacy.activity

import app.ads.AdConstants
import app.ads.AdNativeCarouselController
import ads.AdUtils
import app.ads.OpenGate
import app.ads.SimpleInterAdHelper
import app.ads.ViewDebugger
import app.analytics.ThinkingTracker
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.channel.ChannelConfig.isVivoChannelNative
import com.hjq.permissions.XXPermissions
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.ActivityPrivacyLibBinding
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import com.ju.wuba.video.browser.privacy.vm.MediaLibViewModel
import com.ju.wuba.video.browser.ui.adapter.MediaLibAdapter
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import com.ju.wuba.video.browser.ui.dialog.PermissionDialog
import com.ju.wuba.video.browser.ui.dialog.PrivacyLoadingDialog
import app.feedback.album.IntentCompat
import app.config.AppConfig
import app.util3.dp
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import importdata.MediaDateGroup as MediaDates
import privacy.activity.support.BackPressHandler
import privacy.activity.support.EntryGate
import privacy.activity.support.FeedErrorCallback
import privacy.activity.support.PrivacyLibClickListener
import privacy.activity.support.PrivacyLibRunnable
import app.datastore.Logger2 as LogUtils
import app.datastore.StoragePermissions
import app.datastore.Logger2

class PrivacyLibActivity() : BaseBindActivity<ActivityPrivacyLibBinding>(){
    val viewModel:MediaLibViewModel by viewModels()
    private var carousel: AdNativeCarouselController? = null
    /**
     * Decides through tryOpen whether loadFeed may start the carousel; onDestroy resets it.
     */
    internal val openGate = OpenGate()
    /**
     * Checked first in loadFeed; the entry interstitial callback marks it settled.
     */
    private val entryGate = EntryGate(true)

    /**
     * Lazy, so it reads mimeType on first access only; init sets mimeType before its first read,
     * and any earlier read would cache the wrong answer.
     */
    val isVideo: Boolean by lazy {
        (viewModel.mimeType == "EXT_VIDEO")
    }

    override fun ActivityPrivacyLibBinding.init() {
        // A missing extra leaves type null, which picks the picture interstitial entrance and
        // makes isVideo false.
        val type = intent.getStringExtra("type")
        viewModel.mimeType = type
        val entranceId=when(type == "EXT_VIDEO"){
            true -> AdConstants.ENTRANCE_PRIVACY_VIDEO_INTERACT
            false -> AdConstants.ENTRANCE_PRIVACY_PIC_INTERACT
        }
        // The callback marks the entry gate settled before calling loadFeed, so loadFeed's gate
        // check sees that state.
        SimpleInterAdHelper(this@PrivacyLibActivity,entranceId)
            .loadInterAdCallback {entrySuccess->
                entryGate.markEntryInterstitialSettled()
                logFeedPage("entry interstitial finished success=$entrySuccess")
                loadFeed(reason = "entry interstitial finished success=$entrySuccess")
            }
        if(isVideo){
            ThinkingTracker.uploadEvent("video_library")
        }else{
            ThinkingTracker.uploadEvent("image_library")
        }

        rvPrivacyMedia.adapter = adapter
        rvPrivacyMedia.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the first row gets a top inset; this assumes three items per row, matching
                // column = position % 3.
                val position: Int = parent.getChildAdapterPosition(view)
                // 每行的item顺序，从0开始，所以左列为0，中间为1，右列为2
                val column = position % 3

                if(position in 0..2){
                    outRect.top = 16.dp.toInt()
                }else{
                    outRect.top = 0
                }
                outRect.bottom =  0
                // With spacing s: column 0 gets left 0 and right 2s/3, column 1 gets s/3 and s/3,
                // and column 2 gets 2s/3 and 0. Every item loses 2s/3 in total, and each gap
                // between neighbours adds up to s.
                outRect.left = (columnSpacing * column / 3).roundToInt()
                outRect.right = (columnSpacing - (column + 1) * columnSpacing / 3).roundToInt()
            }
        })

        // The three observers below all trigger the same full redraw, whichever source changed.
        viewModel.mainMediaDates.observe(this@PrivacyLibActivity) {
            updateList()
        }
        viewModel.libDirMediaDates.observe(this@PrivacyLibActivity) {
            updateList()
        }

        viewModel.folderMedia.observe(this@PrivacyLibActivity) {
            updateList()
        }

        // Each loading-finished emission dismisses the shared dialog, but only if it is currently
        // added; that check skips dialogs that were never shown.
        lifecycleScope.launch{
            viewModel.flowLoadingFinish.collect {
                if (loadingDialog.isAdded) {
                    loadingDialog.dismissAllowingStateLoss()
                }
            }
        }

        carousel = AdNativeCarouselController(
            act = this@PrivacyLibActivity,
            adSlotId = AdConstants.PRIVACY_LIB_LIST_NATIVE,
            container = binding?.adFrame,
            interval = AppConfig.adControl.carouselInterval,
            count = AppConfig.adControl.nativeCarousel,
            sceneTag = "影视库图库信息流"
        )
        // The failure listener hands request errors to FeedErrorCallback, which holds a reference
        // to this activity.
        carousel?.setRequireReadyContainerBeforeShow(true)
        carousel?.setOnRequestFailedListener( FeedErrorCallback(this@PrivacyLibActivity) )
        // Creation is one of several triggers; whether the feed really starts is left to the
        // checks in loadFeed.
        loadFeed(reason = "observe created")

        lifecycleScope.launch{
            AdUtils.vipObserver.collect {
                // Both branches call loadFeed and differ only in the logged reason, so every VIP
                // emission retries the feed.
                if (AdUtils.checkGoogleOneTimeProductPurchased() || AdUtils.isTempVip){
                    loadFeed(reason = "vip observer enabled")
                } else{
                    loadFeed(reason = "vip observer disabled")
                }
            }
        }

        onBackPressedDispatcher.addCallback(onBackPressed = BackPressHandler(this@PrivacyLibActivity))

        // The second argument tells the shared listener which view was tapped; the codes 0 to 8
        // must stay in step with PrivacyLibClickListener's handling.
        ivImport.setOnClickListener(PrivacyLibClickListener(this@PrivacyLibActivity, 0))
        ivAddFolder.setOnClickListener(PrivacyLibClickListener(this@PrivacyLibActivity, 1))
        ivCancel.setOnClickListener(PrivacyLibClickListener(this@PrivacyLibActivity, 2))
        ivBack.setOnClickListener(PrivacyLibClickListener(this@PrivacyLibActivity, 3))
        tvCheckAll.setOnClickListener(PrivacyLibClickListener(this@PrivacyLibActivity, 4))
        llExport.setOnClickListener(PrivacyLibClickListener(this@PrivacyLibActivity, 5))
        llMove.setOnClickListener(PrivacyLibClickListener(this@PrivacyLibActivity, 6))
        llDelete.setOnClickListener(PrivacyLibClickListener(this@PrivacyLibActivity, 7))
        llRename.setOnClickListener(PrivacyLibClickListener(this@PrivacyLibActivity, 8))
        // Posting defers both runnables until the views have been laid out.
        adFrameContainer.post(PrivacyLibRunnable(this@PrivacyLibActivity, 0))
        adFrame.post(PrivacyLibRunnable(this@PrivacyLibActivity, 1))
    }

    //视频库适配器
    private val adapter by lazy {
        // Tapping an item opens it through the view model; tapping its checkbox asks the view
        // model to flip that one item's checked state.
        MediaLibAdapter().also {
            it.setOnItemClickListener { _, _, position ->
                val media = it.getItem(position) ?: return@setOnItemClickListener
                viewModel.openMedia(this, media)
            }

            it.addOnItemChildClickListener(R.id.checkbox) { _, _, position ->
                val media = it.getItem(position) ?: return@addOnItemChildClickListener
                viewModel.check(listOf(media), !media.checked)
            }
        }
    }

    /**
     * 跳转到AddVideoActivity 的回调
     */
    val result = { resultCode: Int, result: Intent? ->
        if (resultCode == RESULT_OK) {
            if(isVideo){
                ThinkingTracker.uploadEvent("video_library_add_success")
            }else{
                ThinkingTracker.uploadEvent("image_library_add_success")
            }
            // On API 33 and later the list is read through the IntentCompat helper; on older APIs
            // it comes from the "RESULT_DATES" parcelable extra. A null intent or a missing extra
            // inserts nothing, but the success event has already been logged.
            var list: ArrayList<PrivacyMedia>? = null
            result?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    list = IntentCompat.getResultDatesExtra(it)
                } else {
                    list = it.getParcelableArrayListExtra("RESULT_DATES")
                }

            }
            list?.let {dataList->
                for(vedio in dataList){
                    vedio.checked=false
                }
                viewModel.insertMedia(dataList)
            }
        }
    }
    /**
     * When permission is missing, confirming the dialog requests it, and the grant callback calls
     * this method again, which then takes the else branch. The other two callbacks do nothing.
     */
    fun checkPermissionAndAdd() {
        if (!XXPermissions.isGranted(
                this@PrivacyLibActivity,
                "android.permission.MANAGE_EXTERNAL_STORAGE"
            )) {
            PermissionDialog.newInstance()
                .also {
                    it.onConfirm = {
                        StoragePermissions.checkManageExternalPermission(
                            this@PrivacyLibActivity,
                            { checkPermissionAndAdd() },
                            {},
                            {}
                        )
                    }
                }
                .show(supportFragmentManager, "PermissionDialog")
        } else {
            if(isVideo){
                // Passes the current folder, which may be null, plus the result callback that
                // inserts what the user picked.
                AddVideoActivity.startFromVideo(this@PrivacyLibActivity,viewModel.folderMedia.value,result)
            }else{
                AddVideoActivity.startFromPicture(this@PrivacyLibActivity,viewModel.folderMedia.value,result)
            }
        }
    }

    internal fun logFeedPage(message: String) {
        Logger2.debug("PrivacyLibActivity", message)
    }

    internal fun ActivityPrivacyLibBinding.updateList() {
        LogUtils.debug("PrivacyLibActivity", "列表数量 ${viewModel.getTargetDates()?.dirDates?.size}")
        // A null target falls back to an empty MediaDates, so the empty view shows.
        val targetDates = viewModel.getTargetDates() ?: MediaDates()
        // Sorting by modifiedName uses compareValues, which places null names first.
        adapter.submitList(targetDates.dirDates?.sortedWith { first, second ->
            compareValues(first.modifiedName, second.modifiedName)
        })
        emptyView.root.isVisible = targetDates.dirDates.isNullOrEmpty()

        // 有数据时广告位接在列表下方，无数据时贴在底部栏上方
        val set = ConstraintSet()
        // Clones the current constraints, edits only ad_frame_container, then applies them back.
        // For example, with no items the slot sits 20dp above iv_import and its top constraint is
        // cleared.
        set.clone(clPrivacy)
        if (targetDates.dirDates.isNullOrEmpty()) {
            set.connect(R.id.ad_frame_container, ConstraintSet.BOTTOM, R.id.iv_import, ConstraintSet.TOP)
            set.setMargin(R.id.ad_frame_container, ConstraintSet.BOTTOM, 20.dp.toInt())
            set.clear(R.id.ad_frame_container, ConstraintSet.TOP)
        } else {
            set.connect(R.id.ad_frame_container, ConstraintSet.TOP, R.id.rv_privacy_media, ConstraintSet.BOTTOM)
            set.setMargin(R.id.ad_frame_container, ConstraintSet.TOP, 20.dp.toInt())
            set.clear(R.id.ad_frame_container, ConstraintSet.BOTTOM)
        }
        set.applyTo(clPrivacy)

        // Selection drives edit mode: any selected item switches it on, and an empty selection
        // switches it off. Outside the main folder the title is the folder's name, which may be
        // null.
        tvTitle.text = if (!viewModel.selectedMedia.value.isNullOrEmpty()) {
            viewModel.setEditMode(true)
            getString(R.string.selected_count_title).format(viewModel.selectedMedia.value?.size ?: 0)
        } else {
            viewModel.setEditMode(false)
            if (viewModel.isMainDir()) {
                when (viewModel.mimeType) {
                    "EXT_VIDEO" -> getString(if (isVivoChannelNative()) R.string.privacy_lib_title_video_vivo else R.string.privacy_lib_title_video)
                    "EXT_PICTURE" -> getString(if (isVivoChannelNative()) R.string.privacy_lib_title_picture_vivo else R.string.privacy_lib_title_picture)
                    else -> ""
                }
            } else {
                viewModel.folderMedia.value?.modifiedName
            }
        }

        // Skipped while isEdit has no value. Select-all needs edit mode and at least one item;
        // add-folder only shows outside edit mode in the main folder.
        viewModel.isEdit.value?.let { isEdit ->
            groupBottom.isVisible = isEdit
            ivCancel.isVisible = isEdit
            tvCheckAll.isVisible = isEdit && (viewModel.getTargetDates()?.dirDates?.size ?: 0) > 0
            ivAddFolder.isVisible = !isEdit && viewModel.isMainDir()
            ivBack.isVisible = !isEdit
        }
    }

    /**
     * Each caller passes only a reason for the log. The entry gate, adFrame's existence, container
     * readiness and openGate must all pass, in that order, before the carousel starts.
     */
    fun loadFeed(reason: String) {
        if (!entryGate.canStartFeed()) return

        val container = binding?.adFrame ?: return
        if (!ViewDebugger.isContainerReady(container)) {
            // Re-posts itself with the same reason after each frame until the container is ready,
            // or until binding becomes null.
            container.post { loadFeed(reason) }
            return
        }
        val decision = openGate.tryOpen(reason)
        if (!decision.shouldStart) {
            logFeedPage("load feed deferred reason=$reason blockedBy=${decision.openedBy}")
            return
        }
        carousel?.start()
        logFeedPage("load feed triggered reason=$reason openedBy=${decision.openedBy}")
    }

    /**
     * Initialised at construction, so it is already set when init's item decoration reads it.
     */
    val columnSpacing = 4.dp // 水平间距

    /**
     * A single lazy instance, so showLoadingDialog and the loading-finished collector work on the
     * same dialog.
     */
    internal val loadingDialog by lazy {
        PrivacyLoadingDialog.newInstance()
    }

    fun showLoadingDialog(){
        loadingDialog.show(supportFragmentManager, "loadingDialog")
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the carousel and resets openGate so no gate state outlives the activity.
        carousel?.stop()
        openGate.reset()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // the vault's items, as stored (after an import or a change elsewhere too)
        viewModel.updateDates()
        // Also runs on the first resume after creation, so creation and resume both try the feed.
        loadFeed(reason = "onResume")
    }

    override fun onStop() {
        super.onStop()
    }

    companion object{
        @JvmStatic
        fun newInstanceFromVideo(context: Context): Intent {
            // Both builders set the "type" extra that init reads into mimeType.
            return Intent(context, PrivacyLibActivity::class.java).putExtra("type", "EXT_VIDEO")
        }
        @JvmStatic
        fun newInstanceFromPicture(context: Context): Intent {
            return Intent(context, PrivacyLibActivity::class.java).putExtra("type", "EXT_PICTURE")
        }
    }

}
