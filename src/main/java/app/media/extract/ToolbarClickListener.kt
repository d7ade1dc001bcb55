/*
 * Handles clicks on the search web screen's toolbar, with kind choosing the action. 0 closes the
 * activity. 1 goes back in the web view, or closes the activity when there is no back history. 2
 * goes forward, or shows a toast when it cannot. Any other value logs an analytics event and opens
 * the resource extraction dialog.
 */
package app.media.extract

import android.view.View
import app.analytics.ThinkingTracker
import app.datastore.toast
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.browser.SearchWebActivity
import com.ju.wuba.video.browser.extract.dialog.WebResourceExtractDialog

class ToolbarClickListener(private val activity: SearchWebActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(it: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                if (!activity.webManager.canGoBack()) activity.finish()
                else activity.webManager.agentWeb.webCreator.webView.goBack()
            }
            2 -> {
                if (!activity.webManager.canGoForward()) {
                    PrivacyPlayerApplication.context?.toast("没有上一页")
                } else {
                    activity.webManager.agentWeb.webCreator.webView.goForward()
                }
            }
            else -> {
                ThinkingTracker.uploadEvent("video_extraction_request")
                val dialog = WebResourceExtractDialog.newInstance()
                // The dialog's confirm callback is a SnifferResourceStarter bound to this
                // activity.
                dialog.setOnConfirm(SearchWebActivity.SnifferResourceStarter(activity))
                dialog.show(activity.supportFragmentManager, "extract")
            }
        }
    }
}
