/*
 * Mirrors the player view's controller visibility onto the owning player. The close control is
 * enabled and the custom controls are shown only while the controller is visible, and then a show
 * or hide callback fires. kind picks the player class that target is cast to.
 */
package app.player.listeners

import android.view.View
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView

// kind 0 drives the playlist PrivacyPlayer, any other kind the ui PrivacyPlayer.
class PlayerVisibilityListener(
    private val target: FrameLayout,
    private val kind: Int,
) : PlayerView.ControllerVisibilityListener {
    override fun onVisibilityChanged(visibility: Int) {
        // Any state other than VISIBLE, such as GONE or INVISIBLE, counts as hidden.
        val visible = visibility == View.VISIBLE
        when (kind) {
            0 -> {
                val player = target as com.ju.wuba.video.browser.playlist.view.PrivacyPlayer
                player.closeButtonEnabled = visible
                player.setControlsVisible(visible)
                if (visible) player.hideListener?.invoke()
                else player.showListener?.invoke()
            }
            else -> {
                val player = target as com.ju.wuba.video.browser.ui.view.PrivacyPlayer
                player.closeEnabled = visible
                player.setControlsVisible(visible)
                if (visible) player.controllerShowListener?.invoke()
                else player.controllerHideListener?.invoke()
            }
        }
    }
}
