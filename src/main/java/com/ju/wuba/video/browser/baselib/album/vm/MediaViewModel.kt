/*
 * Loads media lists through the app.media query helpers, groups each list by file name into tabs
 * and publishes the result through allMediaDates, while selectedMediaList holds the user's picks.
 * Each query coroutine runs in viewModelScope: the query runs first, grouping runs on
 * Dispatchers.IO, and the LiveData is set back on the main dispatcher. The first tab always holds
 * every item and is labelled from mimeType; one tab per non-null file name follows, in first-seen
 * order.
 */
package com.ju.wuba.video.browser.baselib.album.vm

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.media.queryAllImages
import app.media.queryAllVideos
import app.media.queryAllVideosByMp4

import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia
import com.ju.wuba.video.browser.baselib.album.data.MediaDates
import com.ju.wuba.video.browser.baselib.album.data.MediaTab

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaViewModel(application: Application) : AndroidViewModel(application) {
    val allMediaDates = MutableLiveData<MediaDates>()
    val selectedMediaList = MutableLiveData(mutableListOf<AlbumMedia>())
    /**
     * Only picks the first tab's label: exactly "EXT_VIDEO" gives the video label, anything else,
     * null included, gives the image label.
     */
    var mimeType: String? = null

    fun clearSelection() {
        selectedMediaList.value = mutableListOf()
    }

    fun queryImages(context: Context) {
        viewModelScope.launch {
            val allImages = context.queryAllImages()
            val mediaDates = async(Dispatchers.IO) {
                val tabList = mutableListOf<MediaTab>()
                val label = if (mimeType == "EXT_VIDEO") "视频" else "图片"
                tabList.add(
                    MediaTab(label, allImages)
                )
                // Uses a LinkedHashMap, so tabs keep first-seen order: files a, b, a give tabs
                // [all(3), a(2), b(1)].
                val images = mutableMapOf<String?, MutableList<AlbumMedia>>()
                for (image in allImages){
                    val name = image.fileName
                    var list = images[name]
                    if (null == list){
                        list = mutableListOf()
                        images[name] = list
                    }
                    list.add(image)
                }
                for (entry in images){
                    val name = entry.key
                    // Items with a null fileName are grouped under the null key and get no tab of
                    // their own, but they still appear in the first tab.
                    if (name!=null){
                        tabList.add(
                            MediaTab(name, entry.value)
                        )
                    }
                }
                tabList
            }
            // await() returns on viewModelScope's main dispatcher, so setting .value here is
            // allowed.
            allMediaDates.value = MediaDates(mediaDates.await())
        }
    }

    fun queryVideos(context: Context,year: Int = -1,disbleDb: Boolean = false) {
        viewModelScope.launch {
            // disbleDb switches to the Mp4 query; year is passed to either query unchanged.
            val allImages  = if (!disbleDb)context.queryAllVideos(year)
            else context.queryAllVideosByMp4(year)
            var mediaTabList = mutableListOf<MediaTab>()
            withContext(Dispatchers.IO){
                val label = if (mimeType == "EXT_VIDEO") "视频" else "图片"
                mediaTabList.add(
                    MediaTab(label, allImages)
                )
                val images = mutableMapOf<String?, MutableList<AlbumMedia>>()
                for (image in allImages){
                    val name = image.fileName
                    var list = images[name]
                    if (null == list){
                        list = mutableListOf()
                        images[name] = list
                    }
                    list.add(image)
                }
                for (entry in images){
                    val name = entry.key
                    if (name!=null){
                        mediaTabList.add(
                            MediaTab(name, entry.value)
                        )
                    }
                }
            }
            // The list is read only after withContext returns, so the IO block has finished
            // filling it.
            allMediaDates.value = MediaDates(mediaTabList)
        }
    }

    fun toggleSelect(media: AlbumMedia?) {
        if (media == null)return
        val list = selectedMediaList.value ?: mutableListOf()
        if (list.contains(media))list.remove(media)
        else list.add(media)
        // A copy is stored, so the published list is a new instance each time.
        selectedMediaList.value = list.toMutableList() // 触发LiveData更新
    }

    companion object
}
