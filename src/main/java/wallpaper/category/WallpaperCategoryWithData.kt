/*
 * Room relation result that pairs one WallpaperResult with every WallpaperResourceData whose
 * wallpaperCategoryId matches its categoryId; a category with no matches gets an empty list.
 */
package wallpaper.category

import androidx.room.Embedded
import androidx.room.Relation
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResourceData
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResult

data class WallpaperCategoryWithData(
    @Embedded val wallpaperResult: WallpaperResult,
    @Relation(
        parentColumn = "categoryId",
        entityColumn = "wallpaperCategoryId",
    )
    val wallpaperList: List<WallpaperResourceData>,
)
