/*
 * Shows the videos of one playlist, chosen by the "playListId" extra that newIntent puts in, in a
 * list with feed ads mixed in. init wraps the video adapter in an ad adapter, observes the view
 * model's playlist to sort it newest-first and toggle the empty view, and reloads the playlist
 * each time the screen reaches RESUMED. Deletes go through one shared DeleteDialog, and adding a
 * video goes through requestMediaPermissionAndPick, which checks storage access before opening a
 * one-video picker. Helper listener and action classes receive the activity itself, which is why
 * several members are internal.
 */
package com.ju.wuba.video.browser.playlist

import playlist.actions.ActivityResultHandler
import playlist.actions.DeleteVideoAction
import playlist.actions.DetailAdListener
import playlist.actions.DetailClickListener
import app.ads.AdConstants
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.permissions.XXPermissions
import com.ju.wuba.video.browser.a.feed.FeedAdAdapter
import com.ju.wuba.video.browser.a.feed.FeedAdPools
import com.ju.wuba.video.browser.a.feed.impl.DefaultRender
import com.ju.wuba.video.browser.baselib.album.BaseMediaActivity
import com.ju.wuba.video.browser.baselib.base.BaseActivity
import com.ju.wuba.video.browser.baselib.dialog.BasePermissionDialog
import com.ju.wuba.video.browser.baselib.dialog.DeleteDialog
import com.ju.wuba.video.browser.playlist.adapter.PlayListVideoAdapter
import com.ju.wuba.video.browser.playlist.databinding.ActivityPlayListDetailBinding
import com.ju.wuba.video.browser.playlist.vm.PlayListDetailViewModel
import com.ju.wuba.video.browser.playlist.vm.PlayListDetailViewModelFactory
import app.feed.ad.FeedAdPositionFilter
import kotlinx.coroutines.launch
import app.media.DialogHolder
import app.feed.visibility.PositioningBuilder
import app.playlist.repo.PlayListRepository

class PlayListDetailActivity : BaseActivity<ActivityPlayListDetailBinding>() {
    /**
     * The extra is read only on first access, once the intent exists; mPlayListId delegates to
     * this same Lazy, so both see one value, which is null when the extra is missing.
     */
    internal val playListId = lazy { intent.getStringExtra("playListId") }
    private val mPlayListId: String? by playListId
    internal val viewModel by viewModels<PlayListDetailViewModel> {
        PlayListDetailViewModelFactory(PlayListRepository(applicationContext))
    }

    /**
     * Stays null until init builds the ad adapter.
     */
    internal var adAdapter: FeedAdAdapter? = null
    /**
     * Assigned in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var adPlaceInterceptor: FeedAdPositionFilter

    /**
     * One dialog instance is reused for every delete.
     */
    private val deleteDialog: DeleteDialog by lazy {
        DeleteDialog.newInstance()
    }

    private val mAdapter: PlayListVideoAdapter by lazy {
        // The lambda receives the tapped item, and onDelete is replaced on each tap, so the dialog
        // always acts on the most recently tapped video.
        PlayListVideoAdapter {
            deleteDialog.onDelete = DeleteVideoAction(this, it)
            deleteDialog.show(supportFragmentManager, "deleteDialog")
        }
    }

