/*
 * Top-level helpers and extension functions: screen metrics, buy-user flags from BuyUserConfig2,
 * view visibility and click throttling, Glide loading with a placeholder, locale and time checks,
 * package queries, lifecycle-bound coroutines, file and bitmap output, and RecyclerView alignment.
 * The screen-size helpers use system display metrics and swap width and height by the application
 * context's orientation, so they need PrivacyPlayerApplication.context to be set or they throw.
 * Top-level vals with initializers, buyUserFlag and screenWidthDp, are computed once when this
 * file's class first loads, so that first load also needs the context. Functions re-read their
 * sources on each call.
 */
package com.ju.wuba.video.browser.u

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.SystemClock
import android.util.Patterns
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.channel.ChannelHelper
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.buyuser.remote.BuyUserConfig2
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Locale
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Computed on first access only and cached for the process. It is true only while buy-user display
 * is on and the current epoch second is at or before xNewSub converted with toLong.
 */
private val xNewSubLazy = lazy {
    if (BuyUserConfig2.config.shouldShowBuyUser()) {
        val currentTimeSec = System.currentTimeMillis() / 1000
        currentTimeSec <= BuyUserConfig2.config.xNewSub.toLong()
    } else {
        false
    }
}
/**
 * A snapshot taken at class load. isBuyUser returns this fixed value, while isBuyU asks the config
 * again on every call.
 */
private val buyUserFlag: Boolean = isBuyU()


/**
 * App 显示宽度
 */
fun getScreenWidth(): Int {
    return currentScreenWidth()
}

/**
 * In portrait the taller system dimension is heightPixels, so it is returned as is. In landscape
 * widthPixels is returned instead, so the result tracks the app's orientation rather than the raw
 * metric names.
 */
fun getScreenHeight(): Int {
    return requireNotNull(PrivacyPlayerApplication.context).run {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Resources.getSystem().displayMetrics.heightPixels
        } else {
            Resources.getSystem().displayMetrics.widthPixels
        }
    }
}



/**
 * Each read calls the function again, so the value follows orientation changes, unlike
 * screenWidthDp.
 */
val screenWidth: Int
    @JvmName("screenWidth") get() = getScreenWidth()

val screenHeight: Int
    @JvmName("screenHeight") get() = getScreenHeight()

/**
 * This mirrors getScreenHeight: widthPixels in portrait, heightPixels in landscape.
 */
fun currentScreenWidth(): Int {
    requireNotNull(PrivacyPlayerApplication.context).run {
        return if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Resources.getSystem().displayMetrics.widthPixels
        } else {
            Resources.getSystem().displayMetrics.heightPixels
        }
    }
}

/**
 * App 显示宽度（dp单位）
 */
val screenWidthDp: Float = currentScreenWidth() / Resources.getSystem().displayMetrics.density

/**
 * The diagonal length by Pythagoras, computed in Double and then narrowed to Float. For example, a
 * 3 by 4 rect gives 5.0.
 */
fun Rect.diagonal() = sqrt(
    width().toDouble().pow(2.0) + height().toDouble().pow(2.0)
).toFloat()

fun RectF.diagonal() = sqrt(
    width().toDouble().pow(2.0) + height().toDouble().pow(2.0)
).toFloat()


/**
 * Delegates to the lazy value, so the time comparison happens once, on the first read.
 */
val xNewSub get() = xNewSubLazy.value


fun isBuyU() = BuyUserConfig2.config.shouldShowBuyUser()
fun isNotBuyUser() = !isBuyU()

fun isBuyUser() = buyUserFlag

fun isOpenMock() = !isBuyU()

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * The placeholder is shown before the request starts. It is hidden only when a drawable arrives,
 * so it stays visible while the image loads and after a failure.
 */
fun RequestManager.loadWithPlaceholder(
    url: String?,
    imageView: ShapeableImageView,
    placeholderView: View
) {
    placeholderView.visibility = View.VISIBLE
    this
        .load(url)
        .fitCenter()
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // 加载失败，显示占位
                placeholderView.visibility = View.VISIBLE
                // Returning false lets Glide go on with its default handling of the failure on the
                // target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: com.bumptech.glide.load.DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // 加载成功，隐藏占位
                placeholderView.visibility = View.GONE
                return false
            }
        })
        .into(imageView)
}


