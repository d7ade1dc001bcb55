package app.player.listeners

import android.view.View

// kind 0 fires the close callback; every other kind opens the speed dialog.
class PlayerClickListener(
    private val player: com.ju.wuba.video.browser.playlist.view.PrivacyPlayer,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 1, 2 and any unknown value all open the speed dialog; only 0 closes.
        when (kind) {
            0 -> player.onCloseListener?.invoke()
            1 -> player.showSpeedDialog()
            2 -> player.showSpeedDialog()
            else -> player.showSpeedDialog()
        }
    }
}
