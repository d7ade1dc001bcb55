/*
 * Room query result that pairs one group with all records whose groupDate equals the group's date.
 */
package com.ju.wuba.video.browser.browser.data

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation

@Keep
data class HistoryRecordGroupWithRecords(
    @Embedded val group: HistoryRecordGroupEntity,
    @Relation(
        parentColumn = "date",
        entityColumn = "groupDate",
    )
    val records: List<HistoryRecordEntity>,
)
