/*
 * Helpers for screen pages: the bar heights come from SystemBarUtils, hiding and showing the bars
 * use the AndroidX insets controller, and fileSize formats a file's length.
 */
package com.ju.wuba.video.browser.ui.view

import android.app.Activity
import android.content.Context
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.ju.wuba.video.browser.baselib.utils.SystemBarUtils
import java.io.File
import java.util.Locale

/**
 * 状态栏工具：系统栏高度、播放页隐藏/显示系统栏、文件大小文字
 */
object StatusBarUtils {

    fun getStatusBarHeight(context: Context): Int = SystemBarUtils.getStatusBarHeight(context)

    fun getNavigationBarHeight(context: Context): Int = SystemBarUtils.getNavigationBarHeight(context)

    /**
     * The fully qualified name reaches the top-level function; a bare hideStatusBar here would
     * resolve to this member and call itself.
     */
    fun hideStatusBar(activity: Activity) = com.ju.wuba.video.browser.ui.view.hideStatusBar(activity)

    /** The size of the file at [path] in MB, e.g. "1.50MB"; "0.0MB" when it is absent. */
    fun fileSize(path: String): String {
        val file = File(path)
        return if (file.exists()) {
            // Divides the byte count by 1,048,576 and keeps two decimals, so 1,572,864 bytes gives
            // 1.50; the decimal mark follows the default locale.
            String.format(Locale.getDefault(), "%.2f", file.length() / (1024.0 * 1024.0)) + "MB"
        } else {
            "0.0MB"
        }
    }
}

/**
 * Hides the status and navigation bars; a swipe from the edge shows them for a moment.
 */
fun hideStatusBar(activity: Activity) {
    val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    controller.hide(WindowInsetsCompat.Type.systemBars())
}

/**
 * Shows both bar types again; the swipe behaviour that hideStatusBar set is left unchanged.
 */
fun showStatusBar(activity: Activity) {
    WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        .show(WindowInsetsCompat.Type.systemBars())
}
