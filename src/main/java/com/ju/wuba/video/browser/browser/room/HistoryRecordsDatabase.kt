/*
 * Defines the Room database that stores history records and their groups, and hands out one shared
 * instance per process, built lazily on first request under a lock.
 */
package com.ju.wuba.video.browser.browser.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.history.HistoryRecordDao
import com.ju.wuba.video.browser.browser.data.HistoryRecordEntity
import com.ju.wuba.video.browser.browser.data.HistoryRecordGroupEntity

/**
 * At version 1 with destructive fallback, any schema version change that has no migration drops
 * and recreates the tables, so stored history is lost.
 */
@Database(entities = [HistoryRecordEntity::class, HistoryRecordGroupEntity::class], version = 1, exportSchema = false)
abstract class HistoryRecordsDatabase : RoomDatabase() {
    abstract fun historyRecordDao(): HistoryRecordDao

    companion object {
        @Volatile
        private var instance: HistoryRecordsDatabase? = null

        fun getInstance(context: Context): HistoryRecordsDatabase {
            return instance ?: synchronized(this) {
                // The application context keeps the singleton from holding on to an Activity.
                val wrappedContext = context.applicationContext
                instance ?: Room.databaseBuilder(
                    wrappedContext,
                    HistoryRecordsDatabase::class.java,
                    "web_history.db"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
        }
    }
}
