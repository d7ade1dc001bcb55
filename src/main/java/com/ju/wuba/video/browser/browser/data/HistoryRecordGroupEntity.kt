/*
 * Room row in history_record_groups, keyed by its date string, so each date is stored at most
 * once.
 */
package com.ju.wuba.video.browser.browser.data

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "history_record_groups")
data class HistoryRecordGroupEntity(
    @PrimaryKey
    @ColumnInfo(name = "date")
    val date: String,
)
