package com.ju.wuba.video.browser.playlist.data

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation

/**
 * A playlist with the play_media rows whose parentId is its id.
 */
@Keep
data class PlaylistWithVideos(
    @Embedded val playlist: PlayList,
    @Relation(parentColumn = "id", entityColumn = "parentId")
    val videos: List<PlayMedia>,
) {
    /**
     * The playlist's cover: the copied file of its first video, or null for an empty playlist.
     */
    val coverImage: String?
        get() = videos.firstOrNull()?.path
}
