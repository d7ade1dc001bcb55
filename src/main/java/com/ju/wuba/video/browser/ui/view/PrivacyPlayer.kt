/*
 * Wraps a media3 PlayerView in a frame layout that owns an ExoPlayer, a top bar with a title and
 * source tag, a transient HUD card and a bottom sheet of speed and aspect-ratio options. Double
 * taps, long presses, scrubbing and the brightness and volume callbacks all write into the same
 * HUD views, and each one posts hideHudRunnable so the card disappears after a delay. prepare
 * creates the ExoPlayer lazily and reuses it on later calls; release tears it down and clears it,
 * so the next prepare builds a fresh one. playbackSpeed and resizeMode are shared state: prepare
 * and the long-press release apply them, and the options sheet highlights them.
 */
package com.ju.wuba.video.browser.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.TimeBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.DialogPlayerOptionsSheetBinding
import com.ju.wuba.video.browser.databinding.ViewPrivactPlayerBinding
import gesture.SeekCalculator
import app.player.listeners.PlayerDismissListener
import app.player.listeners.PlayerVisibilityListener
import app.player.listeners.RatioOptionClickListener
import app.player.listeners.SpeedOptionClickListener
import gradient.ActionClickListener
import java.util.Formatter
import java.util.Locale

@OptIn(UnstableApi::class)
class PrivacyPlayer : FrameLayout {
    /**
     * Assigned in initViews, which every constructor calls, so it is set before any other method
     * can run.
     */
    private lateinit var binding: ViewPrivactPlayerBinding
    /**
     * Clamps double-tap seek targets through resolveSeekPosition and turns brightness and volume
     * values into bar percentages through toPercent.
     */
    private val seekHelper = SeekCalculator()

    /**
     * By the time a constructor body runs, every property initializer has already run, including
     * scrubListener and listener declared further down. That is why initViews can register them.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * Set by setOnCloseListener; setControlsVisible shows btnBack whenever it is non-null.
     */
    internal var onCloseListener: (() -> Unit)? = null
    /**
     * The getter reads the PlayerView's player, so the backing field only mirrors it, and
     * assigning this property also attaches the player to the view.
     */
    private var player: Player? = null
        get() = binding.playerView.player
        set(value) {
            field = value
            binding.playerView.player = value
        }

    internal var controllerShowListener: (() -> Unit)? = null
    internal var controllerHideListener: (() -> Unit)? = null
    /**
     * Called from onEvents on every player event batch, before the titles are refreshed.
     */
    private var eventListener: ((Player, Player.Events) -> Unit)? = null
    /**
     * The user-chosen speed. prepare applies it, releasing a long press restores it,
     * refreshSpeedLabel prints it, and highlightOptions compares it exactly with the chip values.
     */
    internal var playbackSpeed = 1f
    /**
     * Kept equal to the PlayerView's mode by setResizeMode and read by highlightOptions.
     */
    private var resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
    private var title: CharSequence = ""
    /**
     * Starts from a string resource, and setMetaInfo keeps the previous value when no tag is
     * passed.
     */
    private var sourceTag: CharSequence = context.getString(R.string.tag_default_source)
    /**
     * Consulted only by setOnCloseListener when it decides whether btnBack is visible.
     */
    internal var closeEnabled: Boolean = false
    internal var exoPlayer: ExoPlayer? = null
    /**
     * A single instance, so that removeCallbacks can cancel whichever hide is still pending before
     * a new one is posted.
     */
    private val hideHudRunnable = Runnable { hideHud(this) }
    /**
     * Built on the first showOptionsSheet and reused afterwards; release dismisses it and drops
     * it.
     */
    internal var speedSheet: BottomSheetDialog? = null
    /**
     * The buffer is reused by every formatTime call through timeFormatter, so it has to be emptied
     * before each use.
     */
    private val timeBuilder = StringBuilder()
    private val timeFormatter = Formatter(timeBuilder, Locale.getDefault())

