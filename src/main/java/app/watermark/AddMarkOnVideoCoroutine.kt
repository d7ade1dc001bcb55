/*
 * Puts a picked image onto a picked video from inside the fragment, with a progress dialog open
 * the whole time. The video is first copied to cache on the IO dispatcher. The image is then
 * copied at a size scaled from the video's shorter side, and MarkPosition.addWatermark runs on IO.
 * Its progress, success and error callbacks each post back to the main thread through the
 * fragment's lifecycleScope. The class at the end wraps the same call as a suspend
 * (CoroutineScope) -> Unit block.
 */
package app.watermark

import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.video.convert.MarkPosition
import com.renbera.videowatermark.R
import com.renbera.videowatermark.ui.VideoAddWaterMarkFragment
import com.renbera.videowatermark.ui.VideoProgressDialog
import com.ju.wuba.video.browser.baselib.base.BaseVideoActivity
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun VideoAddWaterMarkFragment.addMarkOnVideo(imageUri: Uri, videoUri: Uri) {
    // Cancel in the dialog asks MarkPosition to stop the conversion; DialogClickListener then
    // dismisses the dialog.
    val dialog = VideoProgressDialog().apply { clickCancel = {
        MarkPosition.cancelConversion()
    } }
    dialog.show(childFragmentManager, "VideoProgressDialog")
    val videoLocal =
        withContext(Dispatchers.IO) { MarkPosition.copyVideoToCache(requireContext(), videoUri) }
            ?: run {
                // When the cache copy returns null, the dialog is closed before returning so it
                // does not stay open.
                withContext(Dispatchers.Main) { dialog.dismiss() }
                return
            }

    // videoSize must already be set, or the !! throws; for a 1920x1080 video minSize is 1080, so
    // if paddingMask were 0.05 the padding would be 54.
    val minSize = min(videoSize!!.first, videoSize!!.second).toInt()
    val markPadding = (minSize * paddingMask).toInt()
    // The image copy runs on the caller's dispatcher, not IO.
    val imageLocal = MarkPosition.copyImageToCache(requireContext(), imageUri, (minSize * markScale).toInt())
    // The output keeps the cached video's file name but lives in fileDir.
    val videoOutput = File(fileDir, videoLocal.name)
    withContext(Dispatchers.IO) {
        MarkPosition.addWatermark(
            videoLocal.absolutePath,
            imageLocal.absolutePath,
            videoOutput.absolutePath,
            markPadding,
            markPosition,
            markAlpha,
            onProgress = {
                lifecycleScope.launch(Dispatchers.Main) { dialog.setProgress(it) }
            },
            onSuccess = {
                lifecycleScope.launch(Dispatchers.Main) {
                    // The dialog closes first, then the output file's name and path open it in
                    // BaseVideoActivity.
                    dialog.dismiss()
                    val file = File(it)
                    val context = requireContext()
                    val name = file.nameWithoutExtension
                    val path = file.absolutePath
                    startActivity(
                        BaseVideoActivity.newIntent(
                            context,
                            name,
                            path
                        )
                    )
                }
            },
            onError = {
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(context, R.string.watermark_fail, Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
            },
        )
    }
}

/** Puts the picked image on the picked video (addMarkOnVideo) in the fragment's lifecycle scope. */
class AddMarkOnVideoCoroutine(
    private val fragment: VideoAddWaterMarkFragment,
    private val imageUri: Uri,
    private val videoUri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.addMarkOnVideo(imageUri, videoUri)
    }
}
