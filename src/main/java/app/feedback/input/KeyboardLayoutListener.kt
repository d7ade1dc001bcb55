/*
 * On every global layout, reads the visible frame's bottom and compares it with the value last
 * stored in KeyboardAdjuster. When it has changed, decides whether the keyboard is open and shifts
 * content through bottom margins. With a scroll view only the scroll view's margin changes;
 * otherwise the root's first child's margin changes. The new bottom is then stored, so a later
 * layout with the same frame does nothing.
 */
package app.feedback.input

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView

internal class KeyboardLayoutListener(private val adjuster: KeyboardAdjuster, private val scrollView: ScrollView?, private val contentView: View?) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rect = Rect()
        adjuster.contentGroup?.getWindowVisibleDisplayFrame(rect)
        val windowBottom = rect.bottom
        if (windowBottom != adjuster.windowBottom) {
            val rootHeight = adjuster.contentGroup?.rootView?.height ?: 0
            val keyboardHeight = rootHeight - windowBottom
            // The keyboard counts as open when the hidden strip is more than a quarter of the root
            // height. A 2000 root with bottom 1200 gives 800 > 500 (open); a 100px bar gives 100 <
            // 500, so the margins are restored.
            if (keyboardHeight > rootHeight / 4) {
                if (scrollView != null) {
                    // The margin is the keyboard height minus the content view's height and
                    // vertical margins: 800 - 200 - 16 - 16 = 568.
                    adjuster.scrollParams?.bottomMargin = keyboardHeight - (contentView?.height ?: 0) - (adjuster.contentParams?.topMargin
                        ?: 0) - (adjuster.contentParams?.bottomMargin ?: 0)
                    scrollView.requestLayout()
                } else {
                    // The keyboard height is added to the original margin, so the closed branch
                    // can restore the exact original value.
                    adjuster.contentLayoutParams?.bottomMargin = keyboardHeight + adjuster.originalBottomMargin
                    adjuster.contentGroup?.requestLayout()
                }
            } else {
                if (scrollView != null) {
                    adjuster.scrollParams?.bottomMargin = adjuster.scrollBottomMargin
                    scrollView.requestLayout()
                } else {
                    adjuster.contentLayoutParams?.bottomMargin = adjuster.originalBottomMargin
                    adjuster.contentGroup?.requestLayout()
                }
            }
            adjuster.windowBottom = windowBottom
        }
    }


}
