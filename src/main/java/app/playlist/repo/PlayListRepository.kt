/*
 * Manages playlists as folders under the app's files directory, each paired with database rows
 * reached through one DAO. Creating makes the folder before inserting the row. Deleting removes
 * the folder, then the playlist's media rows, then the playlist row. Adding media copies each
 * readable source into the folder under a unique name and inserts the resulting records in one
 * batch.
 */
package app.playlist.repo

import android.content.Context
import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia
import com.ju.wuba.video.browser.playlist.data.PlayList
import com.ju.wuba.video.browser.playlist.data.PlayMedia
import com.ju.wuba.video.browser.playlist.data.PlaylistWithVideos
import com.ju.wuba.video.browser.playlist.room.PlaylistDatabase
import java.io.File
import java.io.FileOutputStream

/**
 * 播单管理的所有方法
 */
class PlayListRepository(private val context: Context) {

    /**
     * Built from the shared database instance for this context; every method below goes through
     * it.
     */
    private val playlistDao = PlaylistDatabase.getInstance(context).playlistDao()

    // 获取所有播放列表
    suspend fun getAllPlayList(): List<PlayList> = playlistDao.getAllPlayList()

    // 获取所有播放列表及其视频
    suspend fun getAllPlayListWithVideos(): List<PlaylistWithVideos> = playlistDao.getAllPlaylistsWithVideos()

    // 获取特定播放列表及其视频
    suspend fun getPlaylistWithVideos(playListId: String): PlaylistWithVideos =
        playlistDao.getPlaylistWithVideos(playListId)

    // 创建 Playlist 文件夹
    suspend fun createPlayList(name: String): PlayList? {
        val folder = File(context.filesDir, "Playlists/$name")
        // Both failure paths return null without touching the database.
        if (folder.exists()) {
            return null // 如果文件夹已存在，直接返回，不重复创建
        }
        if (!folder.mkdirs()) {
            return null
        }

        val playList = PlayList(name = name, folderPath = folder.absolutePath)
        playlistDao.insertPlaylist(playList)

        return playList
    }

    // 删除播放列表
    suspend fun deletePlaylist(playList: PlayList) {
        val folder = File(playList.folderPath)
        if (folder.exists()) {
            folder.deleteRecursively()
        }

        // Media rows are removed by the playlist's id before the playlist row itself.
        playlistDao.deleteMediaByPlaylistId(playList.id)
        playlistDao.deletePlaylist(playList)
    }

    // 拷贝媒体到播放列表
    suspend fun addVideosToPlaylistAsPlayMedia(
        playList: PlayList,
        mediaList: List<AlbumMedia>
    ): List<PlayMedia> {
        val contentResolver = context.contentResolver
        val insertedFiles = mutableListOf<PlayMedia>()

        for (media in mediaList) {
            // Items whose stream cannot be opened are skipped and leave no record.
            val sourceStream = contentResolver.openInputStream(media.uri()) ?: continue
            val playlistDir = File(playList.folderPath)


            // 确定目标文件名（避免重名）
            var baseName = media.name
            var targetFile = File(playlistDir, baseName)
            val nameWithoutExt = baseName.substringBeforeLast(".")
            val ext = baseName.substringAfterLast(".", "")
            var index = 1
            // Suffixes count up until a free name turns up, e.g. clip.mp4, then clip(1).mp4, then
            // clip(2).mp4; a name with no dot such as clip becomes clip(1). with a trailing dot.
            while (targetFile.exists()) {
                val newName = "$nameWithoutExt($index).$ext"
                targetFile = File(playlistDir, newName)
                index++
                baseName = targetFile.name
            }

            // 写入文件
            val targetStream = FileOutputStream(File(playList.folderPath, baseName))
            sourceStream.copyTo(targetStream)
            sourceStream.close()
            targetStream.close()

            // Both path and originPath point at the copy, not the source uri; parentId holds the
            // playlist id as a string.
            val playMedia = PlayMedia(
                path = targetFile.absolutePath,
                name = baseName,
                addDate = System.currentTimeMillis(),
                type = 1,
                mimeType = media.mimeType,
                originPath = targetFile.absolutePath,
                extension = media.extension,
                fileName =  media.fileName,
                duration = media.duration,
                parentId = playList.id.toString()
            )


            insertedFiles.add(playMedia)
        }

        // Skipped when nothing was copied.
        if (insertedFiles.isNotEmpty()) {
            playlistDao.insertMediaList(insertedFiles)
        }

        return insertedFiles
    }


    // 播放列表中删除媒体
    suspend fun deleteMedia(media: PlayMedia) {
        // The file is deleted only if it exists, and the row is removed either way.
        File(media.path).takeIf { it.exists() }?.delete()
        playlistDao.deleteMedia(media)
    }
}
