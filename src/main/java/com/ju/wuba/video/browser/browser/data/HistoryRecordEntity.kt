/*
 * Room row for one visited page in history_records. groupDate links it to a
 * HistoryRecordGroupEntity date, and the default id of 0 lets Room assign the key on insert.
 */
package com.ju.wuba.video.browser.browser.data

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "history_records")
data class HistoryRecordEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0L,
    @ColumnInfo(name = "groupDate")
    val groupDate: String,
    @ColumnInfo(name = "createTime")
    val createTime: Long,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "recordUrl")
    val recordUrl: String,
)
