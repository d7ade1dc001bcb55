/*
 * Each invoke builds a new ExoPlayer from the held player's context, with that player's media
 * source factory and track selector wired in.
 */
package com.ju.wuba.video.browser.baselib.widget

import androidx.media3.exoplayer.ExoPlayer

class ExtractPlayerFactory(private val player: BaseExtractPlayer) : () -> ExoPlayer {
    override fun invoke(): ExoPlayer {
        return ExoPlayer.Builder(player.context)
            .setMediaSourceFactory(player.mediaSourceFactory)
            .setTrackSelector(player.trackSelector)
            .build()
    }
}
