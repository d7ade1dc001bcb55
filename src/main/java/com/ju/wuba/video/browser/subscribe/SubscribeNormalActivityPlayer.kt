/*
 * Plays a local video file on a loop in SubscribeNormalActivity. A track selector that caps
 * resolution at SD and prefers H.264 goes into a new player, which is then attached to the
 * binding's view and given a progressive source for the file. A state listener is added before
 * PreparePlayerAction runs on the main dispatcher.
 */
package com.ju.wuba.video.browser.subscribe

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SubscribeNormalActivity.playSubVideo(videoFile:File) {
    // 创建 DefaultTrackSelector 并设置参数
    val trackSelector = DefaultTrackSelector(this).apply {
        setParameters(buildUponParameters()
            .setMaxVideoSizeSd() // 限制最大可选分辨率为标清
            .setPreferredVideoMimeType(MimeTypes.VIDEO_H264)) // 优先选择H.264格式
    }
    player = ExoPlayer.Builder(this)
        .setTrackSelector(trackSelector)
        .build()
    // ------------------------------------------------------------------
    // 设置播放器逻辑
    // ------------------------------------------------------------------
    val playerSub = binding?.playerSub ?: return
    playerSub.player = player

    // With one media item, repeat-all loops that same file.
    player?.repeatMode = Player.REPEAT_MODE_ALL
    val mediaItem = MediaItem.fromUri(Uri.fromFile(videoFile))

    val dataSourceFactory = DefaultDataSource.Factory(this)

    val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
        .createMediaSource(mediaItem)
    player?.setMediaSource(mediaSource)

    // The listener is registered before preparation, so it receives the first state changes.
    player?.addListener(PlayerStateListener(this))
    withContext(Dispatchers.Main){
        PreparePlayerAction(this@playSubVideo)
    }
}
