package app.privacy.ui

import com.ju.wuba.video.browser.wallpaper.data.WallpaperResourceData

/**
 * Orders recommended wallpapers by their hot rank, lowest first; a rank that is not a number
 * goes last.
 */
internal class WallpaperSortComparator : Comparator<WallpaperResourceData> {

    override fun compare(a: WallpaperResourceData, b: WallpaperResourceData): Int {
        val rankA = a.wallpaperRes.hot_sort.toIntOrNull() ?: Int.MAX_VALUE
        val rankB = b.wallpaperRes.hot_sort.toIntOrNull() ?: Int.MAX_VALUE
        return rankA.compareTo(rankB)
    }
}
