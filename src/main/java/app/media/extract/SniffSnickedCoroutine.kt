/*
 * Collects sniffed images and videos from the page and turns them into one resource list. It shows
 * the extract result screen, or a failure toast when nothing was found. The loading dialog is both
 * the cancel signal and the progress UI closed at the end.
 */
package app.media.extract

import app.datastore.Logger2
import app.media.ToastHelper
import app.config.AppConfig
import com.ju.wuba.video.browser.browser.SearchWebActivity
import com.ju.wuba.video.browser.extract.dialog.ExtractLoadingDialog
import com.ju.wuba.video.browser.extract.view.ExtractSuccessActivity
import media.preview.WebExtractResource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun sniffSnickedCoroutine(activity: SearchWebActivity,dialog: ExtractLoadingDialog) {
    // Suspends until sniffVideos calls back; a second callback would resume twice and throw.
    val (imageList, videoList) = suspendCoroutine { continuation ->
        activity.webManager.sniffVideos { imageList, videoList ->
            continuation.resume(Pair(imageList, videoList))
        }
    }

    val safeImageList = imageList.distinct()
    val safeVideoList = videoList.distinct()
    Logger2.info("LOG_EXTRACT", "imageList:${safeImageList.size},videoList:${safeVideoList.size}")

    val viewModel = activity.mExtractViewModel
    val result = viewModel.fetchImageInfoListControlled(safeImageList,5)
    val extractImages = result.map{
        it.src
    }
    // Cancellation is checked only after the image fetch, so the previous resource list and the
    // sniffer cache stay untouched.
    if (dialog.cancelled) return


    // Images, tagged 1, go first and videos, tagged 0, follow.
    activity.mResourceList.clear()
    extractImages.forEach {
        activity.mResourceList.add(WebExtractResource(1, it))
    }

    safeVideoList.forEach {
        activity.mResourceList.add(WebExtractResource(0, it))
    }
    activity.webManager.videoSnifferManager?.clearCache()

    if (dialog.isActive()){
        dialog.dismissAllowingStateLoss()
    }

    if (activity.mResourceList.isEmpty()) {
        ToastHelper.showExtractToast(
            activity,
            "解析失败"
        )
    } else {
        // The list is copied into shared config before the activity starts, so the next screen
        // reads it from there.
        AppConfig.webResourceList.clear()
        AppConfig.webResourceList.addAll(activity.mResourceList)
        activity.startActivity(
            ExtractSuccessActivity.newIntent(
                activity
            )
        )
    }
}
