/*
 * A Room database holding the capture table, reached through one process-wide instance that hands
 * out the capture DAO.
 */
package com.ju.wuba.video.browser.capture.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.intrusion2.IntrusionCaptureDao
import com.ju.wuba.video.browser.capture.data.IntrusionCapture

/**
 * 入侵抓拍数据库：每次解锁失败拍下的照片记录。
 * No schema is exported; a version bump without a migration rebuilds the table (destructive
 * fallback), as the app's other databases do.
 */
@Database(
    entities = [IntrusionCapture::class],
    version = 1,
    exportSchema = false
)
abstract class IntrusionDatabase : RoomDatabase() {

    abstract fun captureDao(): IntrusionCaptureDao

    companion object {
        /**
         * Volatile, so a thread that skips the lock still sees a fully built instance.
         */
        @Volatile
        private var instance: IntrusionDatabase? = null

        /**
         * Built on first use with the application context, then shared by the whole process.
         */
        fun getInstance(context: Context): IntrusionDatabase {
            // Checks again inside the lock, so two threads that race on first use still build only
            // one database.
            return instance ?: synchronized(this) {
                // Uses the application context, so the shared instance never holds on to an
                // Activity.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    IntrusionDatabase::class.java,
                    "intrusion_capture.db"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
        }
    }
}