    /**
     * Inflates the layout into this view. It configures the controller so it never shows on its
     * own or hides on touch, and so it times out after 3 s.
     */
    fun initViews() {
        binding = ViewPrivactPlayerBinding.inflate(LayoutInflater.from(context), this, true)
        binding.playerView.apply {
            controllerAutoShow = false
            controllerHideOnTouch = false
            controllerShowTimeoutMs = 3_000
            setControllerVisibilityListener(
                PlayerVisibilityListener(this@PrivacyPlayer, 1)
            )

            // A double tap seeks 10 s back or forward. A long press switches to 2x, and releasing
            // it restores playbackSpeed rather than 1x.
            setPlayerGestureListener(
                onDoubleTap = { direction ->
                    player?.let { current ->
                        // An unknown duration leaves the seek target practically unbounded
                        val duration =
                            current.duration.takeIf { it > 0 } ?: Long.MAX_VALUE / 4
                        // Direction strings other than LEFT and RIGHT are ignored. For example, a
                        // LEFT tap at 5,000 ms asks resolveSeekPosition for 5,000 − 10,000, and
                        // whatever position it returns is both seeked to and shown in the HUD.
                        if (direction == "LEFT") {
                            val from = current.currentPosition
                            val target = seekHelper.resolveSeekPosition(from, duration, -10_000L)
                            current.seekTo(target)
                            showHud(context.getString(R.string.hud_rewind), formatTime(target))
                        } else if (direction == "RIGHT") {
                            val from = current.currentPosition
                            val target = seekHelper.resolveSeekPosition(from, duration, 10_000L)
                            current.seekTo(target)
                            showHud(context.getString(R.string.hud_seek), formatTime(target))
                        }
                    }
                },
                onLongPress = {
                    exoPlayer?.playbackParameters = PlaybackParameters(2.0f)
                    showHud(context.getString(R.string.hud_long_start), null)
                },
                onLongPressRelease = {
                    exoPlayer?.playbackParameters = PlaybackParameters(playbackSpeed)
                }
            )
        }

        binding.btnBack.setOnClickListener(
            ActionClickListener(
                this,
                0
            )
        )
        binding.btnMore.setOnClickListener(
            ActionClickListener(
                this,
                1
            )
        )
        // 标题支持滚动
        getTitleView()?.apply {
            // Selecting a TextView is what lets marquee ellipsizing scroll, if the layout sets it.
            maxLines = 2
            isSelected = true
        }

        // Both lookups tolerate a controller layout without these ids; in that case no click
        // handler is attached.
        binding.playerView.findViewById<TextView>(R.id.t_speed)
            ?.setOnClickListener(
                ActionClickListener(
                    this,
                    2
                )
            )
        binding.playerView.findViewById<TextView>(R.id.t_quality)
            ?.setOnClickListener(
                ActionClickListener(
                    this,
                    3
                )
            )
        (binding.playerView.findViewById<View>(R.id.exo_progress) as? TimeBar)?.addListener(scrubListener)

        // Fills the views from the initial state: the empty title, the default tag, the 1x label
        // and the fit mode (without a HUD), and then hides the top bars.
        refreshTitles()
        refreshSpeedLabel()
        setResizeMode(resizeMode, false)
        setControlsVisible(false)
    }

    fun getTitleView(): TextView? = binding.playerView.findViewById(R.id.exo_title)

    fun pause() {
        exoPlayer?.pause()
    }

    fun play() {
        exoPlayer?.play()
    }

    fun setControllerAutoShow(autoShow: Boolean) {
        binding.playerView.controllerAutoShow = autoShow
    }

    fun setControllerVisibilityListener(
        onVisible: (() -> Unit)? = null,
        onHidden: (() -> Unit)? = null
    ) {
        controllerShowListener = onVisible
        controllerHideListener = onHidden
    }

    fun setEventListener(listener: ((Player, Player.Events) -> Unit)? = null) {
        eventListener = listener
    }

