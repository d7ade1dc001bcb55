/*
 * Helpers for Android code: number trimming and rounding, unit conversion against the system
 * display metrics, Parcelable reads from Intents and Bundles that branch on API 33,
 * lifecycle-bound EventBus registration and reflective ViewBinding creation.
 */
package app.mediastore

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import androidx.annotation.IntRange
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.subscribe.ParcelableCompat
import com.ju.wuba.video.browser.baselib.ClearLifecycleObserver
import org.greenrobot.eventbus.EventBus
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.round

/**
 * The quantifier is lazy but anchored at the end, so from the first zero of the trailing run it
 * still takes every trailing zero.
 */
val REG_ZERO = Regex(pattern = "0+?$")

val REG_DOT = Regex(pattern = "[.]$")

/**
 * Only strings with a dot after index 0 change: "1.500" becomes "1.5", "2.00" becomes "2." and
 * then "2", while "100" and ".50" stay as they are.
 */
fun String.trimZero() =
    if (lastIndexOf(".") > 0) this.replace(regex = REG_ZERO, replacement = "")
        .replace(regex = REG_DOT, replacement = "") else this


fun getPx(value: Float) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_PX,
    value, Resources.getSystem().displayMetrics
)

fun getDp(value: Float) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    value, Resources.getSystem().displayMetrics
)

fun getDp(value: Int) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    value.toFloat(), Resources.getSystem().displayMetrics
)

fun getSp(value: Float) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    value, Resources.getSystem().displayMetrics
)

fun getTo2Decimal(value: Float) = toDecimal(2, value)
val Double.To2SignificantDecimal
    get() = toSignificantDecimal(2, this)

fun Intent.start(context: Context) {
    context.startActivity(this)
}

fun Int.text(context: Context): String {
    return context.getString(this)
}

/**
 * final becomes 10 to the power decimal as an Int, so decimal above 9 overflows; with decimal 2,
 * 3.14159 gives round(314.159) = 314, then 3.14. Ties round to the even integer.
 */
fun toDecimal(@IntRange(from = 1) decimal: Int, value: Float): Float {

    var final = 1

    for (i in 0 until decimal) {
        // 循环一次, final就乘10, 循环了一次, 乘了一次(有一个0), decimal为2, 循环2次, final就能乘到100
        final *= 10
    }
    // 乘10小数点后移一位, 乘100小数点后移两位, 取整后再除回去
    return round(final * value) / final
}

/**
 * Keeps at most decimal fraction digits, rounds toward negative infinity and drops trailing zeros:
 * with decimal 2, 1.239 gives "1.23" and -1.231 gives "-1.24". The separator follows the default
 * locale.
 */
fun toSignificantDecimal(@IntRange(from = 1) decimal: Int, value: Double): String {

    val df = DecimalFormat()
    // 设置保留位数
    df.maximumFractionDigits = decimal
    df.groupingSize = 0
    df.roundingMode = RoundingMode.FLOOR
    val sb = StringBuilder("###0.")
    for (i in 0 until decimal) {
        sb.append("#")
    }

    df.applyPattern(sb.toString())
    return df.format(value)
}


inline fun <reified T : Parcelable?> Intent.parcelableArrayList(
    key: String
): ArrayList<T>? {
    // From API 33 the read goes through ParcelableCompat; older releases use the pre-33 getter,
    // and either result is cast unchecked to the list type.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ParcelableCompat.getListExtra(this, key) as ArrayList<T>?
    } else {
        this.getParcelableArrayListExtra(key)
    }
}

inline fun <reified T : Parcelable?> Intent.parcelable(
    key: String
): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ParcelableCompat.getImageHookExtra(this, key) as? T
    } else {
        this.getParcelableExtra<Parcelable>(key) as? T
    }
}


inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ParcelableCompat.getArgumentsImages(this, key) as? T
    } else {
        this.getParcelable<Parcelable>(key) as? T
    }
}

inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ParcelableCompat.getParcelableArguments(this, key) as ArrayList<T>?
    } else {
        this.getParcelableArrayList(key)
    }
}

/**
 * Returns null and does nothing if subscriber is already registered; otherwise registers it and
 * adds an observer that unregisters it when its callback runs, checking again so an earlier
 * unregister causes no error.
 */
fun LifecycleOwner.autoRegisterEventBus(subscriber: Any = this): ClearLifecycleObserver? {
    if (EventBus.getDefault().isRegistered(subscriber)) return null
    val clearLifecycle = ClearLifecycleObserver {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }
    EventBus.getDefault().register(subscriber)
    this.lifecycle.addObserver(clearLifecycle)
    return clearLifecycle
}

/**
 * Calls the binding class's static bind(View) by reflection; the class object passed to invoke is
 * ignored for a static method, and a class without bind throws NoSuchMethodException.
 */
inline fun <reified V : ViewBinding> View.binding(): V? {
    return if (ViewBinding::class.java.isAssignableFrom(V::class.java)) {
        val method = V::class.java.getDeclaredMethod(
            "bind",
            *arrayOf<Class<*>>(View::class.java)
        )
        return method
            .invoke(V::class.java, *arrayOf<Any>(this)) as V?
    } else null
}
