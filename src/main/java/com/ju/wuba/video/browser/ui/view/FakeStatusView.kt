/*
 * Measures to the status bar height from StatusBarUtils, so it reserves that space in a layout.
 */
package com.ju.wuba.video.browser.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * 描述 : 占位状态栏高度
 */

class FakeStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * The measured height is always the status bar height, whatever heightMeasureSpec asks for.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 获取状态栏高度
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
        // 设置控件高度
        setMeasuredDimension(widthMeasureSpec, statusBarHeight)
    }
}
