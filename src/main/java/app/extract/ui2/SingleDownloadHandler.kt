/*
 * Passes each item straight to the activity's single-item download.
 */
package app.extract.ui2

import com.ju.wuba.video.browser.extract.view.ExtractSuccessActivity
import media.preview.MediaItem2

/** 对单个资源开始下载。 */
class SingleDownloadHandler(private val activity: ExtractSuccessActivity) : (MediaItem2) -> Unit {
    override fun invoke(item: MediaItem2) {
        activity.startSingleDownload(item)
    }
}
