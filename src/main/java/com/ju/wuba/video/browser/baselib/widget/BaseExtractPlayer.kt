/*
 * Wraps a Media3 ExoPlayer in a FrameLayout that inflates its own player view and custom
 * controller. It plays either a list of local files or a single file, HTTP or content URI, and
 * switches between an inline and a full-screen layout. Button taps, a SeekBar, a 100 ms progress
 * timer and a device-orientation listener all act on the shared, lazily created exoPlayer and on
 * the fullScreen flag. Player events come back through one reused Player.Listener, which forwards
 * them to eventListener and keeps currentVideoIndex in step. release() stops the player, the timer
 * and the sensor listener together, and the lazy player is not recreated afterwards.
 */
package com.ju.wuba.video.browser.baselib.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout

import com.ju.wuba.video.browser.baselib.R
import com.ju.wuba.video.browser.baselib.databinding.BaseExtractVideoPlayerBinding

import java.io.File
import java.util.Locale
import java.util.Timer

import kotlin.concurrent.timer

@OptIn(UnstableApi::class)
class BaseExtractPlayer : FrameLayout {

    /**
     * Set by initViews at the start of every constructor body. The player getter and every view
     * access read it, so nothing may use them before that call.
     */
    private lateinit var binding: BaseExtractVideoPlayerBinding

    // 读取时取 PlayerView 当前的播放器，写入时同步到 PlayerView
    private var player: Player? = null
        get() = binding.playerView.player
        set(value) {
            // The backing field is written only so the setter has a value to pass on. Reads never
            // use it, so they always reflect whatever player the view currently holds.
            field = value
            binding.playerView.player = field
        }

    /**
     * Receives every batch of player events right after the shared listener gets it.
     */
    internal var eventListener: ((Player, Player.Events) -> Unit)? = null

    /**
     * Index into the current media list. It is updated by preparePlaylist, playNext and
     * playPrevious, and by the shared listener on every event batch and item transition, so it
     * also follows automatic advances under REPEAT_MODE_ALL.
     */
    var currentVideoIndex = 0
        private set

    // 允许外部自定义第一次进入时是否直接全屏
    var defaultFullScreen: Boolean = false
        set(value) {
            // The field is assigned before toggleFullScreen runs because that method reads
            // defaultFullScreen to choose fill-resize mode. Setting false, or setting true while
            // already in full screen, only stores the value.
            field = value
            if (value && !fullScreen) {
                exoPlayer.pause()
                toggleFullScreen()
                // 触摸时切换控制栏显示
                setOnTouchListener()
            }
        }

    /**
     * Created in initViews and cancelled only in release(). Its thread is not a daemon.
     */
    private var progressTimer: Timer? = null

    private var onCloseListener: (() -> Unit)? = null

    private var onControllerShowListener: (() -> Unit)? = null

    private var onControllerHideListener: (() -> Unit)? = null

    // 定义全屏变化监听器
    private var fullScreenChangeListener: ((Boolean) -> Unit)? = null

    /**
     * Kept so that attach, detach and release can enable or disable the sensor listener built in
     * the constructor.
     */
    private var orientationListener: OrientationEventListener? = null

