package com.ju.wuba.video.browser.playlist.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * A playlist row; its videos are copied into folderPath and point back to it through
 * PlayMedia.parentId.
 */
@Keep
@Entity(tableName = "playlist")
data class PlayList(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val name: String,
    val folderPath: String,
    val createTime: Long = System.currentTimeMillis(),
)
