/*
 * Drops any click that arrives within intervalMillis of the last accepted one, keeping that time
 * in a LongRef it is given. The mode decides whether the callback runs before or after the time is
 * stored.
 */
package app.util3

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * 防连点监听：mode 为 0 时先回调再记录点击时间，其它值先记录时间再回调
 */
class ThrottleClickListener(
    private val lastClickTime: Ref.LongRef,
    private val intervalMillis: Long,
    private val onSingleClick: (View) -> Unit,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val now = System.currentTimeMillis()
                // The test is strictly greater, so with an interval of 800 a click exactly 800 ms
                // later is dropped.
                if (now - lastClickTime.element > intervalMillis) {
                    onSingleClick(view)
                    lastClickTime.element = now
                }
            }

            else -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime.element > intervalMillis) {
                    lastClickTime.element = now
                    onSingleClick(view)
                }
            }
        }
    }
}
