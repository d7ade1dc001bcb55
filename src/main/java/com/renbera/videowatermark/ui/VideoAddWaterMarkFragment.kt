/*
 * Screen where the user picks a video and an image and tunes how the image is laid over the video
 * as a mark. Both upload buttons pass a storage check and then open the album picker. Two
 * activity-result launchers receive the picks, set selectedVideo or selectedImage, and start
 * coroutines for the video size or the preview picture. Seek bars and the position list change the
 * scale, alpha and position fields, and updateMarkView pushes each change to the mark view. One
 * muted, looping ExoPlayer previews the video; it is paused and resumed with the fragment and
 * released in onDestroy.
 */
package com.renbera.videowatermark.ui

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.AndroidViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbera.videowatermark.R
import com.renbera.videowatermark.databinding.WaterFragmentVideoAddWaterMarkBinding
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia
import com.ju.wuba.video.browser.baselib.base.BaseFragment
import com.ju.wuba.video.browser.baselib.dialog.BasePermissionDialog
import com.ju.wuba.video.browser.baselib.theme.ThemeResource
import app.theme.drawable.ThemeDrawables as DrawableFactory
import app.video.convert.MarkPosition
import app.media.DialogHolder
import app.watermark.WatermarkClickListener
import app.watermark.WatermarkPickerListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.content.Intent
import app.subscribe.ParcelableCompat
import android.os.Build
import app.util3.dp
import java.io.File

