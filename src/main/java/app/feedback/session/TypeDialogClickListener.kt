/*
 * Handles a click in the feedback type dialog according to the index it was built with.
 */
package app.feedback.session

import android.view.View
import com.ju.wuba.video.browser.feedback.ui.FeedbackTypeDialog

class TypeDialogClickListener(
    private val dialog: FeedbackTypeDialog,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // index 0 only dismisses; any other index also reports the selected type
        when (id) {
            0 -> dialog.dismissAllowingStateLoss()
            else -> {
                dialog.dismissAllowingStateLoss()
                // The optional listener gets the adapter's selected type, empty when null, plus
                // selectedTypeId; with no listener set, nothing is reported.
                dialog.typeClickListener?.invoke(dialog.adapter.selectType.orEmpty(), dialog.selectedTypeId)
            }
        }
    }
}
