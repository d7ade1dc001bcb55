/*
 * Shows a video preview screen whose title, video path, converted path and VR flag come from
 * intent extras. newIntent writes these extras, and lazy properties read them on first use. In
 * init the activity fills in the title and launches player initialisation in lifecycleScope. It
 * also routes the back icon, back presses and the import button to helper objects that receive
 * this activity. Dismissing the volume or brightness controller and saving to the album also run
 * as lifecycleScope coroutines, which are cancelled when the activity is destroyed.
 */
package com.ju.wuba.video.browser.baselib.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.baselib.databinding.BaseActivityVideoPreviewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.video.browser.DismissVolumeBrightnessTask
import app.video.browser.InitPlayerJob
import app.video.browser.OnBackPressedHandler
import app.video.browser.SaveToAlbumJob
import app.video.browser.ToolbarClickListener
import app.theme.drawable.ThemeDrawables

class BaseVideoActivity : BaseActivity<BaseActivityVideoPreviewBinding>() {

    /**
     * The key must match the one newIntent writes; a missing extra gives a null title.
     */
    private val titleLazy = lazy { intent.getStringExtra("title") }
    internal val mVideoPath: String? by lazy { intent.getStringExtra("videoPath") }
    internal val mConvertPath: String? by lazy { intent.getStringExtra("convertVideoPath") }
    /**
     * Reads false when the extra is absent.
     */
    internal val mIsVrVideo: Boolean by lazy { intent.getBooleanExtra("vr_video", false) }
    private var isFullScreen = false
    var isShowStatusAndNav = false
    internal var isSaved = false
    internal var controlMode = ""
    private var pendingPath: String? = null
    private var volumeHideJob: Job? = null

    override fun BaseActivityVideoPreviewBinding.init() {
        binding?.tvConvertTitle?.text = titleLazy.value

        // This coroutine is tied to the activity lifecycle and is cancelled on destroy.
        lifecycleScope.launch { InitPlayerJob(this@BaseVideoActivity).run() }
        // Toolbar
        binding?.ivBack?.setOnClickListener(ToolbarClickListener(this@BaseVideoActivity, 0))

        // The callback is registered enabled and without a lifecycle owner, so lifecycle events do
        // not remove it.
        onBackPressedDispatcher.addCallback(onBackPressed = OnBackPressedHandler(this@BaseVideoActivity))

        binding?.tvImport?.background = ThemeDrawables.defaultDrawable
        // Both toolbar views use one listener type, told apart by the int argument.
        binding?.tvImport?.setOnClickListener(ToolbarClickListener(this@BaseVideoActivity, 1))
    }

    internal fun dismissVolumeOrBrightnessControllerRun() {
        // Cancelling the earlier job first means at most one dismissal is pending, and each call
        // replaces it.
        volumeHideJob?.cancel()
        volumeHideJob = lifecycleScope.launch { DismissVolumeBrightnessTask(this@BaseVideoActivity).dismissVolumeOrBrightness() }
        volumeHideJob?.start()
    }

    internal fun saveToAlbum(path: String) {
        // Each call launches a separate job, and repeated calls for the same path are not merged.
        lifecycleScope.launch { SaveToAlbumJob(path, this@BaseVideoActivity).run() }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Example: newIntent(ctx, "Clip", "/v.mp4") stores false under vr_video, so mIsVrVideo
         * reads false.
         */
        fun newIntent(
            context: Context,
            title: String,
            videoPath: String,
            convertVideoPath: String? = null,
            isVrVideo: Boolean = false
        ): Intent {
            val intent = Intent(context, BaseVideoActivity::class.java)
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("videoPath", videoPath)
            // A null convertVideoPath is stored as null, so mConvertPath yields null for it.
            bundle.putString("convertVideoPath", convertVideoPath)
            bundle.putBoolean("vr_video", isVrVideo)
            intent.putExtras(bundle)
            return intent
        }
    }
}
