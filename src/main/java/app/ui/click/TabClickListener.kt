/*
 * Handles one click for one of three kinds of target, chosen by kind: a browser tab strip, the
 * main tab group, or a lock-video result dialog. Each listener is bound to one target and one
 * index. Any kind other than the two constants falls into the dialog case, and target is cast to
 * LockVideoResultDialog there.
 */
package app.ui.click

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.analytics.ThinkingTracker
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.bean.TabItem
import com.ju.wuba.video.browser.browser.adapter.BrowserTabGroupView
import com.ju.wuba.video.browser.main.MainTabGroup
import com.ju.wuba.video.browser.ui.dialog.LockVideoResultDialog

class TabClickListener(
    private val target: Any,
    private val index: Int,
    private val item: TabItem?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            KIND_BROWSER_TAB -> {
                val view = target as BrowserTabGroupView
                // Clicking the tab that is already selected does nothing, so the callback is not
                // fired again for the same selection.
                if (index != view.selectedIndex) {
                    val count = view.childCount
                    for (i in 0 until count) {
                        val child = view.getChildAt(i)
                        if (child is AppCompatTextView) {
                            // i counts every child, not only text views, so index must be the
                            // child's position in the view.
                            if (i == index) {
                                child.setTextColor(
                                    ContextCompat.getColor(view.context, R.color.white_221)
                                )
                                child.setBackgroundResource(
                                    R.drawable.bg_tablayout_url_selected
                                )
                            } else {
                                child.setTextColor(
                                    ContextCompat.getColor(view.context, R.color.white_100)
                                )
                                child.background = null
                            }
                        }
                    }
                    // selectedIndex is updated before the callback, so the callback already sees
                    // the new selection.
                    view.selectedIndex = index
                    view.tabSelectedListener?.invoke(view.tabs[index], index)
                }
            }

            // item must be non-null for this kind; otherwise !! throws a NullPointerException.
            KIND_MAIN_TAB -> (target as MainTabGroup).selectTab(index, item!!.selectedColor)

            else -> {
                // Lock video dialog: index is used as the "times" value here, not as a tab index
                val dialog = target as LockVideoResultDialog
                dialog.suppressDismiss = true
                ThinkingTracker.uploadEvent(
                    "ad_unlock_tempo_click",
                    mapOf(
                        "folder_name" to dialog.folderName,
                        "times" to index
                    )
                )
                dialog.lockAd?.invoke()
                // The dialog closes only after the event upload and the lockAd callback, and
                // dismissAllowingStateLoss lets it close even after its state has been saved.
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        const val KIND_BROWSER_TAB: Int = 0
        const val KIND_MAIN_TAB: Int = 4
    }
}
