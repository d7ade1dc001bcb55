/*
 * Holds the state of a media import picker. Images or videos from the media store are split into
 * tabs: the first tab holds every item, and each further tab holds the items that share one
 * fileName. check rewrites the checked flags across all tabs and republishes them, and a forever
 * observer turns the first tab's checked items into selectedMedia. Preview requests go out on a
 * shared flow as a tab name and an index. Set mimeType before querying, because it picks the first
 * tab's title.
 */
package com.ju.wuba.video.browser.privacy.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import db.ImportMediaDates
import db.ImportTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mediastore.queryAllImages
import app.mediastore.queryAllVideos

class ImportMediaViewModel : ViewModel() {

    val importMediaDates = MutableLiveData<ImportMediaDates>()

    val selectedMedia = MutableLiveData<List<PrivacyMedia>>()

    val flowGoPreview = MutableSharedFlow<Pair<String, Int>>()

    // Keeps the selection in sync with the checked items of the "all media" tab
    private val observer = Observer<ImportMediaDates> { dates ->
        selectedMedia.value = dates.tabs.firstOrNull()?.tabDates?.filter { it.checked } ?: emptyList()
    }

    val localMedias = MutableLiveData<List<PrivacyMedia>>()

    companion object {

        const val INITIAL_POSITION = 0
    }

    init {
        // Because observeForever ignores lifecycles, onCleared must remove this observer or it
        // outlives the ViewModel.
        importMediaDates.observeForever(observer)
    }

    var mimeType: String? = null

    /**
     * Items are matched by originPath, so one item shown in several tabs changes in each of them.
     * For each tab, updateCheckPosition records the indices that changed: an item at index 3 of
     * the first tab and index 0 of its name tab gives [3] and [0]. If there are no tabs yet, empty
     * tabs are published.
     */
    fun check(date: List<PrivacyMedia>, checked: Boolean) {
        val newDates = importMediaDates.value?.tabs
        val datePaths = date.map { it.originPath }
        newDates?.let {
            for (newDate in it) {
                val updateCheckPositions = mutableListOf<Int>()
                for ((index, item) in newDate.tabDates.withIndex()) {
                    if (datePaths.contains(item.originPath)) {
                        item.checked = checked
                        updateCheckPositions.add(index)
                    }
                }
                newDate.updateCheckPosition = updateCheckPositions
            }
        }
        // Setting a new value runs the observer, which recomputes selectedMedia. This must happen
        // on the main thread.
        importMediaDates.value = ImportMediaDates(newDates ?: emptyList())
    }

    /**
     * A tap on a video's check mark: flips its check in every tab (see check). Returns whether the
     * choice was taken, which it always is.
     */
    fun addVideo(video: PrivacyMedia): Boolean {
        check(listOf(video), !video.checked)
        return true
    }

    /** The same for a picture. */
    fun addImage(image: PrivacyMedia): Boolean {
        check(listOf(image), !image.checked)
        return true
    }

    fun goPreview(tabName: String, index: Int) {
        viewModelScope.launch {
            // With the default MutableSharedFlow there is no replay, so a request made while
            // nothing collects is lost.
            flowGoPreview.emit(tabName to index)
        }
    }

    override fun onCleared() {
        super.onCleared()
        importMediaDates.removeObserver(observer)
    }

    fun queryImages() {
        viewModelScope.launch {
            val dates = queryAllImages()
            importMediaDates.value = ImportMediaDates(
                async(Dispatchers.IO) {
                    // First tab holds all media, the others group it by file name
                    val newDates = mutableListOf<ImportTab>()
                    newDates.add(ImportTab(tabName = if (mimeType == "EXT_VIDEO") "视频" else "图片", tabDates = dates))
                    // Items with a null fileName appear only in the first tab.
                    for (date in dates.groupBy { it.fileName }) {
                        date.key?.let { newDates.add(ImportTab(tabName = it, tabDates = date.value)) }
                    }
                    newDates
                }.await()
            )
        }
    }

    fun queryLocalVideos() {
        viewModelScope.launch {
            val dates = queryAllVideos()
            // These are published flat, without tabs, and the selection logic does not touch them.
            localMedias.value = dates
        }
    }

    fun queryVideos() {
        viewModelScope.launch {
            val dates = queryAllVideos()
            val newDates = mutableListOf<ImportTab>()
            withContext(Dispatchers.IO) {
                // First tab holds all media, the others group it by file name
                newDates.add(ImportTab(tabName = if (mimeType == "EXT_VIDEO") "视频" else "图片", tabDates = dates))
                for (date in dates.groupBy { it.fileName }) {
                    date.key?.let { newDates.add(ImportTab(tabName = it, tabDates = date.value)) }
                }
            }
            // The tabs are built on the IO dispatcher, and the value is set only after returning
            // to the launching context.
            importMediaDates.value = ImportMediaDates(newDates)
        }
    }
}
