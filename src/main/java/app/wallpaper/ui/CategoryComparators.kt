package app.wallpaper.ui

import com.ju.wuba.video.browser.wallpaper.data.WallpaperResourceData

/**
 * The order of a wallpaper category: the larger sort value first (sort is a number sent as text;
 * one that is not a number counts as 0).
 */
class DefaultCategoryComparator : Comparator<WallpaperResourceData> {
    override fun compare(o1: WallpaperResourceData, o2: WallpaperResourceData): Int =
        (o2.wallpaperRes.sort.toLongOrNull() ?: 0L).compareTo(o1.wallpaperRes.sort.toLongOrNull() ?: 0L)
}

/**
 * The order of the recommended category (推荐): hot wallpapers (a hot_sort rank) first, by rank,
 * then the rest in the default order. The list page and the detail page both use it, so their
 * positions match.
 */
class SpecialCategoryComparator : Comparator<WallpaperResourceData> {
    private val default = DefaultCategoryComparator()

    override fun compare(o1: WallpaperResourceData, o2: WallpaperResourceData): Int {
        val hot1 = o1.wallpaperRes.hot_sort.toLongOrNull()
        val hot2 = o2.wallpaperRes.hot_sort.toLongOrNull()
        return when {
            hot1 != null && hot2 != null -> hot1.compareTo(hot2).takeIf { it != 0 } ?: default.compare(o1, o2)
            hot1 != null -> -1
            hot2 != null -> 1
            else -> default.compare(o1, o2)
        }
    }
}
