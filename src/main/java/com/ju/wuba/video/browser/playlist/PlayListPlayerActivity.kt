/*
 * Full-screen player screen for one playlist. newIntent packs a playlist id and start index into
 * the launching intent. init turns on immersive full-screen mode and gives the player view
 * listener objects built around this activity. It then starts a lifecycle collector, asks the view
 * model to load the playlist's videos, and observes the resulting list. mediaItems starts empty,
 * so updateCurrentTitle shows nothing until something assigns it.
 */
package com.ju.wuba.video.browser.playlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.playlist.repo.PlayListRepository
import com.gyf.immersionbar.ImmersionBar
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.baselib.base.BaseActivity
import com.ju.wuba.video.browser.playlist.data.PlayMedia
import com.ju.wuba.video.browser.playlist.databinding.ActivityPlayListPlayerBinding
import com.ju.wuba.video.browser.playlist.vm.PlayListPlayerViewModel
import com.ju.wuba.video.browser.playlist.vm.PlayListPlayerViewModelFactory
import kotlinx.coroutines.launch
import playlist.actions.BrightnessChangeHandler
import playlist.actions.FinishActivityAction
import playlist.actions.HideStatusBarAction
import playlist.actions.PlayerEventHandler
import playlist.actions.PlayerLifecycleCollector
import playlist.actions.PlaylistLoadCallback
import playlist.actions.ShowStatusBarAction
import playlist.actions.VolumeChangeHandler
import com.ju.wuba.video.browser.ui.view.StatusBarUtils
import app.media.VolumeUtils

class PlayListPlayerActivity : BaseActivity<ActivityPlayListPlayerBinding>() {
    /**
     * The factory lambda runs only when the view model is first created, and the repository gets
     * the application context rather than the activity.
     */
    val viewModel: PlayListPlayerViewModel by viewModels {
        val repository = PlayListRepository(applicationContext)
        PlayListPlayerViewModelFactory(repository)
    }
    /**
     * Lazy, so the intent is read only once the activity has one; the value is null when the extra
     * is absent.
     */
    private val playlistIdLazy = lazy { intent.getStringExtra(KEY_PLAYLIST_ID) }
    /**
     * Falls back to 0 when the extra is missing.
     */
    val startIndex by lazy { intent.getIntExtra(KEY_START_INDEX, 0) }
    var mediaItems: List<PlayMedia> = emptyList()
    var loaded = false

    companion object {
        private const val KEY_PLAYLIST_ID = "playlistId"
        private const val KEY_START_INDEX = "startIndex"

        /**
         * Builds an explicit intent; callers that omit startIndex also send 0.
         */
        fun newIntent(context: Context, playListId: String, startIndex: Int = 0): Intent {
            return Intent(context, PlayListPlayerActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putString(KEY_PLAYLIST_ID, playListId)
                    putInt(KEY_START_INDEX, startIndex)
                }
                putExtras(bundle)
            }
        }
    }

    /**
     * Runs with the binding as receiver, so playerView is the binding's view; listeners are
     * attached before loading starts and before the observer is registered.
     */
    override fun ActivityPlayListPlayerBinding.init() {
        with(ImmersionBar.with(this@PlayListPlayerActivity, false)) {
            fullScreen(true)
            init()
        }
        playerView.run {
            // 隐藏 系统状态栏
            StatusBarUtils.hideStatusBar(this@PlayListPlayerActivity)

            // Inside run, this is the player view and this@init is the binding, so the handler
            // gets the activity, the view and the binding.
            setEventListener(PlayerEventHandler(this@PlayListPlayerActivity, this, this@init))
            // 设置 控制栏显示/隐藏 监听
            setControllerVisibilityListener(ShowStatusBarAction(this@PlayListPlayerActivity), HideStatusBarAction(this@PlayListPlayerActivity))
            // 设置音量变更监听
            setVolumeChangeListener(VolumeUtils.getProgress(this@PlayListPlayerActivity), VolumeChangeHandler(this@PlayListPlayerActivity))
            // 设置亮度变更监听
            setBrightnessChangeListener(0.5F, BrightnessChangeHandler(this@PlayListPlayerActivity))
            // 设置关闭退出 事件
            setOnCloseListener(FinishActivityAction(this@PlayListPlayerActivity))
        }
        // 监听 【播放器】 生命周期
        lifecycleScope.launch { PlayerLifecycleCollector(this@PlayListPlayerActivity, playerView).collect(this) }
        /**
         * 传递 播放列表ID
         */
        viewModel.loadVideosForPlaylist(playlistIdLazy.value.toString())
        /**
         * 观察 数据加载
         */
        viewModel.mediaList.observe(this@PlayListPlayerActivity, PlaylistLoadCallback(this@PlayListPlayerActivity))
    }

    // 将指定位置的视频名称显示为播放器标题
    fun updateCurrentTitle(position: Int) {
        // getOrNull skips out-of-range positions, e.g. position 5 with three items, and a null
        // binding also skips the update.
        mediaItems.getOrNull(position)?.name?.let { name ->
            binding?.playerView?.setMetaInfo(name, getString(R.string.play_list_source_tag))
        }
    }
}
