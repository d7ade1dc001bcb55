/*
 * Each invoke builds a new ExoPlayer from the held player's context and its track selector.
 */
package com.ju.wuba.video.browser.baselib.widget

import androidx.media3.exoplayer.ExoPlayer

class ConversionPlayerFactory(private val player: BaseConversionPlayer) : () -> ExoPlayer {
    override fun invoke(): ExoPlayer {
        return ExoPlayer.Builder(player.context)
            .setTrackSelector(player.trackSelector)
            .build()
    }
}
