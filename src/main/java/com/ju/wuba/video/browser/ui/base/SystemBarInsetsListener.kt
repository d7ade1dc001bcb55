/*
 * Gives the view it is set on a bottom margin equal to the system-bar inset and consumes the
 * insets so they go no further.
 */
package com.ju.wuba.video.browser.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The insets listener of b(10) (kind 10 of the decompiled androidx.camera.core.internal.AdSwitches,
 * which can't be built): the root's bottom margin becomes the system bar inset, and the insets are
 * consumed so that child views add no padding of their own for the bars.
 */
class SystemBarInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the bottom inset is used; the view's layout params must be margin params, or the
        // cast below throws.
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        (v.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bars.bottom
        // Assigning the params back requests a new layout, so the changed margin takes effect.
        v.layoutParams = v.layoutParams
        return WindowInsetsCompat.CONSUMED
    }
}
