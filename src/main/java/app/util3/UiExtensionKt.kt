/*
 * Helpers for views and drawing: setting color alpha and reordering color bytes, unit conversion
 * using system display metrics, EventBus registration tied to a lifecycle, and coroutine runs in
 * the resumed state. It also sets up throttled clicks through ThrottleClickListener and crops a
 * bitmap into a faded output with rounded corners.
 */
package app.util3

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue
import android.view.View
import androidx.annotation.FloatRange
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ju.wuba.video.browser.baselib.ClearLifecycleObserver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Read once at class initialization, so later display changes are not reflected.
 */
val density: Float = Resources.getSystem().displayMetrics.density

fun Int.withAlpha(alpha: Int): Int {
    // Clears the top byte and ORs in alpha, e.g. 0x80123456.withAlpha(0xFF) gives 0xFF123456.
    return this and 0x00ffffff or (alpha shl 24)
}

fun Int.withAlpha(alpha: Float): Int {
    // Scales a 0-1 fraction to 0-255, truncating: 0.5 gives 127.
    val alpha = (255 * alpha).toInt()
    return withAlpha(alpha)
}

/**
 * 自动注册EventBus
 */
fun LifecycleOwner.autoRegisterEventBus(
    obj: Any = this
): ClearLifecycleObserver? {
    val bus = EventBus.getDefault()
    // An object already on the bus gets no observer, and null is returned.
    if (bus.isRegistered(obj)) {
        return null
    }
    // The callback unregisters obj only if it is still registered.
    val observer = ClearLifecycleObserver {
        if (bus.isRegistered(obj)) {
            bus.unregister(obj)
        }
    }
    bus.register(obj)
    this.lifecycle.addObserver(observer)
    return observer
}

/**
 * Int类型dp 转为px
 */
fun Int.getDp() = this.toFloat().getDp()

/**
 * Float类型 dp 转为px
 */
fun Float.getDp(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this,
    Resources.getSystem().displayMetrics
)


/**
 * px转dp
 */
fun Float.getPxToDp(): Float = this / Resources.getSystem().displayMetrics.density

/**
 * PX units pass the value through unchanged.
 */
fun Float.getPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_PX,
    this,
    Resources.getSystem().displayMetrics
)

fun Float.getSp(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    this,
    Resources.getSystem().displayMetrics
)



/**
 * 设置防连点的点击监听，800毫秒内只响应一次
 */
fun View.setOnSingleClickListener(
    onSingleClick: (View) -> Unit
) {
    // Each call makes a new LongRef starting at 0, so the first click passes and separate views do
    // not share a timer. Mode 0 runs the callback before it records the time.
    val lastClickTime = Ref.LongRef()
    setOnClickListener(ThrottleClickListener(lastClickTime, 800L, onSingleClick, 0))
}

/**
 * 转换颜色（RGBA 转为 ARGB）
 */
fun String.rgba2argb(): Int {
    val tempColor = Color.parseColor(this)
    // Moves the low byte to the top and shifts the rest down, e.g. a parsed 0x11223344 becomes
    // 0x44112233.
    return tempColor shl 24 or (tempColor ushr 8)
}

fun LifecycleOwner.launchWhenResumed(
    times: Int = 1,
    block: suspend CoroutineScope.() -> Unit
) = this.lifecycleScope.launch {
    // Counts runs, including ones that throw or are cancelled, because the increment sits in
    // finally. A times value of -1 never stops.
    val count = Ref.IntRef()
    this@launchWhenResumed.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        try {
            block()
            // After the successful run that reaches times the outer job is cancelled, so
            // repeatOnLifecycle does not restart the block on a later resume.
            if (times != -1 && count.element + 1 >= times) {
                this@launch.cancel()
            }
        } finally {
            if (times != -1) {
                count.element++
                if (count.element >= times) {
                    this@launch.cancel()
                }
            }
        }
    }
}

/**
 * 给一个画面加圆角
 * @param alpha 0 - 1 背景透明度
 * @param bgWidth 背景宽度
 * @param bgHeight 背景高度
 * @param cornerRadius 背景圆角（为0时就直接用透明度变了）
 */
fun Bitmap.alphaAndCorner(
    @FloatRange(0.0, 1.0) alpha: Float,
    bgWidth: Int,
    bgHeight: Int,
    cornerRadius: Float = 15.0f.getDp() // 默认圆角 15dp
): Bitmap {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.setXfermode(null)
    val output = Bitmap.createBitmap(
        bgWidth, bgHeight,  // 背景宽高
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(output)
    val rectF = RectF(
        0.0f,
        0.0f,
        bgWidth.toFloat(),
        bgHeight.toFloat()
    )
    val src = Rect()
    val scale =
        bgWidth.toFloat() / bgHeight.toFloat()
    // Center-crops the source to the target aspect ratio. For a 200x100 bitmap into 100x100, scale
    // 1 is below 2, so src becomes (50,0,150,100).
    if (scale > width / height.toFloat()) {
        val realHeight = (width / scale).toInt()
        src[0, 0, width] = realHeight
        src.offset(0, height / 2 - src.height() / 2)
    } else {
        val realWidth = (height * scale).toInt()
        src[0, 0, realWidth] = height
        src.offset(width / 2 - src.width() / 2, 0)
    }
    //绘制圆角
    if (cornerRadius != 0f) {
        // Draws an opaque rounded mask. SRC_IN then keeps bitmap pixels only inside it.
        paint.color = 0xff000000.toInt()
        canvas.drawRoundRect(
            /* rect = */ rectF,
            /* rx = */ cornerRadius,
            /* ry = */ cornerRadius,
            /* paint = */ paint
        )
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
    // Alpha multiplies the drawn bitmap, so the output is faded whether or not a mask was drawn.
    paint.alpha = (255 * alpha).toInt()
    canvas.drawBitmap(this, src, rectF, paint)
    //重置透明度
    paint.alpha = 255
    return output
}
