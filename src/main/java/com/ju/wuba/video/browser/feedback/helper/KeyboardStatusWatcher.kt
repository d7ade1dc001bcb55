/*
 * Turns layout passes of an invisible popup into keyboard show and hide events. The popup resizes
 * with the soft input, so each onGlobalLayout compares the visible frame's bottom with the largest
 * bottom seen so far and treats a large drop as the keyboard. isKeyboardShowed and keyboardHeight
 * keep the last reported state, and listener is called only when one of them changes.
 */
package com.ju.wuba.video.browser.feedback.helper

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.feedback.input.ActionRunnable

/**
 * Watches the soft keyboard through a zero-width, full-height popup window that resizes with the
 * keyboard: each change of the visible height reports (keyboard shown, keyboard height in px) to
 * listener. The popup is shown once the activity's window is laid out and dismissed when the owner
 * is destroyed.
 */
class KeyboardStatusWatcher(
    private val activity: Activity,
    lifecycleOwner: LifecycleOwner,
    private val listener: (Boolean, Int) -> Unit,
) : PopupWindow(activity), ViewTreeObserver.OnGlobalLayoutListener {

    /** The activity's root view, which the popup is anchored to. */
    val parentView: Lazy<View> = lazy { activity.window.decorView.rootView }

    /**
     * Match-parent content so the popup's view follows the window's height as the keyboard resizes
     * it.
     */
    private val popupView = FrameLayout(activity).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /** The largest visible height seen, that is the height with no keyboard. */
    private var maxVisibleHeight = 0

    var isKeyboardShowed = false
        private set

    var keyboardHeight = 0
        private set

    init {
        contentView = popupView
        // ADJUST_RESIZE makes the popup shrink above the keyboard, and INPUT_METHOD_NEEDED lets it
        // sit alongside the input method so it sees that resize.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        inputMethodMode = INPUT_METHOD_NEEDED
        // Zero width keeps any part of the popup from showing over the activity, while the full
        // height still tracks the keyboard.
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupView.viewTreeObserver.addOnGlobalLayoutListener(this)
        // Posted rather than run at once, since the activity window may not be attached yet and a
        // popup needs its window token.
        parentView.value.post(ActionRunnable(this, 0))
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Removing the listener first stops layout passes from reporting after the
                // activity is gone, and dismiss keeps the popup window from outliving it.
                popupView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                dismiss()
            }
        })
    }

    override fun onGlobalLayout() {
        val rect = Rect()
        popupView.getWindowVisibleDisplayFrame(rect)
        // Only rect.bottom is compared, so a change of the top inset does not count as a keyboard.
        val visibleHeight = rect.bottom
        if (visibleHeight > maxVisibleHeight) {
            maxVisibleHeight = visibleHeight
        }
        // Example: with maxVisibleHeight 2400 and the keyboard up at bottom 1500, heightDiff is
        // 900, above 2400 / 5 = 480, so the keyboard shows with height 900. A bottom of 2274 gives
        // 126 and counts as hidden.
        val heightDiff = maxVisibleHeight - visibleHeight
        // A difference above a fifth of the screen is a keyboard, not a navigation bar change.
        val showed = heightDiff > maxVisibleHeight / 5
        val height = if (showed) heightDiff else 0
        // Fires only on a change, so repeated layout passes at the same height do not call the
        // listener again.
        if (showed != isKeyboardShowed || height != keyboardHeight) {
            isKeyboardShowed = showed
            keyboardHeight = height
            listener(showed, height)
        }
    }
}
