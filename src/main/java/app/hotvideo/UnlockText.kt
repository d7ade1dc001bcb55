/*
 * Builds the unlock-progress text: a percentage string that rises toward 100 as t grows, plus a
 * title and a subtitle chosen by the unlock count.
 */
package app.hotvideo

import java.util.Locale
import kotlin.math.min

object UnlockText {
    fun getUnlockPercentage(t: Int): String {
        return when {
            t == 1 -> "90"
            t == 2 -> "97"
            t == 3 -> "99.8"
            t == 4 -> "99.97"
            t == 5 -> "99.99"
            t == 6 -> "99.998"
            t == 7 -> "99.999"
            t == 8 -> "99.9996"
            t == 9 -> "99.9997"
            t == 10 -> "99.9998"
            // Adds 0.0001 per step past 10, capped at 100. For example, t=11 gives "99.999900",
            // and t=12 reaches 100 and prints "100.000000". The default locale decides the decimal
            // separator.
            t in 11..20 -> String.format(
                Locale.getDefault(),
                "%.6f",
                min(99.9998 + (t - 10) * 0.0001, 100.0)
            )

            // For example, t=21 gives "99.999910". Values of 0 or below and above 30 fall to
            // "100".
            t in 21..30 -> String.format(
                Locale.getDefault(),
                "%.6f",
                min(99.9999 + (t - 20) * 0.00001, 100.0)
            )

            else -> "100"
        }
    }

    /**
     * gb is shown through Float's string form, so 50f prints as "50.0".
     */
    fun getTitle(unlockNum: Int, gb: Float = 0f): String {
        return if (unlockNum == 1) {
            "资源解锁进度已达"
        } else {
            "已解锁${gb}G视频资源"
        }
    }

    fun getSubtitle(unlockNum: Int): String {
        return when (unlockNum) {
            1 -> "还差一点，再看一个视频吧~"
            2 -> "离50G视频资源不远啦~"
            else -> "还差一点，继续加油~"
        }
    }
}
