/*
 * Asks WallpaperManager which live wallpaper is set; a static wallpaper has no wallpaperInfo, so
 * the check returns false.
 */
package app.datastore

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context

object LiveWallpaperUtils {

    /** Whether the live wallpaper in use is the given service. */
    fun isLiveWallpaperRunning(context: Context, component: ComponentName): Boolean {
        val info = WallpaperManager.getInstance(context).wallpaperInfo ?: return false
        return info.component == component
    }
}
