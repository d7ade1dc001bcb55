/*
 * A click callback that forwards a click on any view to the activity's onSubClick, ignoring which
 * view was clicked.
 */
package app.subscribe

import android.view.View
import com.ju.wuba.video.browser.subscribe.SubscribeNormalActivity

class SubClickHandler(private val activity: SubscribeNormalActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onSubClick()
    }
}
