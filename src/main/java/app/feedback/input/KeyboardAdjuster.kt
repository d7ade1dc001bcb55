/*
 * Holds the layout state that KeyboardLayoutListener needs to move content above the soft
 * keyboard. It records the root's first child, that child's original bottom margin and the visible
 * window bottom. It can also record a scroll view's bottom margin and a content view's margins.
 * handleInputView fills these fields and registers the listener; until it runs, they stay null or
 * zero.
 */
package app.feedback.input

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout

class KeyboardAdjuster {
    var contentGroup:ViewGroup? = null
    var contentLayoutParams:ConstraintLayout.LayoutParams? = null
    var scrollParams:ViewGroup.MarginLayoutParams? = null
    var contentParams:ViewGroup.MarginLayoutParams? = null
    var windowBottom = 0
    var originalBottomMargin = 0
    var scrollBottomMargin = 0
    /**
     * 处理输入View，主要传ViewGroup类型
     *
     */
    fun handleInputView(rootView:ViewGroup, scrollView:ScrollView?=null, contentView:View?=null){

        // The root's first child must be a ViewGroup placed in a ConstraintLayout, or these casts
        // throw.
        contentGroup = rootView.getChildAt(0) as ViewGroup
        contentLayoutParams = contentGroup?.layoutParams as ConstraintLayout.LayoutParams
        originalBottomMargin = contentLayoutParams?.bottomMargin ?: 0
        contentGroup?.viewTreeObserver?.addOnGlobalLayoutListener(KeyboardLayoutListener(this,scrollView,contentView))
        val rect = Rect()
        contentGroup?.getWindowVisibleDisplayFrame(rect)
        // This bottom is the baseline; the listener acts only when the visible frame's bottom
        // differs from it.
        windowBottom = rect.bottom
        scrollView?.let {
            scrollParams = it.layoutParams as ViewGroup.MarginLayoutParams
            // The scroll view's starting margin is kept so that closing the keyboard can restore
            // it.
            scrollBottomMargin = scrollParams?.bottomMargin ?: 0
        }
        contentView?.let{
            contentParams = it.layoutParams as ViewGroup.MarginLayoutParams
        }
    }

}
