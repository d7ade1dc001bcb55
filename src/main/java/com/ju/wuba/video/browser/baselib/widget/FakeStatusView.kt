/*
 * A placeholder view whose measured height is always the status bar height from SystemBarUtils,
 * whatever height spec the parent offers.
 */
package com.ju.wuba.video.browser.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.ju.wuba.video.browser.baselib.utils.SystemBarUtils

/**
 * 高度与状态栏一致的占位View
 */
class FakeStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec,SystemBarUtils.getStatusBarHeight(context))
    }
}