    /**
     * Reuses an existing ExoPlayer and re-attaches it to the view; only a newly built one gets the
     * listener, so repeated calls never add it twice. Either way, repeat mode and speed are
     * reapplied, the playlist is replaced by the single uri, and the player seeks to
     * startPositionMs and starts as soon as it is ready.
     */
    fun prepare(uri: Uri, startPositionMs: Long) {
        val playerInstance = exoPlayer?.also { player = it } ?: ExoPlayer.Builder(context).build().also { instance ->
            instance.addListener(listener)
            instance.repeatMode = Player.REPEAT_MODE_ALL
            instance.playbackParameters = PlaybackParameters(playbackSpeed)
            exoPlayer = instance
            player = instance
        }
        playerInstance.clearMediaItems()
        playerInstance.repeatMode = Player.REPEAT_MODE_ALL
        playerInstance.playbackParameters = PlaybackParameters(playbackSpeed)
        playerInstance.setMediaItem(MediaItem.fromUri(uri))
        playerInstance.prepare()
        playerInstance.seekTo(startPositionMs)
        playerInstance.playWhenReady = true
    }

    /**
     * Cancels the pending HUD hide and closes the sheet, then detaches the listener before
     * releasing the player. Nulling both references makes the next prepare build a new instance
     * and leaves the view without a player.
     */
    fun release() {
        binding.root.removeCallbacks(hideHudRunnable)
        speedSheet?.dismiss()
        speedSheet = null
        exoPlayer?.apply {
            removeListener(listener)
            setVideoSurfaceView(null)
            stop()
            release()
        }
        exoPlayer = null
        player = null
    }

    fun setBrightnessChangeListener(
        startPercent: Float,
        onChange: ((Float) -> Unit)? = null
    ) {
        // Each change shows the HUD with the brightness icon, a bar and a percent label computed
        // by toPercent. The HUD hides 1.2 s after the last change, and the raw value is then
        // forwarded to onChange.
        binding.playerView.setBrightnessChangeListener(startPercent) {pendingValue->
            binding.root.removeCallbacks(hideHudRunnable)
            binding.hudCard.visibility = VISIBLE
            binding.ivHudIcon.visibility = VISIBLE
            binding.ivHudIcon.setImageResource(R.drawable.ic_brightness)
            binding.tvHudTitle.text = context.getString(R.string.hud_brightness)
            binding.tvHudSubtitle.visibility = GONE
            binding.progressHud.visibility = VISIBLE
            binding.tvHudPercent.visibility = VISIBLE
            binding.progressHud.progress = seekHelper.toPercent(pendingValue)
            binding.tvHudPercent.text = "${seekHelper.toPercent(pendingValue)}%"
            binding.root.postDelayed(hideHudRunnable, 1_200L)
            onChange?.invoke(pendingValue)
        }
    }

    fun setVolumeChangeListener(
        startPercent: Float,
        onChange: ((Float,Float) -> Unit)? = null
    ) {
        // Works like the brightness callback with the volume icon; the second value is not shown
        // and is passed to onChange unchanged.
        binding.playerView.setVolumeChangeListener(startPercent,listener=onChange@{ pendingValue, extraValue ->
            binding.root.removeCallbacks(hideHudRunnable)
            binding.hudCard.visibility = VISIBLE
            binding.ivHudIcon.visibility = VISIBLE
            binding.ivHudIcon.setImageResource(R.drawable.ic_volume)
            binding.tvHudTitle.text = context.getString(R.string.hud_volume)
            binding.tvHudSubtitle.visibility = GONE
            binding.progressHud.visibility = VISIBLE
            binding.tvHudPercent.visibility = VISIBLE
            binding.progressHud.progress = seekHelper.toPercent(pendingValue)
            binding.tvHudPercent.text = "${seekHelper.toPercent(pendingValue)}%"
            binding.root.postDelayed(hideHudRunnable, 1_200L)
            onChange?.invoke(pendingValue, extraValue)
        })
    }
    /**
     * Set a listener for the controller close button.
     */
    fun setOnCloseListener(listener: (() -> Unit)?) {
        onCloseListener = listener
        // The back button appears only when a listener exists and closeEnabled is already true, so
        // closeEnabled must be set before this call to have an effect.
        binding.btnBack.visibility = if (listener != null && closeEnabled) VISIBLE else GONE
    }