/**
 * 地址修复
 * 1. url 开头是 http 的正常访问
 * 2. uri 开头是 file:// 的是本地文件，需要转成File对象, glide 才能识别进行加载； 其他一律，也转成uri才能被glide识别
*/
fun String.imageUrlFix(): Any {
    // Glide accepts the returned Any as its load model. A String that starts with "http" also
    // covers https.
    return when {
        startsWith("http") -> this  // 网络地址保持原样
        startsWith("file://") -> {
            val uri = Uri.parse(this)
            uri.toFile()
        }
        else -> Uri.parse(this)  // 其他格式按URI处理
    }
}

/**
 * Only scales up. A target narrower than the measured width gives scale 1 but still remeasures to
 * the exact target width.
 */
fun View.scaleTo(width: Float, sync: Boolean = false): View {
    if (this.measuredWidth > 0 && this.measuredWidth != width.toInt()) {
        // 获取更新后的缩放比
        val scale = max(1f, width / this.measuredWidth)
        this.pivotX = 0f
        this.pivotY = 0f
        this.scaleX = scale
        this.scaleY = scale
        // 再次测量，重置实际大小和缩放比
        this.measure(
            View.MeasureSpec.makeMeasureSpec(width.toInt(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec((this.measuredHeight * scale).toInt(), View.MeasureSpec.EXACTLY)
        )
        return this
    }
    // Reached when the width already equals the target (nothing changes) or when the view was
    // never measured. The UNSPECIFIED spec lets the height follow the content.
    if (this.measuredWidth <= 0) {
        // 上次未测量，则重新测量
        this.measure(
            View.MeasureSpec.makeMeasureSpec(width.toInt(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(getScreenHeight(), View.MeasureSpec.UNSPECIFIED)
        )
    }
    return this
}

fun View.setOnSingleClickListener(
    intervalMs: Long = 600L, // 默认间隔 600 毫秒
    onSingleClick: (View) -> Unit
) {
    // Each listener installed here keeps its own last-click time in its closure.
    var lastClickTime = 0L // 上次点击时间
    setOnClickListener {
        val currentTime = SystemClock.elapsedRealtime() // 获取当前时间
        // elapsedRealtime is monotonic, so wall-clock changes do not affect the gap. With the
        // default 600 ms, clicks at 1000 and 1400 ms fire only the first, and a third click at
        // 1700 fires because 700 ≥ 600.
        if (currentTime - lastClickTime >= intervalMs) {
            lastClickTime = currentTime // 更新上次点击时间
            onSingleClick(it) // 回调点击事件
        }
    }
}

@ColorInt
fun Context.color(id: Int) = ContextCompat.getColor(this, id)

fun getLang(): String {
    val lang = Locale.getDefault().language.lowercase() // example: en
    val country = Locale.getDefault().country.uppercase() // example: US
    // For example, gives "en_US". A default locale with no country gives "en_".
    return "${lang}_${country}"
}

fun getCountry(): String {
    val lang = getLang()
    // Takes the part after the underscore, which is empty when the default locale has no country.
    val countryCode = try {
        lang.split("_")[1]
    } catch (ex: Exception) {
        Locale.getDefault().country.uppercase()
    }
    return countryCode
}

fun getCountryName(): String {
    val countryCode = getCountry()
    val locale = Locale("", countryCode)
    val locale2 = Locale.CHINA
    // The country's name is rendered in Chinese, because Locale.CHINA is the display locale.
    return locale.getDisplayCountry(locale2)
}

/**
 * True from one hour before the computed deadline onward, with no upper bound.
 */
fun isInLastHourDuration(triggertime: Long, numberOfDays: Int = 0): Boolean {
    return System.currentTimeMillis() >= getLastHourTriggerTime(triggertime, numberOfDays)
}

/**
 * Adds whole calendar days in local time, then steps back one hour. For example, a trigger at
 * 10:00 with numberOfDays 1 gives 09:00 the next day.
 */
fun getLastHourTriggerTime(triggertime: Long, numberOfDays: Int): Long {
    val calendar: Calendar = Calendar.getInstance()
    calendar.setTimeInMillis(triggertime)
    calendar.add(Calendar.DAY_OF_YEAR, numberOfDays)
    calendar.add(Calendar.HOUR_OF_DAY, -1)
    return calendar.getTimeInMillis()
}

/**
 * Only packages with a launcher activity are found, so an installed app without one reports false.
 */
fun Context.isInstalled(packageName: String): Boolean {
    val intent = Intent(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_LAUNCHER)
    }
    return packageManager.queryIntentActivities(intent, 0)
        .any { it.activityInfo?.packageName == packageName }      // need : <queries> to install packages in app
}

fun Context.isIntentAvailable(intent: Intent): Boolean {
    // MATCH_DEFAULT_ONLY counts only activities declaring CATEGORY_DEFAULT, which are the ones an
    // implicit startActivity can resolve.
    val resolves = packageManager.queryIntentActivities(
        intent,
        PackageManager.MATCH_DEFAULT_ONLY
    )
    return resolves.isNotEmpty()
}

/**
 * A repeatCount of -1 never cancels. Any other value stops the outer job after that many RESUMED
 * runs, and 0 stops after the first run.
 */
fun LifecycleOwner.launchWhenResumed(repeatCount: Int = 1, block: suspend CoroutineScope.() -> Unit): Job {
    return lifecycleScope.launch {
        var repeatEnd = 0
        // 每次进入 RESUMED 时执行 block，执行够 repeatCount 次（-1 为不限）后取消外层协程
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // With repeatCount 2, the first run leaves repeatEnd at 1. The second run cancels in
            // the try, and the finally raises repeatEnd to 2.
            try {
                block()
                // The outer coroutine is cancelled after block returns normally, once that run
                // reaches repeatCount. The finally below still counts that run.
                if (repeatCount != -1 && repeatEnd + 1 >= repeatCount) {
                    this@launch.cancel()
                }
            } finally {
                // The finally also runs when block is cut off by leaving RESUMED or by throwing,
                // so an interrupted run counts toward repeatCount as well.
                val goCancel = if (repeatCount == -1) {
                    false
                } else {
                    repeatEnd++
                    repeatEnd >= repeatCount
                }
                if (goCancel) {
                    this@launch.cancel()
                }
            }
        }
    }
}

fun File.getFileSize(): String {
    return if (exists()) {
        // Divides the byte length by 1048576 and formats with the default locale, which may use a
        // comma. For example, 1572864 bytes gives "1.50MB".
        String.format(Locale.getDefault(), "%.2f", (length() / (1024.0 * 1024.0))) + "MB"
    } else {
        "0.0MB"
    }
}

fun Bitmap.saveToFile(file: File, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG): Boolean {
    val dir = file.parentFile

    // 检查并创建父目录
    if (!dir.exists()) {
        dir.mkdirs()
    }

    // 保存图片
    return try {
        // use closes the stream even if compress throws. Any exception is printed and turned into
        // a false result.
        FileOutputStream(file).use { stream ->
            compress(format, 100, stream)
            stream.flush()
        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}


/**
 * Alpha is dropped, and each channel is padded to two hex digits. For example, 0xFF336699 gives
 * "#336699", and a channel of 5 becomes "05".
 */
fun toColorString(color: Int): String {
    return "#" + Integer.toHexString(color and 0x00FF0000 shr 16).padStart(2, '0') +
            Integer.toHexString(color and 0x0000FF00 shr 8).padStart(2, '0') +
            Integer.toHexString(color and 0x000000FF).padStart(2, '0')
}


/**
 * True when "http" appears anywhere in the string, in any case, not only at the start.
 */
fun String.normalUrl(): Boolean {
    return contains("http", ignoreCase = true)
}

/**
 * Only a ".mp4" suffix counts, in any case. A null path gives false.
 */
fun isVideo(path: String?): Boolean {
    return path?.lowercase(Locale.getDefault())?.endsWith(".mp4") ?: false
}

fun isXX(): Boolean {
    return ChannelHelper.getChannel(PrivacyPlayerApplication.context) == "xiaomi"
}

fun isHuaweiEnable(): Boolean {
    return ChannelHelper.getChannel(PrivacyPlayerApplication.context) == "huawei"
}

fun isFindNewVersion(versionCode: Int): Boolean {
    return versionCode > 2
}

/**
 * 快速滚动到指定位置
 * @param position 要滚动的位置
 * @param smooth 是否平滑滚动，true为平滑滚动，false为直接滚动到指定位置
 */
fun RecyclerView.scrollToPositionExactly(position: Int, smooth: Boolean = true) {
    val layoutManager = this.layoutManager
    val view = layoutManager?.findViewByPosition(position)
    // GridLayoutManager extends LinearLayoutManager, so it matches the first branch. Unknown
    // managers are treated as vertical.
    val orientation = when (layoutManager) {
        is LinearLayoutManager -> layoutManager.orientation
        is GridLayoutManager -> layoutManager.orientation
        is StaggeredGridLayoutManager -> layoutManager.orientation
        else -> LinearLayoutManager.VERTICAL
    }

    if (view == null) {
        // 当前没有滚动，需要滚动到指定位置
        scrollToPosition(position)

        // 滚动到指定位置后，需要再次调整位置，使目标条目对齐到屏幕顶部
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = this@scrollToPositionExactly.layoutManager
                // The listener removes itself only once the target view is found, so it keeps
                // running on later scrolls until then.
                if (layoutManager != null && (layoutManager is LinearLayoutManager || layoutManager is StaggeredGridLayoutManager)) {
                    val itemView = layoutManager.findViewByPosition(position)

                    // 计算目标条目滚动到顶部的位置
                    if (orientation == RecyclerView.VERTICAL && itemView != null) {
                        // Scrolling by the view's top minus its top decoration brings the
                        // decoration edge to the top. For example, a top of 240 with a 16 px
                        // decoration scrolls by 224.
                        val scrollY = itemView.top - layoutManager.getTopDecorationHeight(itemView)
                        if (smooth) {
                            smoothScrollBy(0, scrollY)
                        } else {
                            scrollBy(0, scrollY)
                        }

                        // 滚动完毕后移除监听器，避免重复回调
                        removeOnScrollListener(this)

                    } else if (orientation == RecyclerView.HORIZONTAL && itemView != null) {
                        val scrollX = itemView.left - layoutManager.getLeftDecorationWidth(itemView)
                        if (smooth) {
                            smoothScrollBy(scrollX, 0)
                        } else {
                            scrollBy(scrollX, 0)
                        }

                        // 滚动完毕后移除监听器，避免重复回调
                        removeOnScrollListener(this)

                    }
                }
            }
        }
        addOnScrollListener(scrollListener)
    } else {
        // 当前已经滚动，直接调整位置
        if (layoutManager != null && (layoutManager is LinearLayoutManager || layoutManager is StaggeredGridLayoutManager)) {
            // Only vertical and horizontal are handled here. For the target view to be found, it
            // must already be laid out.
            when (orientation) {
                RecyclerView.VERTICAL -> {
                    val scrollY = view.top - layoutManager.getTopDecorationHeight(view)
                    if (smooth) {
                        smoothScrollBy(0, scrollY)
                    } else {
                        scrollBy(0, scrollY)
                    }
                }
                RecyclerView.HORIZONTAL -> {
                    val scrollX = view.left - layoutManager.getLeftDecorationWidth(view)
                    if (smooth) {
                        smoothScrollBy(scrollX, 0)
                    } else {
                        scrollBy(scrollX, 0)
                    }
                }
            }
        }
    }
}

fun String.isWebUrl(): Boolean {
    // 备用方案：正则表达式匹配常见URL模式
    val urlPattern = "^(?:(https?|ftp)://)?(?:\\S+(?::\\S*)?@)?" +     // 协议
            "(?:(?:[a-zA-Z0-9\\u00a1-\\uffff_-]+\\.)+[a-zA-Z\\u00a1-\\uffff]{2,}|" + // 域名
            "(?:\\d{1,3}\\.){3}\\d{1,3}|" +                             // IPv4地址
            "\\[[0-9a-fA-F:]+])" +                                      // IPv6地址
            "(?::\\d{2,5})?" +                                          // 端口号（可选）
            "(?:/[^\\s]*)?$"                                            // 路径（可选）

    // The framework pattern is tried first. The fallback regex also accepts an optional http,
    // https or ftp scheme, user info, dotted hosts whose last label has at least two letters, IPv4
    // or bracketed IPv6, a 2 to 5 digit port and a path, and it is compiled again on every call.
    return Patterns.WEB_URL.matcher(this).matches() || Regex(urlPattern, RegexOption.IGNORE_CASE).matches(this)
}
