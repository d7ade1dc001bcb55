/*
 * Clears the owning player's stored speed dialog reference once that dialog is dismissed; kind
 * picks which of the two player classes target is cast to, and a mismatched target throws
 * ClassCastException.
 */
package app.player.listeners

import android.content.DialogInterface
import android.widget.FrameLayout

// kind 0 drives the playlist PrivacyPlayer, any other kind the ui PrivacyPlayer.
class PlayerDismissListener(
    private val target: FrameLayout,
    private val kind: Int,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (kind) {
            0 -> (target as com.ju.wuba.video.browser.playlist.view.PrivacyPlayer).speedDialog = null
            else -> (target as com.ju.wuba.video.browser.ui.view.PrivacyPlayer).speedSheet = null
        }
    }
}