    fun setMetaInfo(newTitle: CharSequence?, tag: CharSequence? = null) {
        // A null or blank title becomes empty, and a null tag leaves the current sourceTag in
        // place.
        title = if (newTitle.isNullOrBlank()) "" else newTitle
        sourceTag = tag ?: sourceTag
        refreshTitles()
    }

    fun showOptionsSheet() {
        // The dialog is built once and cached in speedSheet; highlightOptions runs only on that
        // first build, so later opens keep whatever chip styling was last applied.
        val dialog = speedSheet ?: BottomSheetDialog(context, R.style.AppBottomSheetDialog).also { instance ->
            val sheetBinding = DialogPlayerOptionsSheetBinding.inflate(LayoutInflater.from(context))
            instance.setContentView(sheetBinding.root)
            instance.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Clears the Material sheet container's background to transparent.
            instance.findViewById<android.view.View>(com.google.android.material.R.id.container)
                ?.setBackgroundResource(android.R.color.transparent)
            instance.setOnDismissListener(
                PlayerDismissListener(
                    this,
                    1
                )
            )

            // Each chip is paired with the value it stands for, and both full lists go to every
            // chip's click listener.
            val speedPairs = listOf(
                sheetBinding.tvSpeed075 to 0.75f,
                sheetBinding.tvSpeed100 to 1.0f,
                sheetBinding.tvSpeed125 to 1.25f,
                sheetBinding.tvSpeed150 to 1.5f,
                sheetBinding.tvSpeed200 to 2.0f
            )
            val ratioPairs = listOf(
                sheetBinding.tvRatioFit to AspectRatioFrameLayout.RESIZE_MODE_FIT,
                sheetBinding.tvRatioFill to AspectRatioFrameLayout.RESIZE_MODE_FILL
            )

            speedPairs.forEach { (view, value) ->
                view.setOnClickListener(
                    SpeedOptionClickListener(
                        this,
                        value,
                        instance,
                        speedPairs,
                        ratioPairs,
                        1
                    )
                )
            }
            ratioPairs.forEach { (view, value) ->
                view.setOnClickListener(
                    RatioOptionClickListener(
                        this,
                        value,
                        instance,
                        speedPairs,
                        ratioPairs,
                        1
                    )
                )
            }

            highlightOptions(speedPairs, ratioPairs, this)
            speedSheet = instance
        }
        dialog.show()
    }

    /**
     * Views are only animated when their visibility actually changes, which avoids restarting the
     * fades. Hiding fades over 180 ms and sets GONE only when the animation ends.
     */
    fun setControlsVisible(visible: Boolean) {
        val barViews = listOf(binding.topScrim, binding.topBar)
        if (visible) {
            barViews.forEach { view ->
                if (view.visibility != VISIBLE) {
                    view.alpha = 0f
                    view.visibility = VISIBLE
                    view.animate().alpha(1f).setDuration(180).start()
                }
            }
            binding.btnBack.visibility = if (onCloseListener != null) VISIBLE else GONE
        } else {
            barViews.forEach { view ->
                if (view.visibility == VISIBLE) {
                    view.animate()
                        .alpha(0f)
                        .setDuration(180)
                        .withEndAction { view.visibility = GONE }
                        .start()
                }
            }
        }
    }

    /**
     * Runs after every player event batch, so the top-bar title and the controller title always
     * show the stored values.
     */
    fun refreshTitles() {
        binding.tvTopTitle.text = title
        binding.tvSourceTag.text = sourceTag
        getTitleView()?.text = title
    }

    fun refreshSpeedLabel() {
        binding.playerView.findViewById<TextView>(R.id.t_speed)?.let { speedView ->
            val text = String.format(Locale.getDefault(), "%.2fx", playbackSpeed).replace(".00", ".0")
            speedView.text = text
        }
    }

