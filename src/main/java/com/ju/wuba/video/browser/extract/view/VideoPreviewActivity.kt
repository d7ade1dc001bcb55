/*
 * Plays one extracted video full screen, taking its address from the intent extra that newIntent
 * sets. init hands setup to InitPlayerAction and back handling to BackPressFinisher.
 * isShowStatusAndNav, volumeOrBrightnessPic and mResourceUrl are internal so those helpers can
 * share the screen's state. dismissVolumeOrBrightnessControllerRun keeps at most one pending hide
 * job.
 */
package com.ju.wuba.video.browser.extract.view

import android.content.Context
import android.content.Intent
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.extract.ui2.BackPressFinisher
import app.extract.ui2.InitPlayerAction
import app.extract.ui2.hideVolumeOrBrightnessController
import com.ju.wuba.video.browser.databinding.ActivityExtractVideoPreviewBinding
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 预览提取到的视频：全屏播放器，左右滑动调节亮度和音量，返回键以过渡动画退出。
 */
class VideoPreviewActivity : BaseBindActivity<ActivityExtractVideoPreviewBinding>() {

    companion object {
        private const val EXTRA_URL = "resource_url"

        fun newIntent(context: Context, url: String) =
            Intent(context, VideoPreviewActivity::class.java).putExtra(EXTRA_URL, url)
    }

    /**
     * Read on first access; a missing extra gives an empty string rather than null.
     */
    internal val mResourceUrl: String by lazy { intent.getStringExtra(EXTRA_URL) ?: "" }

    /** Whether the status and navigation bars are showing (with the player's controls). */
    internal var isShowStatusAndNav = false

    /** Which icon the volume / brightness overlay shows: "PIC_VOLUME" or "PIC_BRIGHTNESS". */
    internal var volumeOrBrightnessPic = ""

    private var volumeHideJob: Job? = null

    override fun ActivityExtractVideoPreviewBinding.init() {
        InitPlayerAction(this@VideoPreviewActivity).initPlayer()
        // Registered with the activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this@VideoPreviewActivity, onBackPressed = BackPressFinisher(this@VideoPreviewActivity))
    }

    /** Hides the volume / brightness overlay two seconds after the last change. */
    internal fun dismissVolumeOrBrightnessControllerRun() {
        // Cancelling the earlier job restarts the countdown. For example, a second change one
        // second after the first delays hiding until its own delay has passed.
        volumeHideJob?.cancel()
        volumeHideJob = lifecycleScope.launch { hideVolumeOrBrightnessController() }
    }
}
