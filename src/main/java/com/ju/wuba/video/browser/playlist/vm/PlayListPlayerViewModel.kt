/*
 * Loads the videos of one playlist for the player and publishes them in mediaList. The position
 * and isShowControllerWithPlay fields are plain values held here, so they survive configuration
 * changes along with the ViewModel.
 */
package com.ju.wuba.video.browser.playlist.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.playlist.repo.PlayListRepository
import com.ju.wuba.video.browser.playlist.data.PlayMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 播放器的列表和恢复进度
class PlayListPlayerViewModel(private val repository: PlayListRepository): ViewModel() {
    private val mediaListData = MutableLiveData<List<PlayMedia?>?>()
    val mediaList: LiveData<List<PlayMedia?>?> get() = mediaListData
    var position: Long = 0
    var isShowControllerWithPlay: Boolean = true

    /**
     * 拉取播放列表的视频
     */
    fun loadVideosForPlaylist(playlistId: String) {
        viewModelScope.launch (Dispatchers.IO) {
            val result = repository.getPlaylistWithVideos(playlistId)
            // If the playlist or its video list is null, nothing is posted and mediaList keeps its
            // earlier value.
            result?.videos?.let {
                mediaListData.postValue(it)
            }
        }
    }

}
