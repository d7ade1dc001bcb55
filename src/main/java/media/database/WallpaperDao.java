package media.database;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import kotlinx.coroutines.flow.Flow;

import wallpaper.category.WallpaperCategoryWithData;

/**
 * The wallpaper categories and their wallpapers stored beside the library.
 */
@Dao
public interface WallpaperDao {
    /**
     * One category with its wallpapers; the flow emits again whenever either table changes, and
     * emits null while no category has the id.
     */
    @Transaction
    @Query("SELECT * FROM WallpaperResult WHERE categoryId = ?")
    Flow<WallpaperCategoryWithData> queryWallpaperListByCategoryIdFlow(long categoryId);
}