    /**
     * 判断媒体读写权限是否获取，如果有则跳转，没有则进行权限申请
     */
    fun requestMediaPermissionAndPick() {
        // The picker opens at once if either READ_EXTERNAL_STORAGE or MANAGE_EXTERNAL_STORAGE is
        // granted; only when both are missing is the explanation dialog shown.
        if ((XXPermissions.isGranted(
                this,
                "android.permission.READ_EXTERNAL_STORAGE"
            ) || XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")).not()
        ) {
            val dialog = BasePermissionDialog.newInstance()
            // The system permission flow starts only after the user confirms the dialog; on grant
            // it opens the same picker as the granted branch below.
            dialog.onConfirm = {
                DialogHolder.checkManageExternalPermission(
                    this,
                    onGranted = {
                        startForResult(BaseMediaActivity.start(context = this, mediaType = "EXT_VIDEO", maxCount = 1),
                            ActivityResultHandler(this)
                        )
                    },
                    onDenied = {
                        Toast.makeText(this, "失败", Toast.LENGTH_SHORT).show()
                    },
                    onGoToSystemDenied = {
                        Toast.makeText(this, "授权失败，请进入系统设置中允许权限", Toast.LENGTH_SHORT).show()
                    }
                )
            }
            dialog.show(supportFragmentManager, "PermissionDialog")
        } else {
            // maxCount = 1 limits the pick to a single video, and the result goes to
            // ActivityResultHandler.
            startForResult(BaseMediaActivity.start(context = this, mediaType = "EXT_VIDEO", maxCount = 1), ActivityResultHandler(this))
        }
    }

    override fun ActivityPlayListDetailBinding.init() {
        // Views are reached through binding rather than the extension receiver.
        binding?.rvPlayVideoList?.apply {
            setHasFixedSize(true)

            // First access here creates the lazy video adapter.
            val nAdapter = mAdapter
            // Ad positions come from PositioningBuilder: a fixed slot at 3 plus repeating slots at
            // 6.
            adAdapter = FeedAdAdapter(
                this@PlayListDetailActivity,
                nAdapter,
                FeedAdPools.getInstance(AdConstants.PLAY_LIST_FEED_AD),
                // 配置广告规则
                PositioningBuilder()
                    .addFixedPosition(3)
                    .enableRepeatingPositions(6), null,
                    this,
                    "播放列表信息流"
            ).also {
                // The filter wraps the new ad adapter and is kept in a field so code outside init
                // can reach it.
                adPlaceInterceptor = FeedAdPositionFilter(it)
                it.setAdPlaceInterceptor(adPlaceInterceptor)
                it.registerAdRenderer(
                    DefaultRender(
                        "播放列表信息流",
                        DetailAdListener(this@PlayListDetailActivity)
                    )
                )
            }

            layoutManager = LinearLayoutManager(this@PlayListDetailActivity)
            // The RecyclerView shows the ad adapter, which wraps mAdapter, while data is still
            // submitted to mAdapter.
            adapter = adAdapter
        }
        viewModel.playlistWithVideos.observe(this@PlayListDetailActivity) { playlist ->
            binding?.tvFileName?.apply {
                text = playlist?.playlist?.name.toString()
            }
            // The swapped arguments sort by addDate descending: dates 5 and 9 come out as 9, 5.
            // compareValues ranks null lowest, so videos without a date end up last.
            val videoList = playlist?.videos?.sortedWith { v1, v2 -> compareValues(v2.addDate, v1.addDate) }
            mAdapter.submitList(videoList)
            // The empty view shows both when the playlist is null and when it has no videos.
            if (videoList.isNullOrEmpty()) {
                binding?.videoListEmpty?.root?.visibility = View.VISIBLE
            } else {
                binding?.videoListEmpty?.root?.visibility = View.GONE
            }
        }

        // The codes 1, 2 and 0 let one listener class tell the add button, the empty-state button
        // and the back button apart.
        binding?.ivAddVideo?.setOnClickListener(DetailClickListener(this@PlayListDetailActivity, 1))
        binding?.videoListEmpty?.btnStartAddVideo?.setOnClickListener(DetailClickListener(this@PlayListDetailActivity, 2))
        binding?.ivBack?.setOnClickListener(DetailClickListener(this@PlayListDetailActivity, 0))

        // This callback stays enabled, so back always finishes with the exit transition.
        onBackPressedDispatcher.addCallback {
            finishAfterTransition()
        }

        lifecycleScope.launch {
            // The block restarts each time the activity returns to RESUMED, for example after the
            // picker closes, so the playlist is reloaded every time.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.loadPlaylist(mPlayListId.toString())
            }
        }

        mAdapter.setOnItemClickListener(DetailAdListener(this@PlayListDetailActivity))
    }

    companion object IntentBuilder {
        fun newIntent(
            context: Context,
            playListId: String
        ): Intent {
            // The extra key must match the one read by playListId.
            val intent = Intent(context, PlayListDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("playListId", playListId)
            intent.putExtras(bundle)
            return intent
        }
    }
}
