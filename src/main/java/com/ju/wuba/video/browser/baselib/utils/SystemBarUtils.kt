/*
 * Reads the status and navigation bar heights in pixels from the system's own dimen resources,
 * looked up by name.
 */
package com.ju.wuba.video.browser.baselib.utils

import android.annotation.SuppressLint
import android.content.Context

/**
 * 系统栏高度：状态栏与导航栏的高度，取自系统资源，系统没有该资源时为0
 */
object SystemBarUtils {

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(context: Context): Int {
        // The name is looked up in the android package, so the height is whatever the running
        // system defines; getIdentifier returns 0 when no such resource exists, which the check
        // below turns into the 0 result.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getNavigationBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }
}
