package media.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import com.ju.wuba.video.browser.wallpaper.data.WallpaperResourceData;
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResult;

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
    @Query("SELECT * FROM WallpaperResult WHERE categoryId = :categoryId")
    Flow<WallpaperCategoryWithData> queryWallpaperListByCategoryIdFlow(long categoryId);

    /** Stores the categories fetched from the server; a category already stored is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCategories(List<WallpaperResult> categories);

    /** Stores the wallpapers fetched from the server; a wallpaper already stored is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWallpapers(List<WallpaperResourceData> wallpapers);
}
