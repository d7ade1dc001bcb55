/*
 * Adjusts the subscription screen layout, with type choosing the change. Type 0 pulls the content
 * block up with a negative top margin, type 1 gives the logo a negative bottom margin, and any
 * other value sets the bottom sheet's peek height as a fraction of screen height chosen by config
 * flags.
 */
package app.subscribe

import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.config.AppConfig
import app.util3.dp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ju.wuba.video.browser.subscribe.SubscribeSecondActivity
import com.ju.wuba.video.browser.u.screenHeight
import com.ju.wuba.video.browser.u.xNewSub

class SubscribeLayoutRunnable2(
    val activity: SubscribeSecondActivity,
    val type: Int,
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                activity.binding?.clSubContent?.let { clSubContent ->
                    val params = clSubContent.layoutParams as ViewGroup.MarginLayoutParams
                    // The dp value is converted to pixels; a null binding or view skips the
                    // change.
                    params.topMargin = (-40).dp.toInt()
                    // Reassigning layoutParams requests a relayout, which editing the params
                    // object alone does not.
                    clSubContent.layoutParams = params
                }
            }
            1 -> {
                activity.binding?.ivSubLogo?.let { logo ->
                    val params = logo.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = (-10).dp.toInt()
                    logo.layoutParams = params
                }
            }
            else -> {
                // The view must sit in a CoordinatorLayout with a BottomSheetBehavior or the casts
                // throw; a missing binding or behavior gives null and leaves the peek height
                // alone.
                val behavior =
                    ((activity.binding?.llSubscriptionScroll?.layoutParams as CoordinatorLayout.LayoutParams?)?.behavior
                        as BottomSheetBehavior<*>?)
                if (behavior != null) {
                    // Example with a 2000 px screen: new-sub config gives 924 px with xNewSub and
                    // 986 px without.
                    behavior.peekHeight = if (AppConfig.subControl.isNewSub()) {
                        if (xNewSub) {
                            (screenHeight * 0.462f).toInt()
                        } else {
                            (screenHeight * 0.493f).toInt()
                        }
                    } else {
                        // Without new-sub config: xNewSub gives 0.722 or 0.621 of the screen
                        // depending on isNewModel, otherwise 0.753; toInt truncates, so 2000 px
                        // gives 1444, 1242 or 1506.
                        if (xNewSub) {
                            if (AppConfig.subControl.isNewModel()) {
                                (screenHeight * 0.722f).toInt()
                            } else {
                                (screenHeight * 0.621f).toInt()
                            }
                        } else {
                            (screenHeight * 0.753f).toInt()
                        }
                    }
                }
            }
        }
    }
}
