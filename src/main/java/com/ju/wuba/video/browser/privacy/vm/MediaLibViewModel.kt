/*
 * Holds the state of a media library screen: entries read from the media database, split into the
 * main directory and per-folder groups, along with the folder shown, the checked selection and
 * edit mode. updateDates rebuilds both groups from the database, filtered by mimeType. Most edits
 * either rewrite the shown group in memory and reassign it, or change storage and then call
 * updateDates. Two forever observers turn each change of either group into selectedMedia and
 * isCheckAll for the directory shown; nothing else here sets those two values. Moves and exports
 * report their end on flowLoadingFinish, which the init collector turns into false on
 * showLoadingFlow.
 */
package com.ju.wuba.video.browser.privacy.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.Logger2
import com.ju.wuba.video.browser.privacy.activity.PhotoPreviewActivity
import com.ju.wuba.video.browser.privacy.activity.VideoPlayActivity
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import importdata.MediaDateGroup
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.database.MediaDatabase
import privacy.file.deleteFiles
import privacy.file.exportFile
import privacy.file.isPrivacyFile
import privacy.file.moveToDir
import java.io.File

class MediaLibViewModel : ViewModel() {

    /**
     * Entries whose parentId is null, newest first after updateDates; a folder entry (type 3) here
     * finds its children in libDirMediaDates under its id.
     */
    val mainMediaDates = MutableLiveData<MediaDateGroup>()
    /**
     * Children grouped by parentId. A folder with no child passing the mimeType filter has no key,
     * so lookups for it give null.
     */
    val libDirMediaDates = MutableLiveData<MutableMap<String, MediaDateGroup>>()
    /**
     * Checked entries of the directory shown, recomputed by both observers whenever either group
     * changes.
     */
    val selectedMedia = MutableLiveData<List<PrivacyMedia>>()
    val isEdit = MutableLiveData<Boolean>(false)
    /**
     * True when no entry of the directory shown is unchecked, so an empty directory counts as all
     * checked; null until an observer first runs.
     */
    val isCheckAll = MutableLiveData<Boolean>()
    /**
     * Has no replay or buffer, so each emit suspends until the init collector has taken it;
     * carries true after a move and, after an export, whether a folder was removed.
     */
    val flowLoadingFinish = MutableSharedFlow<Boolean>()
    /**
     * Folder shown; null means the main directory, which every isMainDir check relies on.
     */
    val folderMedia = MutableLiveData<PrivacyMedia?>()

    /**
     * true while an export started by [exportSelectedMedia] runs; false once it has finished.
     */
    val showLoadingFlow = MutableSharedFlow<Boolean>()

    /**
     * Filter for updateDates: EXT_PICTURE admits type 2, EXT_VIDEO admits type 1, and folders go
     * through isPrivacyFile. It is also passed to moveToDir, as an empty string when null.
     */
    var mimeType: String? = null

    /**
     * Runs on every new value of mainMediaDates, even while a folder is shown; it then reads that
     * folder's group and leaves isCheckAll unchanged if the folder has no group.
     */
    private val mainDirObserver = Observer<MediaDateGroup> { dates ->
        // The selection is the checked entries of the directory shown.
        selectedMedia.value = getTargetDates()?.dirDates?.filter { it.checked }
        // Starts true and only turns false on an unchecked entry; return@forEach moves on to the
        // next entry, so the loop visits all of them.
        var check = true
        if (isMainDir()) {
            dates.dirDates?.forEach {
                if (!it.checked) {
                    check = false
                    return@forEach
                }
            }

            isCheckAll.value = check
        } else {
            val target = libDirMediaDates.value?.get(folderMedia.value?.id)
            if(target !=null){
                val list =target.dirDates
                list?.forEach {
                    if ( !it.checked) {
                        check = false
                        return@forEach
                    }
                }
                isCheckAll.value = check
            }

        }
    }

    /**
     * Mirrors mainDirObserver for changes of the folder map, except that a missing folder group
     * leaves the list null and sets isCheckAll to true.
     */
    private val libDirObserver = Observer<MutableMap<String, MediaDateGroup>> { dates ->
        selectedMedia.value = getTargetDates()?.dirDates?.filter { it.checked }
        var check = true
        if (isMainDir()) {
            val list = mainMediaDates.value?.dirDates
            list?.forEach {
                if (!it.checked) check = false
            }
            isCheckAll.value = check
        } else {
            val list = dates[folderMedia.value?.id]?.dirDates
            list?.forEach {
                if (!it.checked) check = false
            }
            isCheckAll.value = check
        }
    }


