/*
 * Keeps one playlist with its videos for a detail screen and publishes it in playlistWithVideos.
 * Repository reads and writes run on the IO dispatcher, off the main thread. loadPlaylist must run
 * first, because importVideos takes the playlist from the value that load stored. After an import
 * or a delete, the whole playlist is read again from the repository instead of editing the held
 * value.
 */
package com.ju.wuba.video.browser.playlist.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.playlist.repo.PlayListRepository
import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia
import com.ju.wuba.video.browser.playlist.data.PlayMedia
import com.ju.wuba.video.browser.playlist.data.PlaylistWithVideos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 播放列表详情
 */
class PlayListDetailViewModel(private val repo: PlayListRepository) : ViewModel() {

    private val playlistWithVideosData = MutableLiveData<PlaylistWithVideos?>()
    val playlistWithVideos: LiveData<PlaylistWithVideos?> get() = playlistWithVideosData

    /**
     * 拉取列表详情
     */
    fun loadPlaylist(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val playlistWithVideos = repo.getPlaylistWithVideos(id)
            withContext(Dispatchers.Main) {
                // This is assigned on Main through withContext, so a null result from the
                // repository is published as well.
                playlistWithVideosData.value = playlistWithVideos
            }
        }
    }

    /**
     * 导入AlbumMedia （本地视频） 列表
     * @param lists 本地视频列表
     */
    fun importVideos(lists: List<AlbumMedia>) {
        // Nothing happens until a playlist has been loaded. The playlist is read here on the
        // calling thread, before the coroutine starts.
        playlistWithVideosData.value?.playlist?.let { playlist ->
            viewModelScope.launch(Dispatchers.IO) {
                repo.addVideosToPlaylistAsPlayMedia(playlist, lists)
                val updatedPlaylistWithVideos = repo.getPlaylistWithVideos(playlist.id)
                // postValue is used because this runs on IO. A null reread is published too.
                playlistWithVideosData.postValue(updatedPlaylistWithVideos)
            }
        }
    }

    fun deleteVideo(video: PlayMedia?) {
        if (video == null) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            repo.deleteMedia(video)
            // 重新加载播放列表数据并更新LiveData
            video.parentId?.let { parentId ->
                val updatedPlaylistWithVideos = repo.getPlaylistWithVideos(parentId)
                playlistWithVideosData.postValue(updatedPlaylistWithVideos)
            }
        }
    }

}
