/*
 * Loads device media off the main thread on a lifecycle owner's scope and hands a list sorted
 * newest-first to a callback on the main thread. Video and photo lookups run concurrently, and
 * their results are merged before sorting. Any failure is printed, and the callback is then not
 * called. Millisecond durations are also formatted as clock strings.
 */
package app.feedback.input

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.util.MiscUtils
import com.ju.wuba.video.browser.feedback.data.MediaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MediaLoader {

    private fun CoroutineScope.getVideoUri(context: Context) = async { VideoUriLoader(context).getVideoUri() }

    private fun CoroutineScope.getPhotoUri(context: Context) = async { PhotoUriLoader(context).getPhotoUri() }

    /**
     * Milliseconds are truncated to whole seconds and then split. For example, 3725000 ms gives
     * 3725 s, which is hour 1, minute 2 and second 5. The hour part appears only when it is
     * nonzero, while a zero minute or second becomes "00".
     */
    fun convertDuration(duration: Long): String {
        var duration = duration
        duration = duration / 1000
        val hour = (duration / (60 * 60)).toInt()
        val minute = ((duration - hour * 60 * 60) / 60).toInt()
        val second = (duration - hour * 60 * 60 - minute * 60).toInt()
        val time = MiscUtils.concatThreeStrings(
            if (hour > 0) (if (hour >= 10) hour.toString() else MiscUtils.concatStringInt(
                "0",
                hour
            )) + ":" else "",
            (if (minute > 0) (if (minute >= 10) minute.toString() else MiscUtils.concatStringInt(
                "0",
                minute
            )) else "00") + ":",
            if (second > 0) (if (second >= 10) second.toString() else MiscUtils.concatStringInt(
                "0",
                second
            )) else "00",
        )
        return time
    }

    fun load(
        context: Context, lifecycleOwner: LifecycleOwner, onSuccess: (List<MediaData>) -> Unit
    ) {
        // The whole body is inside runCatching, so an exception from either loader or from
        // onSuccess is printed rather than propagated.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val result = arrayListOf<MediaData>()
            kotlin.runCatching {
                // Inside coroutineScope both async lookups are child coroutines that run
                // concurrently. If one fails, the other is cancelled and the exception reaches
                // runCatching.
                val (videoList, photoList) = coroutineScope {
                    val videoResult = getVideoUri(context)
                    val photoResult = getPhotoUri(context)
                    videoResult.await() to photoResult.await()
                }
                result.addAll(videoList)
                result.addAll(photoList)
                withContext(Dispatchers.Main.immediate) {
                    // Passing the arguments as (p1, o1) reverses the order, so a larger updateTime
                    // comes first. sortedWith returns a new list and leaves result unchanged.
                    result.sortedWith(object : Comparator<MediaData> {
                        override fun compare(o1: MediaData, p1: MediaData): Int {
                            return compareValues(p1.updateTime, o1.updateTime)
                        }
                    }).also {
                        onSuccess.invoke(it)
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun loadImage(
        context: Context, lifecycleOwner: LifecycleOwner, onSuccess: (List<MediaData>) -> Unit
    ) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val result = arrayListOf<MediaData>()
            kotlin.runCatching {
                // This follows the same path as load, with the photo loader only.
                val photoList = coroutineScope { getPhotoUri(context).await() }
                result.addAll(photoList)
                withContext(Dispatchers.Main.immediate) {
                    result.sortedWith(object : Comparator<MediaData> {
                        override fun compare(o1: MediaData, p1: MediaData): Int {
                            return compareValues(p1.updateTime, o1.updateTime)
                        }
                    }).also {
                        onSuccess.invoke(it)
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
