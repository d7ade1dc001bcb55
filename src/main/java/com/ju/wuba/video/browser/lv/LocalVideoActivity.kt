/*
 * Shows the device's local videos in a vertical list, with feed ads mixed in, after storage access
 * is confirmed. init first starts the interstitial ad load. It then either asks for permission
 * through a dialog or queries the videos directly. Each result the view model posts to localMedias
 * goes into mAdapter. The RecyclerView is given adAdapter, which wraps mAdapter and places feed
 * ads at the positions set by the builder. adAdapter and adPlaceInterceptor are only assigned in
 * init, so they stay null until it runs.
 */
package com.ju.wuba.video.browser.lv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdConstants
import app.ads.SimpleInterAdHelper
import app.datastore.toast
import app.media.DialogHolder
import app.feed.visibility.PositioningBuilder as InterstitialAdListener
import app.switches.AdSwitches
import app.feed.ad.FeedAdPositionFilter as AdTracker
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ju.wuba.video.browser.a.feed.FeedAdAdapter
import com.ju.wuba.video.browser.a.feed.FeedAdPools
import com.ju.wuba.video.browser.a.feed.impl.DefaultRender
import com.ju.wuba.video.browser.baselib.dialog.BasePermissionDialog
import com.ju.wuba.video.browser.databinding.ActivityLocalVideoBinding
import com.ju.wuba.video.browser.privacy.vm.ImportMediaViewModel
import com.ju.wuba.video.browser.ui.base.BaseBindActivity

class LocalVideoActivity : BaseBindActivity<ActivityLocalVideoBinding>() {

    companion object {

        /**
         * Builds the launch intent; the bundle it adds is empty, so no extras are passed.
         */
        fun newInstance(context: Context): Intent {
            return Intent(context, LocalVideoActivity::class.java).apply {
                putExtras(Bundle())
            }
        }
    }

    /**
     * Created lazily on first use in init; each item click goes to an AdSwitches bound to this
     * activity.
     */
    private val mAdapter: LocalVideoAdapter by lazy {
        LocalVideoAdapter().apply { setOnItemClickListener(AdSwitches(this@LocalVideoActivity)) }
    }

    private val viewModel: ImportMediaViewModel by viewModels()

    private val interAdHelper by lazy { SimpleInterAdHelper(this, AdConstants.ENTRANCE_LOCAL_VIDEO_INTERACT) }

    internal var adAdapter: FeedAdAdapter? = null
    internal var adPlaceInterceptor: AdTracker? = null

    override fun ActivityLocalVideoBinding.init() {
        interAdHelper.loadInterAdCallback()

        // The dialog appears only when neither READ_EXTERNAL_STORAGE nor MANAGE_EXTERNAL_STORAGE
        // is held; holding either one queries the videos at once.
        if (!XXPermissions.isGranted(this@LocalVideoActivity, Permission.READ_EXTERNAL_STORAGE) && !XXPermissions.isGranted(this@LocalVideoActivity, Permission.MANAGE_EXTERNAL_STORAGE)) {
            val dialog = BasePermissionDialog.newInstance()
            // checkManageExternalPermission gets three callbacks: the first queries the videos and
            // the other two show different failure toasts. If the dialog is closed without
            // confirming, no query runs.
            dialog.onConfirm = {
                DialogHolder.checkManageExternalPermission(this@LocalVideoActivity, {
                    viewModel.queryLocalVideos()
                },{
                    toast("授权失败")
                },{
                    toast("授权失败，请进入系统设置中允许权限")
                })
            }
            dialog.show(supportFragmentManager, "PermissionDialog")
        } else {
            viewModel.queryLocalVideos()
        }

        binding?.ivWebBack?.setOnClickListener {
            finish()
        }
        // The back icon and the back press both just finish the activity, replacing the default
        // back handling.
        onBackPressedDispatcher.addCallback {
            finish()
        }

        viewModel.localMedias.observe(this@LocalVideoActivity) { data ->
            mAdapter.submitList(data)
            // Every new list scrolls the view back to position 0, so a refresh always starts at
            // the top.
            rvVideo.scrollToPosition(0)
        }

        rvVideo.run {
            // Keeps up to 10 off-screen rows bound, and a fixed size skips relayout when the item
            // count changes.
            setItemViewCacheSize(10)
            setHasFixedSize(true)

            val realAdapter = mAdapter
            // Ad slot rules given to FeedAdAdapter: fixed position 3 plus repeating positions set
            // with 6.
            val interstitialAdListener = InterstitialAdListener()
                .addFixedPosition(3)
                .enableRepeatingPositions(6)
            // mAdapter supplies the video rows and the ALBUM_LIST_FEED_AD pool supplies the ads;
            // the same label string is passed to the renderer below.
            adAdapter = FeedAdAdapter(this@LocalVideoActivity, realAdapter, FeedAdPools.getInstance(AdConstants.ALBUM_LIST_FEED_AD), interstitialAdListener, null, this, "本地视频信息流")
            // The !! cannot fail here, because adAdapter was assigned on the line above.
            adPlaceInterceptor = AdTracker(adAdapter!!)
            adAdapter?.setAdPlaceInterceptor(adPlaceInterceptor)
            adAdapter?.registerAdRenderer(DefaultRender("本地视频信息流", AdSwitches(this@LocalVideoActivity)))
            // adAdapter, not mAdapter, is attached, so RecyclerView positions count the ad slots
            // as well as the videos.
            setAdapter(adAdapter)
            layoutManager = LinearLayoutManager(this@LocalVideoActivity, RecyclerView.VERTICAL, false)
        }
    }

}