    companion object {
        const val INITIAL_VALUE = 0
    }

    init {
        // observeForever needs no lifecycle owner, so these observers stay attached until
        // onCleared removes them.
        mainMediaDates.observeForever(mainDirObserver)
        libDirMediaDates.observeForever(libDirObserver)
        // Returns at once because the load runs in its own coroutine, so both groups are still
        // unset at this point.
        updateDates()
        // Every end of an export (flowLoadingFinish) hides the loading shown for it.
        viewModelScope.launch {
            // Collects for the ViewModel's lifetime; the Boolean carried is ignored here.
            flowLoadingFinish.collect {
                showLoadingFlow.emit(false)
            }
        }
    }

    fun isMainDir(): Boolean = folderMedia.value == null

    /**
     * For a folder, the map is changed in place and then assigned to itself, because LiveData
     * notifies observers only on assignment. If the map is still null, the list is dropped but the
     * observers still fire.
     */
    fun setTargetDates(list: List<PrivacyMedia>) {
        if (isMainDir()) {
            mainMediaDates.value = MediaDateGroup(list)
        } else {
            folderMedia.value?.id?.let { id ->
                libDirMediaDates.value?.set(id, MediaDateGroup(list))
                libDirMediaDates.value = libDirMediaDates.value
            }
        }
    }

    /**
     * Acts only in the main directory or with isMain. The new folder (type 3, addDate in seconds)
     * goes to index 0 of the shown list at once, while its database write finishes later in its
     * own coroutine.
     */
    fun addFolder(name: String, file: File, isMain: Boolean = false) {
        if (isMainDir() || isMain) {
            val list = mainMediaDates.value?.dirDates?.toMutableList()
            list?.add(
                0, PrivacyMedia(
                    originPath = null,
                    path = file.absolutePath,
                    name = name,
                    addDate = System.currentTimeMillis() / 1000,
                    type = 3,
                    fileName = file.name
                ).also {
                    viewModelScope.launch {
                        saveMedia(it)
                    }
                }
            )
            mainMediaDates.value = MediaDateGroup(list)
        }
    }

    fun changeDir(folder: PrivacyMedia? = null) {
        // Clears every check of the directory being left before switching, so no selection carries
        // over; the observers run for that write while folderMedia still names the old directory.
        checkAll(false, true)
        folderMedia.value = folder
    }

    fun rename(newName: String) {
        val list = ArrayList<PrivacyMedia>()
        var index: Int? = null
        getTargetDates()?.dirDates?.forEachIndexed { i, it ->
            if (it.checked) {
                index = i
                list.add(it)
            }
        }
        // Acts only when exactly one entry is checked; zero or several checked entries leave all
        // names unchanged.
        if (list.size == 1 && index != null) {
            viewModelScope.launch {
                renameMedia(list, newName)
            }
        }
    }

    /**
     * Null when the groups are not loaded yet or the folder shown has no group.
     */
    fun getTargetDates(): MediaDateGroup? = if (isMainDir()) {
        mainMediaDates.value
    } else {
        libDirMediaDates.value?.get(folderMedia.value?.id)
    }

    /**
     * The new entries go after the current ones and are not sorted into them.
     */
    fun insertMedia(dates: List<PrivacyMedia>) {
        Logger2.debug("MediaLibViewModel", "insertMedia ${dates.size}")
        val listDate = ArrayList<PrivacyMedia>()
        getTargetDates()?.dirDates?.let {
            listDate.addAll(it)
        }
        listDate.addAll(dates)
        setTargetDates(listDate)
    }

    fun setEditMode(mode: Boolean) {
        if (isEdit.value != mode) {
            isEdit.value = mode
        }
    }

