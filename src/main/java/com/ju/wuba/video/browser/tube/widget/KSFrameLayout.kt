package com.ju.wuba.video.browser.tube.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The container the short-drama tab's content pages are placed in.
 */
class KSFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