@UnstableApi
class VideoAddWaterMarkFragment :
    BaseFragment<WaterFragmentVideoAddWaterMarkBinding, AndroidViewModel>() {

    var selectedVideo: AlbumMedia? = null
    var selectedImage: AlbumMedia? = null

    /**
     * Remembers whether the preview was playing at onPause, so onResume restarts only playback
     * that the pause stopped.
     */
    private var wasPlaying = false
    /**
     * Lazily created folder named waterMark under the app's private files dir, made on first
     * access if it does not exist yet.
     */
    internal val fileDir: File by lazy {
        File(context?.filesDir, "waterMark").apply {
            if (!exists()) mkdirs()
        }
    }
    /**
     * Starts non-null, so updateMarkView already lays out the mark before any video is picked; a
     * null here makes updateMarkView draw nothing.
     */
    internal var videoSize: Pair<Int, Int>? = 31992 to 18000

    // Padding between the mark and the video edge; always zero here
    internal val paddingMask = 0F

    /**
     * Runs onGranted at once when either read-external-storage or manage-external-storage is
     * granted; one of the two is enough.
     */
    internal fun checkStoragePermission(onGranted: () -> Unit) {
        val hasPermission = XXPermissions.isGranted(
            this@VideoAddWaterMarkFragment.requireContext(),
            Permission.READ_EXTERNAL_STORAGE
        ) || XXPermissions.isGranted(
            this@VideoAddWaterMarkFragment.requireContext(),
            Permission.MANAGE_EXTERNAL_STORAGE
        )
        if (!hasPermission) {
            // Without permission, a dialog is shown whose confirm hands onGranted to
            // DialogHolder.checkManageExternalPermission with two empty callbacks, so the pick
            // goes on only through that call.
            BasePermissionDialog.newInstance().run {
                onConfirm = { DialogHolder.checkManageExternalPermission(requireContext(), onGranted, {}, {}) }
                show(
                    this@VideoAddWaterMarkFragment.parentFragmentManager,
                    "PermissionDialog"
                )
            }
        } else {
            onGranted()
        }
    }

    /**
     * Built on first use with the five mark positions in this fixed order; markPosition starts at
     * TOP_LEFT, the first item.
     */
    internal val markPositionAdapter by lazy {
        MarkPositionAdapter(
            arrayListOf(
                MarkPosition.MarkPositionItem.TOP_LEFT,
                MarkPosition.MarkPositionItem.TOP_RIGHT,
                MarkPosition.MarkPositionItem.BOTTOM_LEFT,
                MarkPosition.MarkPositionItem.BOTTOM_RIGHT,
                MarkPosition.MarkPositionItem.CENTER,
            )
        )
    }
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires; a result
     * without data, such as a cancelled pick, is ignored.
     */
    val pickVideoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.let {
                selectedVideo = getSelectedMedia(it)
                // Size loading runs in a coroutine, so the updateMarkView call right after it
                // still uses the previous videoSize.
                selectedVideo?.let { video -> lifecycleScope.launch(block = LoadVideoSize(this@VideoAddWaterMarkFragment, video)) }
                updateMarkView()
                updateVisibility()
                // The old item is stopped before the new URI is set and prepared; because
                // playWhenReady is true, playback starts once the new item is ready.
                player.stop()
                player.setMediaItem(MediaItem.fromUri(selectedVideo!!.uri()))
                player.prepare()
            }
        }

    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.let {
                selectedImage = getSelectedMedia(it)
                // The picked image is drawn on the preview as the mark.
                selectedImage?.let { image -> lifecycleScope.launch(block = LoadPictureIntoMarkView(this@VideoAddWaterMarkFragment, image)) }
                // Refreshes the labels, and enables the mark controls if a video was already
                // picked.
                updateVisibility()
            }
        }
    /**
     * Built on first access, which needs an attached context; init reaches it first when binding
     * it to the player view.
     */
    internal val player by lazy {
        ExoPlayer.Builder(requireContext())
            .setTrackSelector(
                DefaultTrackSelector(requireContext())
                    .apply {
                        // Limits chosen video tracks to SD size and prefers H.264 when the media
                        // offers it.
                        setParameters(
                            buildUponParameters().setMaxVideoSizeSd()
                                .setPreferredVideoMimeType(MimeTypes.VIDEO_H264)
                        )
                    }
            )
            .build().apply {
                // The preview is muted, repeats the item endlessly and starts by itself whenever
                // it becomes ready.
                volume = 0f
                repeatMode = Player.REPEAT_MODE_ALL
                playWhenReady = true
            }
    }
    /**
     * Scale and alpha are fractions from 0 to 1 that the seek bars set as percent divided by 100;
     * for example 0.3 shows as 30%.
     */
    internal var markScale = 0.3F
    internal var markAlpha = 1F
    internal var markPosition = MarkPosition.MarkPositionItem.TOP_LEFT


    /**
     * Shows the done label for each picked medium and hides the placeholder preview once a video
     * exists.
     */
    internal fun updateVisibility() {
        binding?.tvIsAddImage?.isVisible = selectedImage != null
        binding?.tvIsAddVideo?.isVisible = selectedVideo != null
        binding?.ivPreview?.isVisible = selectedVideo == null
        val items = listOf(
            R.id.tv_position, R.id.tv_position_num, R.id.tv_size,
            R.id.tv_size_num, R.id.tv_mark_alpha,
            R.id.tv_mark_alpha_num, R.id.sb_mark_size,
            R.id.sb_mark_alpha, R.id.rv_position
        )
        // Controls turn on only when both labels are visible, that is when image and video are
        // both picked; with an image but no video this is false, so the nine views get alpha 0.6,
        // are disabled and position clicks do nothing.
        val isEnable = binding?.tvIsAddImage?.isVisible == true &&
                binding?.tvIsAddVideo?.isVisible == true
        // The click listener is replaced on every call, so position clicks reach
        // WatermarkPickerListener only while the controls are enabled.
        if (isEnable) markPositionAdapter.setOnItemClickListener(WatermarkPickerListener(this, 0))
        else markPositionAdapter.setOnItemClickListener { _, _, _ -> }
        items.forEach {
            binding?.root?.findViewById<View>(it)?.apply {
                if (isEnable) {
                    alpha = 1f
                    isEnabled = true
                } else {
                    alpha = 0.6f
                    isEnabled = false
                }
            }
        }
    }

    /**
     * Skips drawing while videoSize is null; otherwise passes the current scale, alpha and
     * position with zero padding to the mark view.
     */
    internal fun updateMarkView() {
        videoSize?.let {
            binding?.markView?.setVideoSize(
                it.first,
                it.second,
                markScale,
                markAlpha,
                0F,
                markPosition
            )
        }
    }

    override fun onBundle(bundle: Bundle) {

    }

    override fun createObserver() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // Runs before the listeners are set, so the controls match the current selections from the
        // start.
        updateVisibility()
        // Both upload buttons go through checkStoragePermission before the picker opens.
        binding?.llUploadVideo?.setOnClickListener {
            // video
            checkStoragePermission(OnAddVideoClick(this))
        }
        binding?.llUploadImage?.setOnClickListener {
            checkStoragePermission(OnAddImageClick(this))
        }
        binding?.tvChange?.background = DrawableFactory.getCustomGradientDrawable(
            ThemeResource(
                cornerRadius = 24.dp
            )
        )
        // a missing video or image is refused with its toast (WatermarkClickListener, action 2)
        binding?.tvChange?.setOnClickListener(WatermarkClickListener(this, 2))
        binding?.playerView?.hideController()
        // Reading player here is what first builds it.
        binding?.playerView?.player = player
        // The seek bars work in percent: markScale 0.3 gives progress 30 and the label 30%.
        binding?.sbMarkSize?.progress = (markScale * 100).toInt()
        binding?.tvMarkSizeNum?.text = "${(markScale * 100).toInt()}%"
        binding?.sbMarkSize?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Programmatic changes are skipped; a drag to 45 sets markScale to 0.45 and
                // redraws the mark.
                if (fromUser) {
                    binding?.tvMarkSizeNum?.text = "${progress}%"
                    markScale = progress / 100F
                    updateMarkView()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        (markAlpha / 1f * 100).toInt().let {
            binding?.sbMarkAlpha?.progress = it
            binding?.tvMarkAlphaNum?.text = "$it%"
        }
        binding?.sbMarkAlpha?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding?.tvMarkAlphaNum?.text = "${progress}%"
                    // Maps progress to the 0..1 range: 60 becomes 0.6.
                    markAlpha = progress / 100F * 1f + 0f
                    updateMarkView()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        // Positions scroll in one horizontal row.
        binding?.rvPosition?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding?.rvPosition?.adapter = markPositionAdapter
    }

    override fun onDestroyView() {
        // Detaches the player from the view that is going away, while the player itself stays
        // alive.
        binding?.playerView?.player = null
        super.onDestroyView()
        // The player is created lazily and released with the fragment. If the view is recreated,
        // the same live instance is attached again.
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's resources together with the fragment.
        player.release()
    }

    override fun onPause() {
        super.onPause()
        // Records the state before pausing; pause clears playWhenReady, which onResume checks.
        wasPlaying = player.isPlaying
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes only if it was playing before the pause, is ready, and nothing has set
        // playWhenReady since; the flag is then cleared.
        if (wasPlaying && player.playbackState == Player.STATE_READY && !player.playWhenReady) {
            player.play()
            wasPlaying = false
        }
    }

    /** The first media of the album picker's result, or null when it holds none. */
    private fun getSelectedMedia(intent: Intent): AlbumMedia? {
        // On API 33 and up a helper reads the list; older versions use the deprecated typed getter
        // with the RESULT_DATES key, which is why the warning is suppressed.
        @Suppress("DEPRECATION")
        val medias = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ParcelableCompat.getResultDatesExtra(intent)
        } else {
            intent.getParcelableArrayListExtra<AlbumMedia>("RESULT_DATES")
        }
        return medias?.firstOrNull()
    }

    companion object {
        fun newInstance(): VideoAddWaterMarkFragment {
            val bundle = Bundle()
            // Attaches an empty bundle as arguments; onBundle reads nothing from it.
            val fragment = VideoAddWaterMarkFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
