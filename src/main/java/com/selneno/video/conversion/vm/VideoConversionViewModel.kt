/*
 * Holds the chosen target format and source media as LiveData, and runs a conversion in
 * viewModelScope that reports integer progress and a final result through two more LiveData
 * streams. Selection setters assign value, so they must be called on the main thread. Conversion
 * updates use postValue, so the converter's progress callback may run on any thread. The
 * two-argument conversion reads the stored format and does nothing when none is chosen; the
 * three-argument form takes the format directly.
 */
package com.selneno.video.conversion.vm

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia
import com.selneno.video.conversion.data.VideoConversionResult
import id.VideoBatchConverter
import kotlinx.coroutines.launch

class VideoConversionViewModel : ViewModel() {
    private val _selectedFormat = MutableLiveData<String>()
    val selectedFormat: LiveData<String> = _selectedFormat

    private val _selectedMedia = MutableLiveData<AlbumMedia>()
    val selectedMedia: LiveData<AlbumMedia> = _selectedMedia

    fun selectFormat(format: String?) {
        _selectedFormat.value = format
    }

    fun selectMedia(media: AlbumMedia?) {
        _selectedMedia.value = media
    }

    /**
     * Observers of both streams receive null, and a later two-argument startConversion then
     * returns at once.
     */
    fun selectDefault() {
        _selectedMedia.value = null
        _selectedFormat.value = null
    }

    private val _conversionResult = MutableLiveData<VideoConversionResult>()
    val conversionResult: LiveData<VideoConversionResult> = _conversionResult

    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> = _progress


    fun startConversion(context: Context, mediaUri: Uri) {
        // With no format chosen, returns before launching, so no progress or result is posted.
        val targetFormat = _selectedFormat.value ?: return
        // viewModelScope cancels the conversion when the view model is cleared.
        viewModelScope.launch {
            // postValue keeps only the latest pending value, so observers may skip intermediate
            // progress steps.
            val result = VideoBatchConverter.convertVideo(context, mediaUri, targetFormat) { p ->
                _progress.postValue(p)
            }
            _conversionResult.postValue(result)
        }
    }

    /**
     * Ignores the stored format and logs each progress value as well.
     */
    fun startConversion(context: Context, mediaUri: Uri, mediaFormat: String) {
        viewModelScope.launch {
            val result = VideoBatchConverter.convertVideo(context, mediaUri, mediaFormat) { p ->
                Log.i("Convert", "startConversion: $p")
                _progress.postValue(p)
            }
            // Posted once, after convertVideo returns.
            _conversionResult.postValue(result)
        }
    }
}
