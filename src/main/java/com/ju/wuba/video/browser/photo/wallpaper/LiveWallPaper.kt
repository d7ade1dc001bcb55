/*
 * Each VideoEngine owns one MediaPlayer that draws onto its surface. onSurfaceCreated starts the
 * player. onVisibilityChanged pauses it, resumes it or, if the stored path has changed, restarts
 * it. onSurfaceDestroyed and onDestroy release it. The companion holds the running flag and reads
 * the stored path from preferences.
 */
package com.ju.wuba.video.browser.photo.wallpaper

import android.content.Context
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import java.io.File

/**
 * The app's video live wallpaper: plays the chosen video, muted and looping, on the home screen,
 * paused while the wallpaper is hidden. The video is the file whose path is kept under
 * [KEY_VIDEO_PATH] in the [PREFS_NAME] preferences; a new path there is picked up the next time
 * the wallpaper shows. isRunning is true while the system holds an engine of this service.
 */
class LiveWallPaper : WallpaperService() {

    companion object {
        @JvmField
        var isRunning: Boolean = false

        const val PREFS_NAME = "live_wallpaper"
        const val KEY_VIDEO_PATH = "video_path"

        /**
         * Returns null when no video path has been stored yet.
         */
        fun videoPath(context: Context): String? =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_VIDEO_PATH, null)
    }

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: MediaPlayer? = null
        private var playingPath: String? = null
        // True only once the asynchronous prepare has finished, and the player is started only
        // after that.
        private var prepared = false

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            isRunning = true
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            startPlayer(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) {
                // A video chosen since the last show replaces the one playing.
                if (videoPath(this@LiveWallPaper) != playingPath) {
                    startPlayer(surfaceHolder)
                } else {
                    if (prepared) player?.start()
                }
            } else {
                // Only a playing player is paused, so one that is still preparing is left alone.
                player?.takeIf { it.isPlaying }?.pause()
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            // The player is let go before the surface it draws on is torn down.
            releasePlayer()
            super.onSurfaceDestroyed(holder)
        }

        override fun onDestroy() {
            releasePlayer()
            isRunning = false
            super.onDestroy()
        }

        private fun startPlayer(holder: SurfaceHolder) {
            // Releasing first keeps each engine at one player and resets playingPath and prepared.
            releasePlayer()
            val path = videoPath(this@LiveWallPaper) ?: return
            // With no stored path or a missing file, no player is created and playingPath stays
            // null.
            if (!File(path).exists()) return
            playingPath = path
            player = MediaPlayer().apply {
                // If a setup call throws, the player stays assigned but prepared never turns true,
                // so it is never started.
                try {
                    setSurface(holder.surface)
                    setDataSource(path)
                    isLooping = true
                    setVolume(0f, 0f)
                    // Playback begins as soon as preparing ends, whether or not the wallpaper is
                    // visible at that moment.
                    setOnPreparedListener { prepared = true; it.start() }
                    prepareAsync()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun releasePlayer() {
            player?.release()
            player = null
            // Clearing playingPath makes the next visible call start a new player.
            playingPath = null
            prepared = false
        }
    }
}
