/*
 * Declares the Room database that holds the privacy-library media rows and the wallpaper
 * categories and wallpapers, and exposes one process-wide instance through dbMedia. Callers reach
 * the tables only through the two DAO accessors, which MediaDatabase_Impl implements.
 */
package media.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResourceData
import com.ju.wuba.video.browser.wallpaper.data.WallpaperResult

/**
 * 隐私库数据库：隐私库的图片、视频、文件夹，以及壁纸分类与壁纸。
 * No schema is exported; a version bump without a migration rebuilds the tables (destructive
 * fallback), as the app's other databases do.
 */
@Database(
    entities = [PrivacyMedia::class, WallpaperResult::class, WallpaperResourceData::class],
    version = 1,
    exportSchema = false
)
abstract class MediaDatabase : RoomDatabase() {

    abstract fun mediaDao(): MediaDao

    abstract fun wallpaperDao(): WallpaperDao

    companion object {
        /**
         * Built on first use with the application context, then shared by the whole process.
         */
        val dbMedia: MediaDatabase by lazy {
            // The application context from Utils.getApp() outlives any screen, which suits an
            // instance kept for the whole process.
            Room.databaseBuilder(
                Utils.getApp(),
                MediaDatabase::class.java,
                "privacy_media.db"
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
