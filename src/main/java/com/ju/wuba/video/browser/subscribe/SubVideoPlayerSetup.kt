/*
 * Builds the subscribe screen's intro video. invoke creates an ExoPlayer on activity.player,
 * attaches it to playerSub, loads one raw-resource clip chosen by isBuyU(), prepares it and
 * registers SubVideoPlayerListener. All state lives on the activity, so this object holds only the
 * activity reference.
 */
package com.ju.wuba.video.browser.subscribe

import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.u.isBuyU
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a suspend function type, so it can be handed on wherever a suspend block taking a
 * CoroutineScope is expected.
 */
class SubVideoPlayerSetup(private val activity: SubscribeNewActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Inside with(activity), player, binding and the contexts given to the builders all belong
        // to the activity.
        with(activity) {
            // Track selection is capped at SD and prefers H.264 video.
            val trackSelector = DefaultTrackSelector(this).apply {
                setParameters(
                    buildUponParameters().setMaxVideoSizeSd()
                        .setPreferredVideoMimeType(MimeTypes.VIDEO_H264)
                )
            }
            // The player is assigned before the binding check, so it exists even when playerSub is
            // null, but is then never prepared.
            player = ExoPlayer.Builder(this).setTrackSelector(trackSelector).build()
            binding?.playerSub?.let { playerSub ->
                playerSub.player = player
                // Repeat-all with a single item loops the intro video endlessly.
                player?.repeatMode = Player.REPEAT_MODE_ALL

                // Buyers get a different intro video
                val videoUri = if (isBuyU()) {
                    // isBuyU() picks between the two raw resources; the URI is built from the
                    // resource id, not a file path.
                    RawResourceDataSource.buildRawResourceUri(R.raw.vv)
                } else {
                    RawResourceDataSource.buildRawResourceUri(R.raw.subscritption)
                }

                // DefaultDataSource reads the raw-resource uris that buildRawResourceUri produces.
                val factory = DefaultDataSource.Factory(this)
                val mediaItem = MediaItem.fromUri(videoUri)
                // A progressive source plays a single media file that has no manifest.
                val mediaSource = ProgressiveMediaSource.Factory(factory).createMediaSource(mediaItem)

                player?.setMediaSource(mediaSource)
                // prepare only loads the media; this code never sets playWhenReady, which
                // ExoPlayer starts as false.
                player?.prepare()
                // The listener is added after prepare(), which runs asynchronously, so the first
                // state change still reaches it.
                player?.addListener(SubVideoPlayerListener(this))
            }
        }
    }
}
