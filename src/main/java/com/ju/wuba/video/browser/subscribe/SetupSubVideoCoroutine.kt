/*
 * Builds an ExoPlayer, attaches it to the activity's sub player view, and loads the given local
 * file as a looping progressive source with a playback listener. The player is assigned to the
 * activity before the view check, so a missing view leaves a built but unprepared player.
 */
package com.ju.wuba.video.browser.subscribe

import android.net.Uri

import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SubscribeSecondActivity.setupSubVideo(file: File) {
    val trackSelector = DefaultTrackSelector(this)

    // Caps selected video at SD resolution and prefers H.264 tracks.
    trackSelector.setParameters(
        trackSelector.buildUponParameters()
            .setMaxVideoSizeSd()
            .setPreferredVideoMimeType(MimeTypes.VIDEO_H264)
    )
    player = ExoPlayer
        .Builder(this)
        .setTrackSelector(trackSelector)
        .build()

    // Without a player view there is nothing to set up
    val playerSub = binding?.playerSub ?: return
    playerSub.player = player
    player?.repeatMode = Player.REPEAT_MODE_ALL

    // 创建媒体项并指定本地视频文件
    val mediaItem = MediaItem.fromUri(Uri.fromFile(file))

    val dataSourceFactory = DefaultDataSource.Factory(this)
    val mediaSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
        .createMediaSource(mediaItem)

    player?.setMediaSource(mediaSource)
    player?.addListener(SecondSubVideoPlayerListener(this))
    // Only prepare is switched to the main dispatcher; everything above runs on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) {
        player?.prepare()
    }
}
