/*
 * Click listener for the detail screen whose behaviour is fixed by the action code given at
 * construction. Code 0 goes back, and 1 or any other value requests media permission and starts
 * picking.
 */
package playlist.actions

import android.view.View
import com.ju.wuba.video.browser.playlist.PlayListDetailActivity

class DetailClickListener(
    private val activity: PlayListDetailActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Going through the dispatcher lets registered back callbacks run first.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                activity.requestMediaPermissionAndPick()
            }
            else -> {
                activity.requestMediaPermissionAndPick()
            }
        }
    }
}