    /**
     * Matches by List.contains, so PrivacyMedia equality decides which entries change. The same
     * list, now mutated, is written back so the observers recompute the selection.
     */
    fun check(date: List<PrivacyMedia>, check: Boolean) {
        val listCheckIndex = ArrayList<Int>()
        val libDates = getTargetDates()?.dirDates
        libDates?.forEachIndexed { index, it ->
            if (date.contains(it)) {
                it.checked = check
                listCheckIndex.add(index)
            }
        }
        libDates?.let {
            setTargetDates(it)
        }
    }

    /**
     * Unless forced, returns when check already equals isCheckAll, so check null with isCheckAll
     * null does nothing. Otherwise value is check, or, when check is null, isCheckAll true gives
     * false and false gives true.
     */
    fun checkAll(check: Boolean? = null, isForce: Boolean = false) {
        if (!isForce) {
            if (check == isCheckAll.value) {
                return
            }
        }
        val enable = if (isMainDir()) {
            mainMediaDates.value
        } else {
            libDirMediaDates.value?.get(folderMedia.value?.id)
        }
        val list = enable?.dirDates
        val value = check ?: !(isCheckAll.value == true)

        list?.forEach {
            it.checked = value
        }
        list?.let { l ->
            setTargetDates(l)
        }
    }

    fun delete() {
        // dates is the whole list of the directory shown, not only its checked entries, and
        // reaches deleteFiles as is.
        getTargetDates()?.dirDates?.let { dates ->
            viewModelScope.launch {
                if (isMainDir()) {
                    val listSel = ArrayList<PrivacyMedia>()
                    dates.forEach {
                        if (it.checked) {
                            listSel.add(it)
                        }
                    }
                    // In the main directory, the children of each checked folder go to deleteFiles
                    // with true before the directory's own list is processed.
                    listSel.forEach { media ->
                        if (media.type == 3) {
                            val dirDates = libDirMediaDates.value?.get(media.id)?.dirDates
                            dirDates?.let {
                                deleteFiles(it, true)
                            }
                        }
                    }
                }
                deleteFiles(dates)
                updateDates()
            }
        }
    }

    fun moveFile(dir: PrivacyMedia?) {
        // Hands over the full list; moveMedia keeps only the checked entries.
        getTargetDates()?.dirDates?.let { dates ->
            viewModelScope.launch {
                moveMedia(dates,dir)
            }
        }
    }

    fun export() {
        viewModelScope.launch {
            var folderRemoved = false
            getTargetDates()?.dirDates?.let { dates ->
                val selectList = ArrayList<PrivacyMedia>()
                dates.forEach {
                    if (it.checked) {
                        selectList.add(it)
                    }
                }
                // A folder is removed only when every child exported without a null result. If
                // deleteFiles returns an empty list, the export reports true once every selected
                // entry has been handled.
                for (i in selectList.indices) {
                    val privacyMedia = selectList[i]
                    if (privacyMedia.type == 3) {
                        var success = true
                        // A folder whose children are not loaded keeps success true, so it goes to
                        // deleteFiles without any export.
                        libDirMediaDates.value?.get(privacyMedia.id)?.dirDates?.let {
                            it.forEach {
                                if (exportFile(it) == null) {
                                    success = false
                                }
                            }
                        }
                        if (success) {
                            val listDelete = deleteFiles(listOf(privacyMedia), true)
                            if (listDelete.isEmpty()) {
                                // A folder was exported and removed completely: finish with true
                                folderRemoved = true
                            }
                        }
                    } else {
                        // A plain entry's export result is not checked, so it neither blocks
                        // anything nor sets folderRemoved.
                        exportFile(privacyMedia)
                    }
                }
            }
            // Refresh, then report whether a folder was exported and removed completely.
            updateDates()
            // updateDates returns once its reload is launched, not finished, so the lists may not
            // be refreshed yet when this is emitted.
            flowLoadingFinish.emit(folderRemoved)
        }
    }

    /**
     * Stores a folder made in the library.
     */
    private suspend fun saveMedia(media: PrivacyMedia) = withContext(Dispatchers.IO) {
        MediaDatabase.dbMedia.mediaDao().insertAll(listOf(media))
    }

    /**
     * Gives the entries the name the user typed (kept as modifiedName), then reloads the lists.
     */
    private suspend fun renameMedia(list: List<PrivacyMedia>, newName: String) {
        withContext(Dispatchers.IO) {
            list.forEach {
                // The in-memory object is changed too, so it carries the new name even before the
                // reload.
                it.modifiedName = newName
                MediaDatabase.dbMedia.mediaDao().update(it)
            }
        }
        updateDates()
    }

