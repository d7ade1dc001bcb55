/*
 * Dispatches a player control click by the action number given when the listener is built.
 */
package gradient

import android.view.View
import com.ju.wuba.video.browser.ui.view.PrivacyPlayer

/**
 * The clicks of the player's controls; action 0 is the back button and closes the player, 1 the
 * more button, 2 the speed label and 3 the ratio label, which all open the options sheet.
 */
class ActionClickListener(
    private val player: PrivacyPlayer,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Back does nothing while the player has no onCloseListener.
            0 -> player.onCloseListener?.invoke()
            else -> player.showOptionsSheet()
        }
    }
}
