/*
 * Wraps a Media3 PlayerView and one lazily created ExoPlayer in a FrameLayout that adds its own
 * top bar, a centred HUD card and a bottom sheet for speed and aspect options. Callers set meta
 * info and listeners, then call prepare or preparePlaylist. Both go through ensurePlayer to create
 * or reuse the ExoPlayer and bind it to the view, and release tears it down again. Side gestures,
 * long press, brightness, volume and time-bar scrubbing all end in showHud or showProgressHud,
 * which share one hide runnable. playbackSpeed and resizeMode are the shared state read by the
 * speed label, the option highlights, the long-press restore and every prepare call.
 */
package com.ju.wuba.video.browser.playlist.view

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.media3.ui.TimeBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ju.wuba.video.browser.playlist.R
import com.ju.wuba.video.browser.playlist.databinding.PlayListDialogPlayerOptionsSheetBinding
import com.ju.wuba.video.browser.playlist.databinding.PlayListViewVideoPlayerBinding
import gesture.SeekCalculator
import java.util.Formatter
import java.util.Locale

/**
 * 隐私模式播放控件。
 *
 * 自定义控制栏样式与显示逻辑，统一处理倍速、比例切换、引擎事件转发。
 */
@OptIn(UnstableApi::class)
class PrivacyPlayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Compared against the player's duration in the side-gesture handler, so only a positive
         * duration counts as known.
         */
        const val ZERO = 0
    }

    /**
     * Assigned in initViews, which runs from init. Every later member touches it, so nothing may
     * read it from a property initializer.
     */
    private lateinit var binding: PlayListViewVideoPlayerBinding
    // 读取的是界面当前绑定的播放器，写入时同时绑定到界面
    private var player: Player? = null
        get() = binding.playerView.player
        set(value) {
            field = value
            binding.playerView.player = value
        }
    /**
     * The single engine instance, created by ensurePlayer and cleared by release. pause, play, the
     * skip methods and the speed changes act on it, and do nothing while it is null.
     */
    internal var exoPlayer: ExoPlayer? = null
    internal var onCloseListener: (() -> Unit)? = null
    private var controllerVisibilityListener: (() -> Unit)? = null
    private var controllerHiddenListener: (() -> Unit)? = null
    /**
     * Read-only access to the controller show and hide callbacks set through
     * setControllerVisibilityListener.
     */
    internal val showListener get() = controllerVisibilityListener
    internal val hideListener get() = controllerHiddenListener
    private var eventListener: ((Player, Player.Events) -> Unit)? = null
    /**
     * setOnCloseListener shows the back button only when a close listener is given and this flag
     * is already true, so set the flag first.
     */
    internal var closeButtonEnabled: Boolean = false
    private var resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FIT
    internal var speedDialog: BottomSheetDialog? = null
    /**
     * Mirrors the engine's current item index. It is refreshed on every player event batch, after
     * playNext and playPrevious, and set directly by preparePlaylist.
     */
    var currentVideoIndex = 0
        private set
    /**
     * Turns brightness and volume into the percent shown on the HUD, and computes side-gesture
     * seek targets.
     */
    private val seekCalculator = SeekCalculator()
    private val formatBuilder = StringBuilder()
    /**
     * Writes into formatBuilder, so the two must stay paired for formatTime.
     */
    private val formatter = Formatter(formatBuilder, Locale.getDefault())
    /**
     * The user-chosen rate. The long-press boost to 2.0 never changes it, so onGestureEnd can
     * restore it. Each prepare call also applies it.
     */
    internal var playbackSpeed: Float = 1f
    private var title: CharSequence = ""
    private var sourceTag: CharSequence = context.getString(R.string.play_list_player_empty_source_tag)
    /**
     * Filled only by preparePlaylist. playPrevious uses its size to wrap to the last item, and
     * release empties it.
     */
    private var playlist = emptyList<MediaItem>()
    /**
     * One shared instance, so removeCallbacks on it cancels any pending hide no matter which HUD
     * path posted it.
     */
    private val hudHideRunnable = HudHideRunnable()
    //进度条拖动的监听
    private val scrubListener = object : TimeBar.OnScrubListener {
        override fun onScrubMove(timeBar: TimeBar, position: Long) {
            //移动中，居中显示“快进”字样和拖动位置
            showHud(context.getString(R.string.play_list_player_speed_fast_forward), formatTime(position))
        }

        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            // Keeps the controller from auto-hiding while the user drags. onScrubStop restores the
            // same 3000 ms that initViews sets.
            binding.playerView.controllerShowTimeoutMs = 0
            //进度条放大50%
            binding.playerView.findViewById<View>(androidx.media3.ui.R.id.exo_progress)?.scaleY = 1.5f
            //开始拖动时，居中显示“快进”字样和拖动位置
            showHud(context.getString(R.string.play_list_player_speed_fast_forward), formatTime(position))
        }

        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            // Restores the auto-hide delay and shrinks the bar back. The HUD then lingers for 900
            // ms, shorter than the 1200 ms used by the show methods.
            binding.playerView.controllerShowTimeoutMs = 3000
            binding.playerView.findViewById<View>(androidx.media3.ui.R.id.exo_progress)?.scaleY = 1.0f
            //结束时，延迟隐藏提示
            binding.root.removeCallbacks(hudHideRunnable)
            binding.root.postDelayed(hudHideRunnable, 900)
        }
    }
    private val playerListener = object : Player.Listener {
        //播放状态监听
        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            // The index is updated before the external listener runs, so eventListener already
            // sees the new currentVideoIndex.
            currentVideoIndex = player.currentMediaItemIndex
            eventListener?.invoke(player, events)
            updateTitles()
        }
    }

    init {
        initViews()
    }

    /**
     * Each brightness change reported by the view shows the brightness HUD with its percent, then
     * forwards the raw value to callback.
     */
    fun setBrightnessChangeListener(startBrightness: Float, callback: ((Float) -> Unit)? = null) {
        binding.playerView.setBrightnessChangeListener(startBrightness) { brightness ->
            val title = context.getString(R.string.play_list_player_hud_brightness)
            showProgressHud(
                R.drawable.play_list_selector_play_control_icon_brightness,
                title,
                seekCalculator.toPercent(brightness)
            )
            callback?.invoke(brightness)
        }
    }

    fun setControllerAutoShow(show: Boolean) {
        binding.playerView.controllerAutoShow = show
    }

    /**
     * Either callback may be null. PlayerVisibilityListener invokes them after the top bar has
     * been shown or hidden.
     */
    fun setControllerVisibilityListener(onShow: (() -> Unit)? = null, onHidden: (() -> Unit)? = null) {
        controllerVisibilityListener = onShow
        controllerHiddenListener = onHidden
    }

    //设置隐私播放 Listener
    fun setEventListener(listener: ((Player, Player.Events) -> Unit)? = null) {
        eventListener = listener
    }

    //设置播放时标题和描述
    fun setMetaInfo(videoTitle: CharSequence?, sourceTagValue: CharSequence? = null) {
        // A null or blank title becomes empty. A null sourceTagValue keeps the previous tag, which
        // starts as the empty-source string resource.
        title = videoTitle?.takeIf { it.isNotBlank() } ?: ""
        sourceTag = sourceTagValue ?: sourceTag
        updateTitles()
    }

    //设置退出 Listener
    fun setOnCloseListener(listener: (() -> Unit)?) {
        onCloseListener = listener
        // Passing null hides the back button. A non-null listener shows it only if
        // closeButtonEnabled is already true.
        binding.btnBack.visibility = if (listener != null && closeButtonEnabled) VISIBLE else GONE
    }

    /**
     * Like the brightness hook, but the percent is shown for the volume, and both the volume and
     * its maximum are forwarded.
     */
    fun setVolumeChangeListener(startVolume: Float, callback: ((Float, Float) -> Unit)? = null) {
        binding.playerView.setVolumeChangeListener(startVolume) { volume, maxVolume ->
            val title = context.getString(R.string.play_list_player_hud_volume)
            showProgressHud(
                R.drawable.play_list_selector_play_control_icon_volume,
                title,
                seekCalculator.toPercent(volume)
            )
            callback?.invoke(volume, maxVolume)
        }
    }

    /**
     * Cancels any pending hide before showing, then posts a fresh 1200 ms hide. Repeated slider
     * changes keep the card on screen until input stops. It hides the subtitle, which showHud uses
     * instead.
     */
    private fun showProgressHud(iconRes: Int, title: CharSequence, percent: Int) {
        binding.root.removeCallbacks(hudHideRunnable)
        binding.hudCard.visibility = VISIBLE
        binding.ivHudIcon.visibility = VISIBLE
        binding.ivHudIcon.setImageResource(iconRes)
        binding.tvHudTitle.text = title
        binding.tvHudSubtitle.visibility = GONE
        binding.progressHud.visibility = VISIBLE
        binding.tvHudPercent.visibility = VISIBLE
        binding.progressHud.progress = percent
        binding.tvHudPercent.text = "$percent%"
        binding.root.postDelayed(hudHideRunnable, 1200)
    }

    /**
     * Stores the mode for the option highlights and applies it to the view. Any mode other than
     * FILL gets the "fit" label in the HUD.
     */
    internal fun applyResizeMode(mode: Int, showToast: Boolean) {
        resizeMode = mode
        binding.playerView.resizeMode = mode
        if (showToast) {
            val label = if (mode == AspectRatioFrameLayout.RESIZE_MODE_FILL) {
                context.getString(R.string.play_list_player_ratio_fill)
            } else {
                context.getString(R.string.play_list_player_ratio_fit)
            }
            showHud(label, null)
        }
    }

    /**
     * When an engine already exists, it is only rebound to the view, so the listener is added
     * exactly once, at creation. A new engine loops all items and starts at the current
     * playbackSpeed.
     */
    private fun ensurePlayer(): ExoPlayer {
        exoPlayer?.let {
            player = it
            return it
        }
        val newPlayer = ExoPlayer.Builder(context).build()
        newPlayer.addListener(playerListener)
        newPlayer.repeatMode = Player.REPEAT_MODE_ALL
        newPlayer.playbackParameters = androidx.media3.common.PlaybackParameters(playbackSpeed)
        exoPlayer = newPlayer
        player = newPlayer
        return newPlayer
    }

    /**
     * The builder is shared across calls, so it is cleared first. For example, 75000 ms formats as
     * 1:15.
     */
    private fun formatTime(positionMs: Long): String {
        formatBuilder.setLength(0)
        return Util.getStringForTime(formatBuilder, formatter, positionMs)
    }

    /**
     * Inflates the binding before anything else, because every step below and every member reads
     * it. It then wires the custom time bar, the gesture hooks and the click targets, and ends by
     * syncing the labels and hiding the top bar.
     */
    private fun initViews() {
        binding = PlayListViewVideoPlayerBinding.inflate(LayoutInflater.from(context), this, true)

        // The layout must supply a PrivacyTimeBar under this id. Otherwise the non-null assertion
        // throws during construction.
        binding.playerView.findViewById<PrivacyTimeBar>(androidx.media3.ui.R.id.exo_progress)!!.apply {
            val buffedColor = ContextCompat.getColor(context, R.color.play_list_player_seek_buffed)
            val playedColor = ContextCompat.getColor(context, R.color.play_list_player_seek_played)
            setPlayedGradient(buffedColor, playedColor)
            addListener(scrubListener)
        }
        binding.playerView.apply {
            // The controller is not shown automatically and does not hide on touch. Visibility
            // changes go through PlayerVisibilityListener, which drives the top bar.
            this.setControllerAutoShow(false)
            setControllerHideOnTouch(false)
            controllerShowTimeoutMs = 3000
            setControllerVisibilityListener(PlayerVisibilityListener())
            setPlayerGestureListener(
                listener = { side ->
                    // 实现左右快进
                    player?.let { p ->
                        val duration = p.duration
                        // An unknown duration (zero or negative) is replaced by a very large cap,
                        // so the forward jump is not bounded by a meaningless length.
                        val maxDuration = if (duration > ZERO) duration else 2305843009213693951L
                        when (side) {
                            "LEFT" -> {
                                // Asks the calculator for a target 10 s before the current
                                // position within the cap, seeks there, and shows the target time.
                                // For example, from 25 000 ms the delta is -10 000.
                                val target = seekCalculator.resolveSeekPosition(p.currentPosition, maxDuration, -10_000L)
                                p.seekTo(target)
                                val tip = context.getString(R.string.play_list_player_speed_back)
                                showHud(tip, formatTime(target))
                            }

                            "RIGHT" -> {
                                // Mirror of the left side with +10 000 ms.
                                val target = seekCalculator.resolveSeekPosition(p.currentPosition, maxDuration, 10_000L)
                                p.seekTo(target)
                                val tip = context.getString(R.string.play_list_player_speed_fast_forward)
                                showHud(tip, formatTime(target))
                            }
                        }
                    }
                },
                //实现长按倍速播放
                onLongPress = {
                    exoPlayer?.playbackParameters = androidx.media3.common.PlaybackParameters(2.0f)
                    showHud(context.getString(R.string.play_list_player_hud_speed_2), null)
                },
                //长按后恢复倍速
                onGestureEnd = {
                    exoPlayer?.playbackParameters = androidx.media3.common.PlaybackParameters(playbackSpeed)
                })
        }

        // One PlayerClickListener class dispatches by view id for all four buttons.
        binding.btnBack.apply { setOnClickListener(PlayerClickListener()) }
        binding.btnMore.apply { setOnClickListener(PlayerClickListener()) }

        // bottom bar
        binding.playerView.findViewById<TextView?>(R.id.exo_speed)?.apply { setOnClickListener(PlayerClickListener()) }
        // These controls are looked up with a nullable type, so a controller layout without them
        // is simply skipped.
        binding.playerView.findViewById<TextView?>(R.id.exo_forward)?.apply { setOnClickListener(PlayerClickListener()) }

        updateTitles()
        updateSpeedLabel()
        // Pushes the default FIT mode to the view without showing a HUD.
        applyResizeMode(resizeMode, false)
        setControlsVisible(false)
    }

    /**
     * Text-only HUD: it hides the icon, bar and percent that showProgressHud uses. A null or blank
     * subtitle hides the subtitle line.
     */
    internal fun showHud(title: CharSequence, subtitle: CharSequence?) {
        binding.root.removeCallbacks(hudHideRunnable)
        binding.hudCard.visibility = VISIBLE
        binding.ivHudIcon.visibility = GONE
        binding.tvHudTitle.text = title
        binding.tvHudSubtitle.visibility = if (subtitle.isNullOrBlank()) GONE else VISIBLE
        binding.tvHudSubtitle.text = subtitle
        binding.progressHud.visibility = GONE
        binding.tvHudPercent.visibility = GONE
        // Restarting the 1200 ms timer means rapid repeated seeks keep the card visible until 1.2
        // s after the last one.
        binding.root.postDelayed(hudHideRunnable, 1200)
    }

    internal fun showSpeedDialog() {
        // The sheet is built once and cached. Later calls only show it again, until release clears
        // the cache.
        val dialog = speedDialog ?: run {
            BottomSheetDialog(context, R.style.Play_List_BottomSheetDialog).also { dialog ->
                val sheet = PlayListDialogPlayerOptionsSheetBinding.inflate(LayoutInflater.from(context))
                dialog.setContentView(sheet.root)
                // Opens fully expanded, with the sheet container made transparent so the layout's
                // own background shows.
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                dialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(
                    android.R.color.transparent
                )
                dialog.setOnDismissListener(PlayerDismissListener())

                // Each option view is paired with the exact value it sets. Those values become
                // playbackSpeed or resizeMode, so the equality checks in updateOptionHighlights
                // match them exactly.
                val speedMap = listOf(
                    sheet.tvSpeed075 to 0.75f,
                    sheet.tvSpeed100 to 1.0f,
                    sheet.tvSpeed125 to 1.25f,
                    sheet.tvSpeed150 to 1.5f,
                    sheet.tvSpeed200 to 2.0f
                )
                val ratioMap = listOf(
                    sheet.tvRatioFit to AspectRatioFrameLayout.RESIZE_MODE_FIT,
                    sheet.tvRatioFill to AspectRatioFrameLayout.RESIZE_MODE_FILL
                )

                speedMap.forEach { (view, value) ->
                    view.setOnClickListener(SpeedOptionClickListener(dialog = dialog, speed = value, speedMap = speedMap, ratioMap = ratioMap))
                }

                ratioMap.forEach { (view, mode) ->
                    view.setOnClickListener(RatioOptionClickListener(dialog = dialog, mode = mode, speedMap = speedMap, ratioMap = ratioMap))
                }

                // Marks the current speed and ratio once at build time. After that, the option
                // click listeners keep the marks in sync.
                updateOptionHighlights(speedMap, ratioMap)
                speedDialog = dialog
            }
        }
        dialog.show()
    }

    /**
     * Fades in only views that are not yet visible, starting from alpha 0. On hide, views are set
     * to GONE only after the 180 ms fade ends.
     */
    internal fun setControlsVisible(visible: Boolean) {
        val views = listOf(binding.topScrim, binding.topBar)
        if (visible) {
            views.forEach { v ->
                if (v.visibility != VISIBLE) {
                    v.alpha = 0f
                    v.visibility = VISIBLE
                    v.animate().alpha(1f).setDuration(180).start()
                }
            }
            // When shown, the back button follows only whether a close listener is set.
            binding.btnBack.visibility = if (onCloseListener != null) VISIBLE else GONE
        } else {
            views.forEach { v ->
                if (v.visibility == VISIBLE) {
                    v.animate().alpha(0f).setDuration(180).withEndAction {
                        v.visibility = GONE
                    }.start()
                }
            }
        }
    }

    private fun updateTitles() {
        binding.tvTopTitle.text = title
        binding.tvSourceTag.text = sourceTag
        binding.playerView.findViewById<TextView?>(R.id.exo_title)?.text = title
    }

    /**
     * Formats the speed with two decimals, then turns ".00" into ".0". For example, 1.0 becomes
     * "1.00x" and then "1.0x", while 1.5 stays "1.50x".
     */
    internal fun updateSpeedLabel() {
        binding.playerView.findViewById<TextView?>(R.id.exo_speed)?.let { tv ->
            val raw = String.format(Locale.getDefault(), "%.2fx", playbackSpeed)
            tv.text = raw.replace(".00", ".0")
        }
    }

    /**
     * An option is drawn white with black text when its value equals the current playbackSpeed or
     * resizeMode. All other options are drawn dark.
     */
    internal fun updateOptionHighlights(speedMap: List<Pair<TextView, Float>>, ratioMap: List<Pair<TextView, Int>>) {
        speedMap.forEach { (view, value) ->
            val selected = value == playbackSpeed
            view.setBackgroundResource(if (selected) R.drawable.play_list_bg_player_option_white else R.drawable.play_list_bg_player_option_black)
            view.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (selected) android.R.color.black else R.color.play_list_player_option_text_color
                )
            )
        }
        ratioMap.forEach { (view, mode) ->
            val selected = mode == resizeMode
            view.setBackgroundResource(if (selected) R.drawable.play_list_bg_player_option_white else R.drawable.play_list_bg_player_option_black)
            view.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (selected) android.R.color.black else R.color.play_list_player_option_text_color
                )
            )
        }
    }

    fun pause() {
        exoPlayer?.pause()
    }

    fun play() {
        exoPlayer?.play()
    }

    /**
     * At the last item it wraps to the first item at position 0. The index is read back right
     * after the seek.
     */
    fun playNext() {
        val player = exoPlayer ?: return
        if (player.hasNextMediaItem()) player.seekToNextMediaItem() else {
            // 已到末尾，回到首段
            player.seekTo(0, 0)
        }
        currentVideoIndex = player.currentMediaItemIndex
    }

    fun playPrevious() {
        val player = exoPlayer ?: return
        if (player.hasPreviousMediaItem()) player.seekToPreviousMediaItem() else {
            // 已到第一段，回到末尾
            if (playlist.isNotEmpty()) player.seekTo(playlist.size - 1, 0)
        }
        currentVideoIndex = player.currentMediaItemIndex
    }

    /**
     * Replaces any queue with a single URI. The seek to positionMs comes after prepare, and
     * playback starts once ready.
     */
    fun prepare(uri: Uri, positionMs: Long) {
        val p = ensurePlayer()
        p.clearMediaItems()
        p.repeatMode = Player.REPEAT_MODE_ALL
        p.playbackParameters = androidx.media3.common.PlaybackParameters(playbackSpeed)
        p.setMediaItem(MediaItem.fromUri(uri))
        p.prepare()
        p.seekTo(positionMs)
        p.playWhenReady = true
    }

    /**
     * An empty list is ignored, so the current playback keeps running. The list is kept for
     * playPrevious's wrap-around, and playback starts at startIndex and startPositionMs.
     */
    fun preparePlaylist(uris: List<Uri>, startIndex: Int = 0, startPositionMs: Long = 0L) {
        if (uris.isEmpty()) return
        val p = ensurePlayer()
        playlist = uris.map { uri -> MediaItem.fromUri(uri) }
        currentVideoIndex = startIndex
        p.repeatMode = Player.REPEAT_MODE_ALL
        p.playbackParameters = androidx.media3.common.PlaybackParameters(playbackSpeed)
        p.setMediaItems(playlist, startIndex, startPositionMs)
        p.prepare()
        p.playWhenReady = true
    }

    //释放实例
    fun release() {
        // Cancels the pending HUD hide and drops the cached sheet, so showSpeedDialog builds a new
        // one next time.
        binding.root.removeCallbacks(hudHideRunnable)
        speedDialog?.dismiss()
        speedDialog = null
        exoPlayer?.let { p ->
            p.removeListener(playerListener)
            p.setVideoSurfaceView(null)
            p.stop()
            p.release()
        }
        exoPlayer = null
        // Goes through the setter, which also detaches the engine from the PlayerView.
        player = null
        playlist = emptyList()
    }

    private inner class PlayerClickListener : OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.btn_back -> onCloseListener?.invoke()
                R.id.btn_more -> {}
                R.id.exo_speed -> showSpeedDialog()
                R.id.exo_forward -> playNext()
            }
        }
    }

    private class PlayerDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(d: DialogInterface?) {
        }
    }

    /**
     * Sets playbackSpeed and applies it to the engine, then refreshes the label and highlights
     * before closing the sheet.
     */
    private inner class SpeedOptionClickListener(
        private val dialog: BottomSheetDialog,
        private val speed: Float,
        private val speedMap: List<Pair<TextView, Float>>,
        private val ratioMap: List<Pair<TextView, Int>>
    ) : OnClickListener {
        override fun onClick(v: View?) {
            playbackSpeed = speed
            exoPlayer?.playbackParameters = androidx.media3.common.PlaybackParameters(playbackSpeed)
            updateSpeedLabel()
            updateOptionHighlights(speedMap, ratioMap)
            dialog.dismiss()
        }
    }

    /**
     * Applies the mode with a HUD label, refreshes the highlights, and closes the sheet.
     */
    private inner class RatioOptionClickListener(
        private val dialog: BottomSheetDialog,
        private val mode: Int,
        private val speedMap: List<Pair<TextView, Float>>,
        private val ratioMap: List<Pair<TextView, Int>>
    ) : OnClickListener {
        override fun onClick(v: View?) {
            applyResizeMode(mode, true)
            updateOptionHighlights(speedMap, ratioMap)
            dialog.dismiss()
        }
    }

    /**
     * Posted with different delays: 1200 ms from the show methods and 900 ms after scrubbing
     * stops.
     */
    private inner class HudHideRunnable : Runnable {
        override fun run() {
            hideHud()
        }
    }

    private fun hideHud() {
        binding.hudCard.visibility = GONE
    }

    /**
     * Links controller visibility to the top bar first, then to the show or hide callback.
     */
    private inner class PlayerVisibilityListener : PlayerView.ControllerVisibilityListener {
        override fun onVisibilityChanged(visibility: Int) {
            val visible = visibility == VISIBLE
            setControlsVisible(visible)
            if (visible) {
                controllerVisibilityListener?.invoke()
            } else {
                controllerHiddenListener?.invoke()
            }
        }
    }
}
