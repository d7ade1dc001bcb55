/*
 * Adapts a two-argument function that returns a Number into a Comparator; filterMainSKU uses it
 * with kind 0 to sort SKUs.
 */
package app.subscribe2

import com.ju.wuba.video.browser.main.PrivacyPicFragment
import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity

/**
 * 把二元函数包装成Comparator，kind区分调用方
 */
class FunctionComparator<T : Any>(
    private val kind: Int,
    private val comparator: Function2<T, T, Number>
) : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        // 按kind引用调用方的伴生对象
        when (kind) {
            0 -> {}
            1 -> PrivacyPicFragment
            2 -> PrivacyVideoFragment
            else -> PrivacyLibActivity
        }
        // toInt truncates, so a fractional difference such as 0.5 becomes 0 and the two items
        // count as equal.
        return comparator.invoke(lhs, rhs).toInt()
    }
}
