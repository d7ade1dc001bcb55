/*
 * Plays one library video full screen. start puts a PrivacyMedia into the intent, and init reads
 * it back, wires the player view's listeners to this activity, and prepares the file at the
 * position kept in VideoPlayViewModel.
 */
package com.ju.wuba.video.browser.privacy.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.datastore.progress
import com.gyf.immersionbar.ImmersionBar
import com.ju.wuba.video.browser.databinding.ActivityPlayerBinding
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import com.ju.wuba.video.browser.privacy.vm.VideoPlayViewModel
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import com.ju.wuba.video.browser.ui.view.StatusBarUtils
import kotlinx.coroutines.launch
import privacy.activity.support.BrightnessChangeListener
import privacy.activity.support.FinishActivityAction
import privacy.activity.support.HideStatusBarAction
import privacy.activity.support.PlayerEventListener
import privacy.activity.support.PlayerLifecycleObserver
import privacy.activity.support.ShowStatusBarAction
import privacy.activity.support.VolumeChangeListener
import java.io.File

/*
 * 隐私库视频播放
 */
class VideoPlayActivity : BaseBindActivity<ActivityPlayerBinding>() {
    /**
     * Obtained with viewModels, so the same instance and the play position it holds survive
     * rotation.
     */
    val viewModel by viewModels<VideoPlayViewModel>()

    /**
     * Whether the status and navigation bars show; they start hidden and follow the controller.
     */
    var isShowStatusAndNav = false

    /**
     * Lazy because intent is not yet set while the activity object is constructed; the first read
     * happens in init.
     */
    private val videoLazy = lazy {
        // The typed getParcelableExtra overload exists from API 33; older releases use the untyped
        // call and check the type by hand.
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("EXT_VIDEO", PrivacyMedia::class.java)
        } else {
            // A missing extra or one of another type yields null, so nothing plays.
            intent.getParcelableExtra<Parcelable>("EXT_VIDEO").takeIf { it is PrivacyMedia }?.let { it as PrivacyMedia }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, video: PrivacyMedia) {
            context.startActivity(Intent(context, VideoPlayActivity::class.java).putExtra("EXT_VIDEO", video))
        }
    }

    override fun ActivityPlayerBinding.init() {
        with(ImmersionBar.with(this@VideoPlayActivity, false)) {
            fullScreen(true)
            init()
        }
        // 隐藏 系统状态栏
        StatusBarUtils.hideStatusBar(this@VideoPlayActivity)
        playerView.run {
            setEventListener(PlayerEventListener(this@VideoPlayActivity))
            // 设置 控制栏显示/隐藏 监听
            setControllerVisibilityListener(ShowStatusBarAction(this@VideoPlayActivity), HideStatusBarAction(this@VideoPlayActivity))
            // 设置音量变更监听
            setVolumeChangeListener(this@VideoPlayActivity.progress, VolumeChangeListener(this@VideoPlayActivity))
            // 设置亮度变更监听
            setBrightnessChangeListener(0.5F, BrightnessChangeListener(this@VideoPlayActivity))
            // 设置关闭退出 事件
            setOnCloseListener(FinishActivityAction(this@VideoPlayActivity))
        }
        // 监听 【播放器】 生命周期
        lifecycleScope.launch { PlayerLifecycleObserver(playerView) }
        // Without a valid extra nothing is named or prepared, and the player stays empty.
        videoLazy.value?.let { video ->
            // The name the user gave wins over the file's own name.
            playerView.setMetaInfo(video.modifiedName.ifBlank { video.name })
            // Uri.fromFile makes a file uri from the stored path; the start position is 0 on a
            // first open and the kept value after recreation.
            playerView.prepare(Uri.fromFile(File(video.path)), viewModel.getPosition())
        }
    }
}
