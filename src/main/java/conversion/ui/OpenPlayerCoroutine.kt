/*
 * Dismisses the fragment's loading indicator and starts BaseVideoActivity with the given title and
 * path.
 */
package conversion.ui

import com.ju.wuba.video.browser.baselib.base.BaseVideoActivity
import com.selneno.video.conversion.VideoConversionFragment

class OpenPlayerCoroutine(
    private val fragment: VideoConversionFragment,
    private val title: String,
    private val compatiblePath: String?
) {
    fun run() {
        fragment.dismissLoading()
        val context = fragment.requireContext()
        // A null path reaches the intent as the text "null", because nullable toString() produces
        // that string.
        fragment.startActivity(BaseVideoActivity.newIntent(context, title, compatiblePath.toString()))
    }
}
