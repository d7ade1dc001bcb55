/*
 * A FrameLayout that hosts a Media3 player view with its own controller, loads either one content
 * or file URI or a playlist of file paths into a lazily created player, and binds its buttons to
 * play/pause, ten-second seeks and a portrait/landscape switch. A timer posts a progress refresh
 * to the main thread every 100 ms, turning the position into a 0–100 seek bar value and mm:ss
 * labels. Releasing the bar seeks by the same ratio. playerListener keeps currentVideoIndex in
 * line with the player and forwards events. Call prepare or preparePlaylist to attach the player
 * to the view, and release at the end, which also stops the timer.
 */
package com.ju.wuba.video.browser.baselib.widget

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import com.ju.wuba.video.browser.baselib.R
import com.ju.wuba.video.browser.baselib.databinding.BaseViewVideoPlayerBinding
import java.io.File
import java.util.Locale
import java.util.Timer
import kotlin.concurrent.scheduleAtFixedRate
import kotlin.math.max

/**
 * The opt-in covers the Media3 APIs marked unstable that this class uses, such as
 * DefaultTrackSelector and resizeMode.
 */
@OptIn(UnstableApi::class)
class BaseConversionPlayer : FrameLayout {
    private lateinit var binding: BaseViewVideoPlayerBinding
    /**
     * Limits track choice to standard-definition video and prefers H.264 when several video tracks
     * exist. It is internal, so other code in the module can reach it.
     */
    internal val trackSelector =
        DefaultTrackSelector(context).apply {
            setParameters(
                buildUponParameters().setMaxVideoSizeSd()
                    .setPreferredVideoMimeType(MimeTypes.VIDEO_H264)
            )
        }
    /**
     * Built on first access through ConversionPlayerFactory, which is given this view. That first
     * access already happens during construction, because initViews calls updateProgress, and
     * updateProgress reads exoPlayer.duration.
     */
    val exoPlayer by lazy(ConversionPlayerFactory(this))
    /**
     * Both prepare methods remove this listener before adding it again, so repeated prepares never
     * register it twice.
     */
    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            eventListener?.invoke(player, events)
            // The outside listener runs before the index is refreshed, so reading
            // currentVideoIndex inside it gives the previous value.
            currentVideoIndex = player.currentMediaItemIndex
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            currentVideoIndex = exoPlayer.currentMediaItemIndex
        }
    }

    private var isFullScreen = false
    /**
     * Only preparePlaylist fills this. prepare leaves it unchanged, so the wrap in playPrevious
     * uses the last playlist's size.
     */
    private var mediaItems: List<MediaItem> = emptyList()

    /**
     * Created as a non-daemon timer, so its thread keeps running until release cancels it.
     */
    private var progressTimer: Timer? = null
    private var onCloseListener: (() -> Unit)? = null
    private var onControllerShowListener: (() -> Unit)? = null
    private var onControllerHideListener: (() -> Unit)? = null
    private var eventListener: ((Player, Player.Events) -> Unit)? = null

    /**
     * The getter always reads from playerView, so the backing field only mirrors what the setter
     * handed to the view.
     */
    private var player: Player? = null
        get() = binding.playerView.player
        set(value) {
            field = value
            binding.playerView.player = field
        }

    /**
     * Written by playerListener, playNext, playPrevious and preparePlaylist, and read-only from
     * outside.
     */
    var currentVideoIndex: Int = DEFAULT_START_INDEX
        private set

    /**
     * Runs for every constructor, after the property initializers declared above it.
     */
    init {
        initViews(context)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Inflates the layout into this view, wires every button, and starts the progress timer. It
     * must run before any other method, because all of them go through binding.
     */
    private fun initViews(context: Context) {
        binding = BaseViewVideoPlayerBinding.inflate(LayoutInflater.from(context), this, true)

        binding.playerView.apply {
            // 1. 禁用自动隐藏和手动点击显示
            setControllerAutoShow(false)
            setControllerHideOnTouch(false)
            setOnClickListener {
                // 2. 切换控制器的显示/隐藏状态
                if (isControllerFullyVisible){
                    hideController()
                }else{
                    showController()
                }
            }
            showController()
        }
        // The top-level buttons use the private seek and toggle methods. The custom controller's
        // buttons below use the OnClick variants.
        binding.ivForword10.setOnClickListener {
            forwardTenSeconds()
        }
        binding.ivBack10.setOnClickListener {
            rewindTenSeconds()
        }
        binding.ivPlayOrPause.setOnClickListener {
            togglePlayPauseWithIcon()
        }
        // Each lookup ends in !!, so a controller layout without any of these ids throws during
        // construction.
        val llPrev: ImageView =
            binding.customController.findViewById<ImageView>(R.id.ll_prev)!!
        val ivSpeed: ImageView = binding.customController.findViewById<ImageView>(R.id.iv_speed)!!
        val ivLandscape: ImageView =
            binding.customController.findViewById<ImageView>(R.id.iv_landscape)!! // 切换横屏
        val ivBack10: ImageView =
            binding.customController.findViewById<ImageView>(R.id.iv_next)!!
        val videoProgress = binding.customController.findViewById<SeekBar>(R.id.seekBar)!!
        val tvCurrentTime =
            binding.customController.findViewById<TextView>(R.id.tvCurrentTime)!! // 显示当前进度
        val tvTotalTime =
            binding.customController.findViewById<TextView>(R.id.tvTotalTime)!! // 显示总时长

        // This button toggles playback and swaps its own icon.
        llPrev.setOnClickListener {
            togglePlayPauseOnClick(llPrev)
        }

        ivSpeed.setOnClickListener {
            forwardTenSecondsOnClick()
        }

        ivLandscape.setOnClickListener {
            toggleFullScreen()
        }

        // The view with id iv_next, held as ivBack10, rewinds.
        ivBack10.setOnClickListener {
            rewindTenSecondsOnClick()
        }
        binding.ivClose.setOnClickListener {
            onCloseListener?.invoke()
        }
        // On release, the bar's share of its max is applied to the duration. For example, progress
        // 25 of max 100 with a 200000 ms video seeks to 50000 ms.
        videoProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }
            //这里是调用了seekBar的setOnSeekBarChangeListener接口，监听到在控制器视频进度的时候
            //然后视频播放跟着控制器滑动进度一起播放
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // 计算视频总时长
                val seekPosition: Long = exoPlayer.duration
                // 计算seekBar进度
                val progress: Int = seekBar.progress
                // 计算视频总时长与seekbar进度比例
                val scale = progress.toFloat() / seekBar.max
                // 播放指定位置的视频
                exoPlayer.seekTo((scale * seekPosition).toLong())
            }
        })

        // Any earlier timer is cancelled before a new one is made. The direct call fills the
        // labels at once instead of waiting for the first tick.
        progressTimer?.cancel()
        updateProgress(videoProgress, tvCurrentTime, tvTotalTime)
        progressTimer = Timer("progress_timer", false)
        progressTimer?.scheduleAtFixedRate(0, 100) {
            // The task runs on the timer's own thread, so the update is posted to the view's main
            // thread, where views may be touched.
            post { updateProgress(videoProgress, tvCurrentTime, tvTotalTime) }
        }
    }

    private fun rewindTenSecondsOnClick() {
        // Clamped at zero: at position 4000 ms this seeks to 0 rather than -6000.
        exoPlayer.seekTo(max(0L, exoPlayer.currentPosition - 10000)) // 10秒 = 10000毫秒
    }

    private fun forwardTenSecondsOnClick() {
        exoPlayer.seekTo(exoPlayer.currentPosition + 10000) // 10秒 = 10000毫秒
    }

    /**
     * The icon is chosen by reading isPlaying again after the toggle. If play() cannot start at
     * once because the player is not ready, the play icon stays.
     */
    internal fun togglePlayPauseOnClick(playOrPauseBt: ImageView) {
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
        } else {
            exoPlayer.play()
        }
        playOrPauseBt.setImageResource(if (exoPlayer.isPlaying) R.drawable.base_ic_vlc_pause else R.drawable.base_player_play)
    }


    private fun rewindTenSeconds() {
        exoPlayer.seekTo(max(0L, exoPlayer.currentPosition - 10000)) // 10秒 = 10000毫秒
    }

    private fun forwardTenSeconds() {
        exoPlayer.seekTo(exoPlayer.currentPosition + 10000) // 10秒 = 10000毫秒
    }

    /**
     * Unlike togglePlayPauseOnClick, the icon here follows the requested state, not a fresh read
     * of isPlaying.
     */
    private fun togglePlayPauseWithIcon() {
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
            binding.ivPlayOrPause.setImageResource(R.drawable.base_player_play)
        } else {
            exoPlayer.play()
            binding.ivPlayOrPause.setImageResource(R.drawable.base_ic_vlc_pause)
        }
    }

    private fun updateProgress(
        videoProgress: SeekBar, tvCurrentTime: TextView, tvTotalTime: TextView
    ) {
        val duration = exoPlayer.duration // 总时长（固定）
        val currentPosition = exoPlayer.currentPosition // 当前位置（实时）
        // Skips unknown or unbounded durations and shows zeros. For example, position 45000 of
        // 180000 ms gives progress 25 with labels 00:45 and 03:00.
        if (duration > 0 && duration < Long.MAX_VALUE) {
            val progress = (currentPosition * 100 / duration).toInt().coerceIn(0, 100)
            videoProgress.progress = progress
            tvCurrentTime.text = formatTime(currentPosition)
            tvTotalTime.text = formatTime(duration)
        } else {
            videoProgress.progress = 0
            tvCurrentTime.text = "00:00"
            tvTotalTime.text = "00:00"
        }
    }

    fun pause() {
        exoPlayer.pause()
    }

    fun play() {
        exoPlayer.play()
    }

    /**
     * Wraps to the first item at position 0 when the player reports no next item. The index is
     * read back right after the seek.
     */
    fun playNext() {
        if (exoPlayer.hasNextMediaItem()) {
            exoPlayer.seekToNextMediaItem()
        } else {
            exoPlayer.seekTo(0, 0L)
        }
        currentVideoIndex = exoPlayer.currentMediaItemIndex
    }

    fun playPrevious() {
        if (exoPlayer.hasPreviousMediaItem()) {
            exoPlayer.seekToPreviousMediaItem()
        } else {
            // Wraps to the last playlist entry: with 3 items this seeks to index 2.
            exoPlayer.seekTo(mediaItems.size - 1, 0L)
        }
        currentVideoIndex = exoPlayer.currentMediaItemIndex
    }


    @OptIn(UnstableApi::class)
    fun prepare(videoPath: String, startPositionMs: Long) {
        this.player = exoPlayer
        exoPlayer.clearMediaItems()
        exoPlayer.removeListener(playerListener)
        exoPlayer.addListener(playerListener)

        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL

        // 设置新数据源
        val mediaItem = if (videoPath.startsWith("content://")) {
            MediaItem.fromUri(videoPath.toUri())
        } else { // 本地文件：需 File + Uri.fromFile
            MediaItem.fromUri(File(videoPath).toUri())
        }
        exoPlayer.setMediaItem(mediaItem)

        // 准备播放
        exoPlayer.prepare()

        // 添加监听器处理播放准备完成
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                // The listener removes itself on the first STATE_READY. That way later ready
                // states, such as after a seek or a repeat, do not jump back to startPositionMs.
                when (state) { // 只在准备完成后设置起始位置
                    Player.STATE_READY -> { // 设置起始位置
                        exoPlayer.seekTo(startPositionMs)
                        exoPlayer.playWhenReady = true
                        exoPlayer.play()
                        exoPlayer.removeListener(this)
                    }
                }
            }
        })
    }

    /**
     * An empty list returns without touching the player. Every entry is treated as a file path,
     * and startIndex is passed to the player unchanged.
     */
    fun preparePlaylist(
        uris: List<String>, startIndex: Int = 0, startPositionMs: Long = 0L
    ) {
        if (uris.isEmpty()) return

        this.player = exoPlayer
        exoPlayer.removeListener(playerListener)
        exoPlayer.addListener(playerListener)
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL

        mediaItems = uris.map { MediaItem.fromUri(File(it).toUri()) }
        currentVideoIndex = startIndex

        exoPlayer.setMediaItems(mediaItems, startIndex, startPositionMs)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true

    }

    /**
     * The lazy exoPlayer is never rebuilt, so this view should not be prepared again after
     * release.
     */
    fun release() {
        // 释放播放器
        exoPlayer.setVideoSurfaceView(null)
        exoPlayer.stop()
        exoPlayer.release()
        exoPlayer.removeListener(playerListener)
        progressTimer?.cancel()
    }

    /**
     * Stores the flag used by toggleFullScreen. When entering full screen, it also shows the blur
     * view, pauses, switches layout and orientation, and hands touches on playerView to the fade
     * toggle.
     */
    fun setDefaultFullScreen(defaultFullScreen: Boolean) {
        this.defaultFullScreen = defaultFullScreen
        if (defaultFullScreen && !isFullScreen) {
            binding.ivVrBlur.isVisible = true
            exoPlayer.pause()
            toggleFullScreen()
            setOnTouchListener()
        }
    }

    /**
     * Passed straight to the player view, which owns the gesture handling.
     */
    fun setBrightnessChangeListener(brightness: Float, percentageChange: ((Float) -> Unit)? = null) {
        binding.playerView.setBrightnessChangeListener(brightness, percentageChange)
    }

    fun setVolumeChangeListener(volume: Float, percentageChange: ((Float, Float) -> Unit)? = null) {
        binding.playerView.setVolumeChangeListener(volume, percentageChange)
    }

    /**
     * 设置控制器显示/隐藏回调
     * @param onShow 控制器显示时的回调
     * @param onHide 控制器隐藏时的回调
     */
    fun setControllerVisibilityListener(
        onShow: (() -> Unit)? = null,
        onHide: (() -> Unit)? = null
    ) { // 保存回调引用
        onControllerShowListener = onShow
        onControllerHideListener = onHide
    }

    fun setEventListener(listener: ((Player, Player.Events) -> Unit)? = null) {
        eventListener = listener
    }

    fun setOnCloseListener(listener: (() -> Unit)?) {
        onCloseListener = listener
    }

    fun setOnFullScreenChangeListener(listener: (Boolean) -> Unit) {
        fullScreenChangeListener = listener
    }

    private var defaultFullScreen = false
    private var fullScreenChangeListener: ((Boolean) -> Unit)? = null
    /**
     * Flips isFullScreen and rebuilds the constraints. Full screen pins both the player and the
     * blur view to the parent edges, and fills the frame only when defaultFullScreen is set.
     * Leaving full screen sets only the player's ratio.
     */
    fun toggleFullScreen() {
        isFullScreen = !isFullScreen
        val layoutParams = binding.playerView.layoutParams as ConstraintLayout.LayoutParams
        val vrBlurLayoutParams = binding.ivVrBlur.layoutParams as ConstraintLayout.LayoutParams
        if (isFullScreen) { // 全屏状态 - 设置位置充满父控件
            if (defaultFullScreen) {
                binding.playerView.resizeMode =
                    AspectRatioFrameLayout.RESIZE_MODE_FILL
            }
            layoutParams.dimensionRatio = null
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

            vrBlurLayoutParams.dimensionRatio = null
            vrBlurLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            vrBlurLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            vrBlurLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            vrBlurLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

        } else { // 非全屏状态 - 恢复16:9比例
            // The h prefix makes the height follow the width: at 360 px wide the player is 202 px
            // tall, close to 16:9.
            layoutParams.dimensionRatio = "h,360:202"
        }
        // Reassigning the params makes the view lay out again, which mutating them in place does
        // not do.
        binding.playerView.layoutParams = layoutParams
        binding.llLandscape.isVisible = isFullScreen
        binding.llSmallController.isVisible = !isFullScreen
        binding.btnFullscreen.isVisible = !isFullScreen
        binding.ivClose.isVisible = isFullScreen

        (this.context as? Activity)?.let {
            it.requestedOrientation = if (!isFullScreen) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            val isPlaying = exoPlayer.isPlaying
            binding.ivPlayOrPause.setImageResource(if (isPlaying) R.drawable.base_ic_vlc_pause else R.drawable.base_player_play)
            binding.btnPlayPause.setImageResource(if (isPlaying) R.drawable.base_ic_vlc_pause else R.drawable.base_player_play)
            fullScreenChangeListener?.invoke(isFullScreen)
        }
    }

    fun setOnTouchListener() {
        // After this, a touch on playerView fades the custom controller in or out through
        // toggleControlBar.
        binding.playerView.setOnTouchListener { toggleControlBar() }
    }

    // 淡入/淡出自定义控制栏
    private fun toggleControlBar() {
        if (binding.customController.isVisible) {
            // Visibility becomes false only when the 200 ms fade ends, so the bar stays laid out
            // while it fades.
            binding.customController.animate().alpha(0f).setDuration(200).withEndAction {
                binding.customController.isVisible = false
            }.start()
        } else {
            // Alpha is reset to 0 before the bar is shown, so it always fades in from transparent.
            binding.customController.alpha = 0f
            binding.customController.isVisible = true
            binding.customController.animate().alpha(1f).setDuration(200).start()
        }
    }

    companion object {
        const val DEFAULT_START_INDEX = 0

        /**
         * Minutes are not wrapped into hours: 3725000 ms gives 3725 s, shown as 62:05.
         */
        private fun formatTime(ms: Long): String {
            val totalSeconds = ms / 1000
            val minutes = totalSeconds / 60
            val s = totalSeconds % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, s)
        }
    }
}
