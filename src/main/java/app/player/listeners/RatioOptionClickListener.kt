/*
 * Handles a tap on one aspect-ratio option in the bottom-sheet settings dialog. It applies that
 * option's resize mode to the player, refreshes the highlighted speed and ratio options, then
 * closes the dialog. kind picks which player class container is cast to.
 */
package app.player.listeners

import android.view.View
import android.widget.TextView
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog

// kind 0 drives the playlist PrivacyPlayer, any other kind the ui PrivacyPlayer.
class RatioOptionClickListener(
    private val container: FrameLayout,
    private val ratioIndex: Int,
    private val dialog: BottomSheetDialog,
    private val speedOptions: List<Pair<TextView, Float>>,
    private val ratioOptions: List<Pair<TextView, Int>>,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val player = container as com.ju.wuba.video.browser.playlist.view.PrivacyPlayer
                // The mode is applied before the highlights are refreshed, so that refresh runs
                // after the player's state has changed.
                player.applyResizeMode(ratioIndex, true)
                player.updateOptionHighlights(speedOptions, ratioOptions)
                dialog.dismiss()
            }
            else -> {
                val player = container as com.ju.wuba.video.browser.ui.view.PrivacyPlayer
                player.setResizeMode(ratioIndex, true)
                com.ju.wuba.video.browser.ui.view.PrivacyPlayer.highlightOptions(speedOptions, ratioOptions, player)
                dialog.dismiss()
            }
        }
    }
}
