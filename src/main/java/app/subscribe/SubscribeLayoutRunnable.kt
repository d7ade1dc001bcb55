/*
 * Runnable that adjusts the subscription screen's layout when run, with the action code choosing
 * the change. Both branches do nothing when the binding or the target view is null.
 */
package app.subscribe

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ju.wuba.video.browser.subscribe.SubscribeNormalActivity
import com.ju.wuba.video.browser.u.screenHeight
import com.ju.wuba.video.browser.u.xNewSub
import app.util3.dp

class SubscribeLayoutRunnable(private val activity: SubscribeNormalActivity, private val action: Int) : Runnable {
    override fun run() {
        when(this.action) {
            0 -> {
                val b = activity.binding
                val clContent = b?.clSubContent
                clContent?.let { v ->
                    val lp = v.layoutParams as ViewGroup.MarginLayoutParams
                    // Pulls the content container 40 dp upward with a negative top margin;
                    // reassigning layoutParams makes the view lay itself out again.
                    lp.topMargin = (-40).dp.toInt()
                    v.layoutParams = lp
                }
            }
            else -> {
                val b = activity.binding
                val llSubscriptionScroll = b?.llSubscriptionScroll
                val lp = llSubscriptionScroll?.layoutParams as CoordinatorLayout.LayoutParams?
                val behavior = lp?.behavior as BottomSheetBehavior<View>?
                behavior?.peekHeight = (screenHeight * if(xNewSub) 0.487f else 0.556f).toInt()
            }
        }
    }
}
