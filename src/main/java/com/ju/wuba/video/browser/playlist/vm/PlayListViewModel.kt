/*
 * Keeps playlists with their videos in LiveData, loading them from the repository on the IO
 * dispatcher and publishing them on the main thread. Create and delete run their repository call
 * off the main thread, then reload so observers see the change.
 */
package com.ju.wuba.video.browser.playlist.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.playlist.repo.PlayListRepository
import com.ju.wuba.video.browser.playlist.data.PlayList
import com.ju.wuba.video.browser.playlist.data.PlaylistWithVideos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayListViewModel(private val repository: PlayListRepository) : ViewModel() {
    private val _playlists = MutableLiveData<List<PlaylistWithVideos>>()
    val playlists: LiveData<List<PlaylistWithVideos>> = _playlists

    fun loadPlaylists() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = repository.getAllPlayListWithVideos()
            withContext(Dispatchers.Main) {
                // LiveData.value must be set on the main thread, which is why the result is passed
                // back through withContext.
                _playlists.value = list
            }
        }
    }

    fun createPlaylist(name: String, callback: ((Boolean, String?) -> Unit)? = null) {
        // 使用 viewModelScope
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.createPlayList(name)

            // 切换回主线程回调
            withContext(Dispatchers.Main) {
                // A null result counts as a failed insert, and the list is reloaded only on
                // success.
                if (result != null) {
                    loadPlaylists() // 刷新列表
                    callback?.invoke(true, null)
                } else {
                    // 如果返回 null 说明插入失败 (通常是因为命名重复)
                    callback?.invoke(false, "创建文件夹失败，可能文件夹已存在")
                }
            }
        }
    }

    fun deletePlaylist(playlist: PlayList?) {
        viewModelScope.launch(Dispatchers.IO) {
            playlist?.let {
                repository.deletePlaylist(it)
                // The reload runs after deletePlaylist returns in the same coroutine, so it sees
                // the deletion; a null playlist skips both steps.
                loadPlaylists()
            }
        }
    }
}