    /**
     * Each constructor inflates the views first and then builds and enables an orientation
     * listener that drives toggleFullScreen.
     */
    constructor(context: Context) : super(context) {
        initViews(context)

        val orientationListener = object : OrientationEventListener(context) {
            // Holds a Configuration orientation constant; -1 means no reading has been classified
            // yet.
            private var lastOrientation = -1 // 记录上次的方向

            override fun onOrientationChanged(orientation: Int) {
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return
                }
                // Sensor degrees from 60 to 120 and from 240 to 300 count as landscape, and every
                // other value counts as portrait. For example, 90 gives landscape while 30 or 180
                // give portrait; moving from 85 to 95 stays landscape and triggers nothing.
                val currentOrientation = if ((orientation in 60..120) || (orientation in 240..300)) {
                    Configuration.ORIENTATION_LANDSCAPE
                } else {
                    Configuration.ORIENTATION_PORTRAIT
                }
                // 仅在方向切换时执行操作
                if (currentOrientation != lastOrientation) {
                    // A portrait result on the first classified reading never leaves full screen,
                    // so a view that entered full screen through defaultFullScreen is not switched
                    // back just because the phone is still upright. A first landscape reading
                    // still enters full screen.
                    val firstReading = lastOrientation == -1
                    lastOrientation = currentOrientation
                    when {
                        currentOrientation == Configuration.ORIENTATION_LANDSCAPE && !fullScreen -> {
                            toggleFullScreen()
                        }
                        currentOrientation == Configuration.ORIENTATION_PORTRAIT && fullScreen && !firstReading -> {
                            toggleFullScreen()
                        }
                    }
                }
            }
        }
        orientationListener.enable()
        this.orientationListener = orientationListener
    }
    /**
     * Same setup as the single-argument constructor; LayoutInflater calls this one when the view
     * is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
        val orientationListener = object : OrientationEventListener(context) {
            private var lastOrientation = -1 // 记录上次的方向

            override fun onOrientationChanged(orientation: Int) {
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return
                }
                val currentOrientation = if ((orientation in 60..120) || (orientation in 240..300)) {
                    Configuration.ORIENTATION_LANDSCAPE
                } else {
                    Configuration.ORIENTATION_PORTRAIT
                }
                // 仅在方向切换时执行操作
                if (currentOrientation != lastOrientation) {
                    val firstReading = lastOrientation == -1
                    lastOrientation = currentOrientation
                    when {
                        currentOrientation == Configuration.ORIENTATION_LANDSCAPE && !fullScreen -> {
                            toggleFullScreen()
                        }
                        currentOrientation == Configuration.ORIENTATION_PORTRAIT && fullScreen && !firstReading -> {
                            toggleFullScreen()
                        }
                    }
                }
            }
        }
        orientationListener.enable()
        this.orientationListener = orientationListener
    }
    /**
     * Same setup again, with a default style attribute passed on to FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
        val orientationListener = object : OrientationEventListener(context) {
            private var lastOrientation = -1 // 记录上次的方向

            override fun onOrientationChanged(orientation: Int) {
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return
                }
                val currentOrientation = if ((orientation in 60..120) || (orientation in 240..300)) {
                    Configuration.ORIENTATION_LANDSCAPE
                } else {
                    Configuration.ORIENTATION_PORTRAIT
                }
                // 仅在方向切换时执行操作
                if (currentOrientation != lastOrientation) {
                    val firstReading = lastOrientation == -1
                    lastOrientation = currentOrientation
                    when {
                        currentOrientation == Configuration.ORIENTATION_LANDSCAPE && !fullScreen -> {
                            toggleFullScreen()
                        }
                        currentOrientation == Configuration.ORIENTATION_PORTRAIT && fullScreen && !firstReading -> {
                            toggleFullScreen()
                        }
                    }
                }
            }
        }
        orientationListener.enable()
        this.orientationListener = orientationListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The sensor listener is enabled in the constructor and again here, so a view reattached
        // after onDetachedFromWindow resumes following the device orientation.
        orientationListener?.enable()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        orientationListener?.disable()
    }

    fun setBrightnessChangeListener(
        initialBrightness: Float,
        listener: ((Float) -> Unit)? = null
    ) {
        binding.playerView.setBrightnessChangeListener(initialBrightness, listener)
    }

    fun setControllerVisibilityListener(
        showListener: (() -> Unit)? = null,
        hideListener: (() -> Unit)? = null
    ) {
        onControllerShowListener = showListener
        onControllerHideListener = hideListener
    }

    fun setEventListener(eventListener: ((Player, Player.Events) -> Unit)? = null) {
        this.eventListener = eventListener
    }

    fun setVolumeChangeListener(
        initialVolume: Float,
        listener: ((Float, Float) -> Unit)? = null
    ) {
        binding.playerView.setVolumeChangeListener(initialVolume, listener)
    }

    private fun initViews(context: Context) {
        // attachToParent is true, so the inflated layout is already a child of this view when the
        // constructor continues.
        binding = BaseExtractVideoPlayerBinding.inflate(LayoutInflater.from(context), this, true)
        // Controller visibility is driven only by the click handler below: the controller neither
        // appears on its own nor hides on touch.
        binding.playerView.apply {
            // 禁用自动显示controller
            this.controllerAutoShow = false
            // 禁用触摸屏幕时隐藏controller
            this.controllerHideOnTouch = false

            // 设置全局点击事件
            setOnClickListener {
                if (isControllerFullyVisible) hideController() else showController()
            }

            // 初始显示控制器
            this.showController()
        }

        binding.ivForward10.setOnClickListener {
            // Jumps 10 000 ms ahead. The backward buttons clamp at 0, so a back tap at 4 000 ms
            // lands at 0.
            exoPlayer.seekTo(exoPlayer.currentPosition + 10 * 1000)
        }
        binding.ivBack10.setOnClickListener {
            exoPlayer.seekTo((exoPlayer.currentPosition - 10 * 1000).coerceAtLeast(0))
        }
        binding.ivPlayOrPause.setOnClickListener {
            // The icon follows the state before the tap: pausing shows the play arrow and playing
            // shows the pause icon.
            val isPlaying = exoPlayer.isPlaying
            if (isPlaying) {
                exoPlayer.pause()
                binding.ivPlayOrPause.setImageResource(R.drawable.ic_play_arrow)
            } else {
                exoPlayer.play()
                binding.ivPlayOrPause.setImageResource(R.drawable.ic_pause)
            }
        }

        // These ids must exist in the custom controller layout; the !! makes a missing one fail
        // here, during construction.
        val fullscreenBtn = binding.customController.findViewById<ImageView>(R.id.iv_full_screen)!!
        val btnPreviousEpisode = binding.customController.findViewById<ImageView>(R.id.btn_previous_episode)!!
        val btnNextEpisode = binding.customController.findViewById<ImageView>(R.id.btn_next_episode)!!
        val seekBar = binding.customController.findViewById<SeekBar>(R.id.seek_bar)!!
        val currentTime = binding.customController.findViewById<TextView>(R.id.tv_current_time)!!
        val totalTime = binding.customController.findViewById<TextView>(R.id.tv_total_time)!!

        // This button toggles playback rather than the layout. Its icon is chosen from isPlaying,
        // read right after play or pause.
        fullscreenBtn.setOnClickListener {
            if (exoPlayer.isPlaying) {
                exoPlayer.pause()
            } else {
                exoPlayer.play()
            }
            val isPlaying = exoPlayer.isPlaying
            fullscreenBtn.setImageResource(
                if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play_arrow
            )
        }
        // The episode buttons seek 10 s within the current item, like the back and forward
        // buttons; they do not change items.
        btnPreviousEpisode.setOnClickListener {
            exoPlayer.seekTo((exoPlayer.currentPosition - 10 * 1000).coerceAtLeast(0))
        }
        btnNextEpisode.setOnClickListener {
            exoPlayer.seekTo(exoPlayer.currentPosition + 10 * 1000)
        }
        binding.ivClose.setOnClickListener {
            onCloseListener?.invoke()
        }
        // 监听 SeekBar 拖动事件
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress is a percentage, so with a 200 000 ms duration, dragging to 25
                    // seeks to 50 000 ms. Updates from updateProgress arrive with fromUser false
                    // and therefore do not seek.
                    exoPlayer.seekTo(exoPlayer.duration * progress / 100)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // 取消之前的进度定时器
        progressTimer?.cancel()
        // 动态更新进度
        updateProgress(seekBar, currentTime, totalTime)

        // Ticks every 100 ms on a background timer thread; the player is read (it allows only its
        // own thread) and the UI written on the view's thread.
        progressTimer = timer("progress_timer", false, period = 100){
            post { updateProgress(seekBar, currentTime, totalTime) }
        }
    }

    /**
     * Maps the player position onto the 0–100 SeekBar and both time labels. A duration of 0 or
     * less resets everything to zero; this includes the negative unset value the player reports
     * before the length is known.
     */
    private fun updateProgress(seekBar: SeekBar, currentTime: TextView, totalTime: TextView) {

        val duration = exoPlayer.duration
        val currentPosition = exoPlayer.currentPosition

        // 确保 durationMs 和 currentPositionMs 有效
        if (duration > 0 && duration < Long.MAX_VALUE) {
            val durationMs = duration
            val currentPositionMs = currentPosition

            // 计算进度百分比
            val progress = (currentPositionMs * 100 / durationMs).toInt()

            // 更新 SeekBar 进度
            seekBar.progress = progress.coerceIn(0, 100)

            // 更新当前时间显示
            currentTime.text = formatTime(currentPositionMs)

            // 更新总时长显示
            totalTime.text = formatTime(durationMs)
        } else {
            // 时长无效时重置为 0
            seekBar.progress = 0
            currentTime.text = "00:00"
            totalTime.text = "00:00"
        }
    }

    /**
     * 预加载列表中的视频
     * @param uris String 列表
     * @param startIndex 默认播放列表中第0号视频
     * @param startPositionMs 默认从头开始
     */
    @SuppressLint("ClickableViewAccessibility")
    fun preparePlaylist(uris: List<String>, startIndex: Int = DEFAULT_INDEX, startPositionMs: Long = 0) {
        // An empty list returns before anything changes, so the previous media, listener and
        // currentVideoIndex stay as they were.
        if (uris.isEmpty()) return

        player = exoPlayer
        // 移除之前的监听器
        exoPlayer.removeListener(listener)
        // 重新添加监听器
        exoPlayer.addListener(listener)
        // 设置repeatMode
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        // 将文件路径转换为 MediaItem 列表
        mediaItems = uris.map { uri ->
            MediaItem.fromUri(Uri.fromFile(File(uri)))
        }
        // Every entry is treated as a local file path, unlike prepare, which also accepts http,
        // https and content URIs. startIndex is passed to setMediaItems unchecked, and the
        // listener overwrites currentVideoIndex once the player reports events.
        currentVideoIndex = startIndex
        // 设置媒体项列表和起始视频
        exoPlayer.setMediaItems(mediaItems, startIndex, startPositionMs)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true // 默认自动播放
    }

    // 辅助方法：格式化时间
    private fun formatTime(ms: Long): String {
        // Minutes are not wrapped into hours: 3 725 000 ms is 3 725 s, which prints as 62:05.
        val seconds = ms / 1000
        val min = seconds / 60
        val sec = seconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d", min, sec)
    }

    /**
     * Holds the list from the last preparePlaylist call. prepare does not change it, and
     * playPrevious uses its size to find the last item.
     */
    private var mediaItems = emptyList<MediaItem>()

    /** Play/pause toggle of the controller's button: the icon shows the action the next tap takes. */
    internal fun togglePlaybackWithIcon(icon: ImageView) {
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
            icon.setImageResource(R.drawable.ic_play_arrow)
        } else {
            exoPlayer.play()
            icon.setImageResource(R.drawable.ic_pause)
        }
    }

    fun pause() {
        exoPlayer.pause()
    }

    fun play(){
        exoPlayer.play()
    }

    // 视频切换方法（切换下一个视频）
    fun playNext() {
        // Under REPEAT_MODE_ALL, which both prepare methods set, the player's next index already
        // wraps from the last item to the first. The explicit seek to item 0 therefore runs only
        // when no next item is reported.
        if (exoPlayer.hasNextMediaItem()) {
            exoPlayer.seekToNextMediaItem()
        } else {
            // 如果已经是最后一个视频，回到第一个视频
            exoPlayer.seekTo(0, 0)
        }

        // 将索引更新为新的索引
        currentVideoIndex = exoPlayer.currentMediaItemIndex
    }

    // 视频切换方法（切换上一个视频）
    fun playPrevious() {
        // As in playNext, repeat-all wrapping normally satisfies this check. The fallback jumps to
        // the last entry of the list stored by preparePlaylist.
        if (exoPlayer.hasPreviousMediaItem()) {
            exoPlayer.seekToPreviousMediaItem()
        } else {
            // 如果已经是第一个视频，回到最后一个视频
            exoPlayer.seekTo(mediaItems.size - 1, 0) // 跳转到最后一个视频
        }

        // 将索引更新为新的索引
        currentVideoIndex = exoPlayer.currentMediaItemIndex
    }

    /**
     * 预加载
     * @param startPositionMs 将视频前进到startPositionMs处开始播放
     */
    @SuppressLint("ClickableViewAccessibility")
    fun prepare(videoPath: String, startPositionMs: Long) {
        // Unlike preparePlaylist, this clears the current items first and replaces them with a
        // single item.
        player = exoPlayer
        exoPlayer.clearMediaItems()
        // 移除之前的监听器
        exoPlayer.removeListener(listener)
        // 重新添加监听器
        exoPlayer.addListener(listener)
        // 设置repeatMode
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        // http, https and content strings are parsed as URIs; anything else is treated as a file
        // path, so /sdcard/a.mp4 becomes a file URI.
        val uri = when {
            videoPath.startsWith("http://") || videoPath.startsWith("https://") -> Uri.parse(videoPath)
            videoPath.startsWith("content://") -> Uri.parse(videoPath)
            else -> Uri.fromFile(File(videoPath))
        }
        val mediaItem = MediaItem.fromUri(uri)
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
        // 添加监听器以确保准备完成后再 seek
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) {
                    exoPlayer.seekTo(startPositionMs)
                    exoPlayer.playWhenReady = true
                    exoPlayer.play()
                    // 移除监听器，避免重复调用
                    exoPlayer.removeListener(this)
                }
            }
        })
    }

    fun release() {
        // Stops and frees the player, then the progress timer and the sensor listener. The lazy
        // exoPlayer keeps returning this released instance, so this is the view's last playback
        // call.
        exoPlayer.setVideoSurfaceView(null) // 清除视图引用
        exoPlayer.stop()
        exoPlayer.release()
        exoPlayer.removeListener(listener)
        progressTimer?.cancel()
        orientationListener?.disable()
    }

    fun setOnCloseListener( listener: (() -> Unit)?) {
        onCloseListener = listener
    }

    fun setOnFullScreenChangeListener(listener: (Boolean) -> Unit) {
        fullScreenChangeListener = listener
    }

    fun setOnTouchListener() {
        // Replaces touch handling on the player view so that touches fade the custom controller
        // bar in or out. The defaultFullScreen setter installs it.
        binding.playerView.setOnTouchListener {
            toggleControlBar()
        }
    }

    private fun toggleControlBar() {
        val customController = binding.customController
        // Hiding fades to transparent over 200 ms and sets GONE only at the end, so the bar stays
        // laid out during the fade. Showing resets alpha to 0 first, so the fade-in starts from
        // transparent.
        if (customController.visibility == View.VISIBLE) {
            // 隐藏控制栏
            customController.animate()
                .alpha(0f)
                .setDuration(200)
                .withEndAction { binding.customController.visibility = View.GONE }
                .start()
        } else {
            // 显示控制栏
            customController.alpha = 0f
            customController.visibility = View.VISIBLE
            customController.animate()
                .alpha(1f)
                .setDuration(200)
                .start()
        }
    }

    /**
     * Created on first access by ExtractPlayerFactory, which is given this view.
     */
    val exoPlayer: ExoPlayer by lazy(ExtractPlayerFactory(this))

    /**
     * HTTP source wired into mediaSourceFactory. Both are built during property initialization,
     * before the constructor body runs initViews.
     */
    val dataSourceFactory = DefaultHttpDataSource.Factory()

    val mediaSourceFactory = DefaultMediaSourceFactory(context)
        .setDataSourceFactory(dataSourceFactory)

    /**
     * Caps the chosen video tracks at SD size and prefers H.264 when several tracks are available.
     */
    internal val trackSelector = DefaultTrackSelector(context).apply {
        setParameters(
            buildUponParameters()
                .setMaxVideoSizeSd()
                .setPreferredVideoMimeType(MimeTypes.VIDEO_H264) // 优先 H.264
        )
    }

    // 转发播放事件并同步当前视频索引
    private val listener = object : Player.Listener {
        // A single instance is reused so that removeListener in both prepare methods and in
        // release can find it, and so that it is never registered twice.
        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            eventListener?.invoke(player, events)
            currentVideoIndex = player.currentMediaItemIndex
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            currentVideoIndex = exoPlayer.currentMediaItemIndex
        }
    }

    /**
     * Flipped only by toggleFullScreen. The orientation listener and the defaultFullScreen setter
     * read it to decide whether a toggle is needed.
     */
    private var fullScreen: Boolean = false

    /**
     * In full screen, the player view is pinned to all four parent edges. Inline mode clears the
     * top and bottom constraints and leaves start and end as they are. The method also swaps which
     * control rows are visible and requests a fixed orientation.
     */
    fun toggleFullScreen() {
        fullScreen = !fullScreen
        val isTruFullScreen = fullScreen

        // 更新布局参数
        val params = (binding.playerView.layoutParams as ConstraintLayout.LayoutParams).apply {
            if (isTruFullScreen) {
                // 默认全屏时使用填满模式
                if (defaultFullScreen) {
                    // Fill stretching is applied only when full screen was requested through
                    // defaultFullScreen; full screen triggered by the sensor keeps the current
                    // resize mode.
                    binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL // 拉伸填满
                }
                dimensionRatio = null
                // 设置全屏约束
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                dimensionRatio = null
                // back between the toolbar and the forward bar, as the layout places it
                topToTop = ConstraintLayout.LayoutParams.UNSET
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }
        }
        binding.playerView.layoutParams = params

        // 控制UI显示
        binding.ivPlayOrPause.visibility = if (isTruFullScreen) View.GONE else View.VISIBLE
        binding.llLandscape.visibility = if (isTruFullScreen) View.VISIBLE else View.GONE
        binding.llBarForwardController.visibility = if (isTruFullScreen) View.GONE else View.VISIBLE

        // 切换页面方向，不在 Activity 中时到此结束
        val activity = context as? Activity ?: return
        // Locking the orientation does not stop the sensor listener, so turning the device can
        // still toggle the layout back.
        activity.requestedOrientation = if (isTruFullScreen) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // 更新播放状态图标
        val isPlaying = exoPlayer.isPlaying
        binding.ivPlayOrPause.setImageResource(
            if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play_arrow
        )
        binding.btnPlayPause.setImageResource(
            if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play_arrow
        )

        // 通知全屏状态变化
        fullScreenChangeListener?.invoke(fullScreen)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

}