    /**
     * Moves the checked entries of [dates] into [dir] (the main directory when null), reloads the
     * lists and reports the end on flowLoadingFinish, which closes the loading shown for the move.
     */
    private suspend fun moveMedia(dates: List<PrivacyMedia>, dir: PrivacyMedia?) {
        moveToDir(dates.filter { it.checked }.toMutableList(), dir, mimeType ?: "")
        updateDates()
        flowLoadingFinish.emit(true)
    }

    /**
     * Exports the checked entries as [export] does, with the loading shown until it finishes.
     */
    fun exportSelectedMedia() {
        // export starts its own coroutine, so this one ends right after emitting true, and the
        // init collector closes the loading later.
        viewModelScope.launch {
            // The flow keeps no replay, so this value is dropped if nothing is collecting yet.
            showLoadingFlow.emit(true)
            export()
        }
    }

    /**
     * Opens a tapped entry: a folder (type 3) becomes the directory shown, a picture (type 2)
     * opens in the picture preview and a video in the player.
     */
    fun openMedia(context: Context, media: PrivacyMedia) {
        when (media.type) {
            3 -> changeDir(media)
            2 -> PhotoPreviewActivity.start(context, media)
            else -> VideoPlayActivity.start(context, media)
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // The observers were added without a lifecycle owner, so only these calls detach them.
        mainMediaDates.removeObserver(mainDirObserver)
        libDirMediaDates.removeObserver(libDirObserver)
    }

    /**
     * Main entries are published before the folder map, so mainDirObserver first runs against the
     * previous folder map.
     */
    fun updateDates() {
        viewModelScope.launch {
            val allMedia = MediaDatabase.dbMedia.mediaDao().getAll()
            val mainListMedia = ArrayList<PrivacyMedia>()
            val libRawDates = LinkedHashMap<String, MutableList<PrivacyMedia>>()
            val libSortedDates = LinkedHashMap<String, MediaDateGroup>()
            // Sorting before grouping keeps each folder's list newest first as well, since
            // LinkedHashMap and add preserve insertion order.
            val list = allMedia.sortedWith(compareByDescending { it.addDate })
            val filterList = ArrayList<PrivacyMedia>()
            list.forEach {
                // A null mimeType admits no pictures or videos; folders then depend only on
                // isPrivacyFile.
                if ((it.type == 2 && mimeType == "EXT_PICTURE") || (it.type == 1 && mimeType == "EXT_VIDEO") || (it.type == 3 && File(it.path).isPrivacyFile(mimeType))) {
                    filterList.add(it)
                }
            }
            filterList.forEach { media ->
                Logger2.debug("MediaLibViewModel", "数据库查询 $allMedia")
                if (media.parentId == null) {
                    mainListMedia.add(media)
                } else {
                    media.parentId?.let {
                        if (libRawDates.keys.contains(it)) {
                            libRawDates[it]?.add(media)
                        } else {
                            libRawDates[it] = mutableListOf(media)
                        }
                    }
                }
            }
            mainListMedia.forEach { media ->
                if (media.type == 3){
                    Logger2.debug("MediaLibViewModel","数据库查询 根目文件夹 name = ${media.modifiedName} id = ${media.id}")
                }else{
                    Logger2.debug("MediaLibViewModel","数据库查询 根目录媒体文件 name = ${media.modifiedName} id = ${media.id}")
                }

            }
            mainMediaDates.value = MediaDateGroup(mainListMedia)
            libRawDates.forEach { (id, list) ->
                val group = MediaDateGroup(list)
                // Logs every folder's content once per folder entry
                libRawDates.forEach { dir ->
                    Logger2.debug("MediaLibViewModel","数据库查询 文件夹 id = $id")
                    dir.value.forEach {
                        Logger2.debug("MediaLibViewModel","数据库查询 子目录媒体文件 name = ${it.modifiedName} id = ${it.id} key = ${dir.key}")
                    }
                }
                // Keys are parentId values, which getTargetDates looks up with the shown folder's
                // id.
                libSortedDates[id] = group
            }
            libDirMediaDates.value = libSortedDates.toMutableMap()
        }
    }
}