    /**
     * Any mode other than FILL is labelled as fit in the HUD.
     */
    fun setResizeMode(mode: Int, showHud: Boolean) {
        resizeMode = mode
        binding.playerView.resizeMode = mode
        if (showHud) {
            val label = if (mode == AspectRatioFrameLayout.RESIZE_MODE_FILL) {
                R.string.hud_ratio_fill
            } else {
                R.string.hud_ratio_fit
            }
            showHud(context.getString(label), null)
        }
    }

    /**
     * The text-only HUD: it hides the icon, bar and percent views, which the brightness and volume
     * callbacks turn on, and hides the subtitle when it is null or blank.
     */
    fun showHud(title: CharSequence, subtitle: CharSequence?) {
        binding.root.removeCallbacks(hideHudRunnable)
        binding.hudCard.visibility = VISIBLE
        binding.ivHudIcon.visibility = GONE
        binding.tvHudTitle.text = title
        binding.tvHudSubtitle.visibility = if (subtitle.isNullOrBlank()) GONE else VISIBLE
        binding.tvHudSubtitle.text = subtitle
        binding.progressHud.visibility = GONE
        binding.tvHudPercent.visibility = GONE
        binding.root.postDelayed(hideHudRunnable, 1_200L)
    }

    /**
     * For example, 75,000 ms formats as "01:15".
     */
    fun formatTime(ms: Long): String {
        timeBuilder.setLength(0)
        return Util.getStringForTime(timeBuilder, timeFormatter, ms)
    }

    private val scrubListener = object : TimeBar.OnScrubListener {
        override fun onScrubMove(timeBar: TimeBar, position: Long) {
            showHud(context.getString(R.string.hud_seek), formatTime(position))
        }

        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            // A timeout of 0 keeps the controller from hiding on its own while the user drags.
            binding.playerView.setControllerShowTimeoutMs(0)
            binding.playerView.findViewById<android.view.View>(R.id.exo_progress)
                ?.scaleY = 1.5f
            showHud(context.getString(R.string.hud_seek), formatTime(position))
        }

        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            // Restores the 3 s timeout and normal scale, then shortens the HUD's remaining life to
            // 900 ms after the drag ends.
            binding.playerView.setControllerShowTimeoutMs(3_000)
            binding.playerView.findViewById<android.view.View>(R.id.exo_progress)
                ?.scaleY = 1f
            binding.root.removeCallbacks(hideHudRunnable)
            binding.root.postDelayed(hideHudRunnable, 900L)
        }
    }

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            eventListener?.invoke(player, events)
            refreshTitles()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * A chip counts as selected only on an exact match. This works because playbackSpeed takes
         * the same float literals as the chip values, so 1.25f matches tvSpeed125. Being in the
         * companion, it can read the private resizeMode.
         */
        fun highlightOptions(
            speedOptions: List<Pair<TextView, Float>>,
            ratioOptions: List<Pair<TextView, Int>>,
            player: PrivacyPlayer
        ) {
            speedOptions.forEach { (view, value) ->
                val isSelected = value == player.playbackSpeed
                view.setBackgroundResource(if (isSelected) R.drawable.bg_player_chip_active else R.drawable.bg_player_chip)
                view.setTextColor(
                    player.resources.getColor(
                        if (isSelected) android.R.color.black else R.color.privact_text_primary,
                        null
                    )
                )
            }
            ratioOptions.forEach { (view, value) ->
                val isSelected = value == player.resizeMode
                view.setBackgroundResource(if (isSelected) R.drawable.bg_player_chip_active else R.drawable.bg_player_chip)
                view.setTextColor(
                    player.resources.getColor(
                        if (isSelected) android.R.color.black else R.color.privact_text_primary,
                        null
                    )
                )
            }
        }

        /**
         * Hides only the card and leaves its inner views as they were, since every show path sets
         * them again.
         */
        fun hideHud(player: PrivacyPlayer) {
            player.binding.hudCard.visibility = View.GONE
        }
    }
}
