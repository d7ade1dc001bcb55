/*
 * Shows a tutorial dialog that plays a fixed list of raw video clips one after another in an
 * ExoPlayer and reports show and button-click events with the entrance passed at creation. build
 * fills the clip list, sends the show event and then sets up the player and the buttons. Each clip
 * that ends triggers playback of the next one, so the clips loop in order until the view is
 * destroyed. The player is created per view and released in onDestroyView, so it never outlives
 * the dialog's view.
 */
package com.ju.wuba.video.browser.ui.dialog

import android.os.Bundle
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.analytics.ThinkingTracker
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.DialogPlayerTurialBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount

@DialogDimAmount(dimAmount = 0.7f)
class PlayerTurialDialog : SimpleDialogFragment<DialogPlayerTurialBinding>() {

    /**
     * Falls back to an empty string when the dialog was built without newInstance, so every
     * analytics event still carries an entrance value.
     */
    private val entrance: String by lazy { arguments?.getString("entrance") ?: "" }
    private var player: ExoPlayer? = null
    private var videoResIds: List<Int> = emptyList()
    /**
     * Always holds the position of the clip to play next, not the one currently playing.
     */
    private var index = 0
    /**
     * Only the confirm button invokes this, before dismissing; close and cancel dismiss without
     * calling it.
     */
    var onCompleteTurial: (() -> Unit)? = null

    override fun build(savedInstanceState: Bundle?) = onView {
        videoResIds = listOf(
            R.raw.player_xiuxi,
            R.raw.player_menluo,
            R.raw.player_xiaoyang
        )

        ThinkingTracker.uploadEvent(
            "tutorial_pop_show ",
            mapOf(
                "entrance" to entrance
            )
        )

        initPlayer()
        initClickListeners()
    }

    private fun initPlayer() {
        // Without clips no player is created, so later player calls become no-ops through the null
        // player.
        if (videoResIds.isEmpty()) return

        // Caps video at SD size and prefers H.264 when choosing the track for the bundled clips.
        val trackSelector = DefaultTrackSelector(requireContext()).apply {
            setParameters(
                buildUponParameters()
                    .setMaxVideoSizeSd()
                    .setPreferredVideoMimeType(MimeTypes.VIDEO_H264)
            )
        }

        player = ExoPlayer.Builder(requireContext())
            .setTrackSelector(trackSelector)
            .build()
            .also {
                // Repeat is off so each clip reaches STATE_ENDED; with a repeat mode the player
                // would loop one item itself and the listener below would never advance.
                it.repeatMode = Player.REPEAT_MODE_OFF
            }

        // Binds the new player to the layout's player view so the clips are rendered on screen.
        binding?.playerTurial?.apply {
            player = this@PlayerTurialDialog.player
        }

        playCurrentVideo()

        // Move on to the next clip whenever the current one finishes
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) {
                    playCurrentVideo()
                }
            }
        })
    }

    private fun initClickListeners() {
        binding?.ivClose?.setOnClickListener {
            ThinkingTracker.uploadEvent(
                "tutorial_pop_btn_click",
                mapOf(
                    "entrance" to entrance,
                    "btn_content" to "close"
                )
            )
            dismiss()
        }

        binding?.tvCancel?.setOnClickListener {
            ThinkingTracker.uploadEvent(
                "tutorial_pop_btn_click",
                mapOf(
                    "entrance" to entrance,
                    "btn_content" to "cancel"
                )
            )
            dismiss()
        }

        binding?.tvConfirm?.setOnClickListener {
            ThinkingTracker.uploadEvent(
                "tutorial_pop_btn_click",
                mapOf(
                    "entrance" to entrance,
                    "btn_content" to "confirm"
                )
            )

            onCompleteTurial?.invoke()
            dismiss()
        }
    }

    @OptIn(UnstableApi::class)
    private fun playCurrentVideo() {
        if (videoResIds.isEmpty()) return

        // Builds a raw-resource URI for the clip at index, so the clip is read from the app's own
        // resources.
        val videoUri = RawResourceDataSource.buildRawResourceUri(videoResIds[index])
        player?.apply {
            setMediaItem(MediaItem.fromUri(videoUri))
            prepare()
            play()
        }
        // Moves to the next clip and wraps: with three clips index goes 0, 1, 2, then back to 0.
        index = (index + 1) % videoResIds.size
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases decoders and resources with the view; clearing the field makes later
        // playCurrentVideo calls do nothing.
        player?.release()
        player = null
    }

    companion object {
        /**
         * The entrance is stored in the arguments bundle so the fragment can read it again after
         * it is recreated.
         */
        fun newInstance(entrance: String) = PlayerTurialDialog().apply {
            arguments = Bundle().apply {
                putString("entrance", entrance)
            }
        }
    }
}
