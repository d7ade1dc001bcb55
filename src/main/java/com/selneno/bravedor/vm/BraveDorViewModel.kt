/*
 * View model that holds the picked album video as LiveData and copies a content uri's bytes into a
 * cache file on the IO dispatcher.
 */
package com.selneno.bravedor.vm

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The VR player page's state: the video picked from the album (null while none is), and the copy
 * of it into the app's cache that the player opens.
 */
class BraveDorViewModel : ViewModel() {

    /**
     * Starts as null; selectMedia replaces it through setValue, which must run on the main thread.
     */
    private val selected = MutableLiveData<AlbumMedia?>(null)

    val selectedMedia: LiveData<AlbumMedia?>
        get() = selected

    fun selectMedia(media: AlbumMedia?) {
        selected.value = media
    }

    /** Copies the video into the cache; the copy's path, or null when the uri can't be read. */
    suspend fun copyUriToLocalFile(context: Context, uri: Uri?): String? = withContext(Dispatchers.IO) {
        uri ?: return@withContext null
        try {
            // The file is named after the current millisecond, so two copies started in the same
            // millisecond share one file.
            val outputFile = File(context.cacheDir, "vr_${System.currentTimeMillis()}.mp4")
            val input = context.contentResolver.openInputStream(uri) ?: return@withContext null
            // use closes both streams even when copyTo throws.
            input.use { inStream -> outputFile.outputStream().use { inStream.copyTo(it) } }
            outputFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
