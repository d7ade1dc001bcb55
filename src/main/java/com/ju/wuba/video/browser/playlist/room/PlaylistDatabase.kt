/*
 * Room database that holds the PlayList and PlayMedia tables and exposes them through PlaylistDao.
 * getInstance builds a single process-wide instance on first use, bound to the application
 * context, so all callers share one database.
 */
package com.ju.wuba.video.browser.playlist.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ju.wuba.video.browser.playlist.data.PlayList
import com.ju.wuba.video.browser.playlist.data.PlayMedia
import app.playlist.dao.PlaylistDao

/**
 * 播放列表数据库
 */
@Database(
    entities = [PlayList::class, PlayMedia::class],
    version = 1,
    exportSchema = false
)
abstract class PlaylistDatabase : RoomDatabase() {

    abstract fun playlistDao(): PlaylistDao

    companion object {
        @Volatile
        private var INSTANCE: PlaylistDatabase? = null

        fun getInstance(context: Context): PlaylistDatabase {
            // Double-checked locking: the unlocked read serves the usual case, and the second
            // check inside synchronized stops two threads from both building a database. @Volatile
            // makes the stored instance visible to other threads.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    PlaylistDatabase::class.java,
                    "playlist_database"
                )
                    .fallbackToDestructiveMigration()  // 如果数据库升级，直接重建
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
