/*
 * Price formatting helpers and a check on SKU items. Each getToN wrapper goes through
 * toXDeDecimal, which truncates. to2SignificantDecimal rounds instead, using the default locale.
 */
package app.billing

import androidx.annotation.IntRange
import com.ju.wuba.video.browser.billing.data.SkuItem
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 为字符串添加StringBuilder, 以便后续操作
 */
fun String.append(): StringBuilder {
    return StringBuilder(this)
}

/**
 * 是否仅签名，不需要付款
 */
fun SkuItem.isSignOnly () : Boolean{
    // Sign-only when the mode is sign, or when the amount is 0 and the mode isn't paySign.
    return signMode == "sign" || ( signMode != "paySign" && amount == 0 )
}

fun to2SignificantDecimal(value: Double): String {
    return "%.2f".format(value)
}

fun getTo3Decimal(value: Float): String {
    return toXDeDecimal(3, value)
}

fun getTo1Decimal(value: Double): String {
    return toXDeDecimal(1, value)
}

fun getTo2Decimal(value: Double): String {
    return toXDeDecimal(2, value)
}

fun getTo3Decimal(value: Double): String {
    return toXDeDecimal(3, value)
}

fun toXDeDecimal(@IntRange(from = 1)length: Int, num: Any): String {
    return DecimalFormat().apply {
        maximumFractionDigits = length
        groupingSize = 0
        // FLOOR rounds toward negative infinity, and the pattern holds exactly length zeros. At
        // length 2 the pattern is ###0.00, so 1.239 gives 1.23 and -1.231 gives -1.24.
        roundingMode = RoundingMode.FLOOR
        val builder = "###0.".append()
        for (i in 0 until length) {
            builder.append("0")
        }
        applyPattern(builder.toString())
    }.format(num)
}
