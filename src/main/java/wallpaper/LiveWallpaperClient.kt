package wallpaper

import android.content.Context
import app.video.browser.AppEnv
import com.ju.wuba.video.browser.photo.wallpaper.LiveWallPaper
import java.io.File

/**
 * Hands the video that the live wallpaper (LiveWallPaper) plays to it: the path is kept where the
 * wallpaper service reads it, and the wallpaper picks it up the next time it shows.
 */
class LiveWallpaperClient private constructor() {

    /** Makes file the live wallpaper's video; callback (when given) gets whether it was stored. */
    fun setLiveVideoWallpaper(file: File, callback: ((Boolean) -> Unit)?) {
        val stored = AppEnv.context
            .getSharedPreferences(LiveWallPaper.PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(LiveWallPaper.KEY_VIDEO_PATH, file.absolutePath)
            .commit()
        callback?.invoke(stored)
    }

    companion object {
        private val client by lazy { LiveWallpaperClient() }

        fun getClient(): LiveWallpaperClient = client
    }
}
