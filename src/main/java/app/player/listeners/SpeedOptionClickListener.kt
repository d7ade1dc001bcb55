/*
 * Handles a tap on one playback-speed option. It stores the speed on the player, pushes it to the
 * media3 player if one exists, updates the speed label, flashes a HUD text, refreshes the option
 * highlights and closes the dialog. kind picks which player class container is cast to.
 */
package app.player.listeners

import android.view.View
import android.widget.TextView
import android.widget.FrameLayout
import androidx.media3.common.PlaybackParameters
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale

// kind 0 drives the playlist PrivacyPlayer, any other kind the ui PrivacyPlayer.
class SpeedOptionClickListener(
    private val container: FrameLayout,
    private val speed: Float,
    private val dialog: BottomSheetDialog,
    private val speedOptions: List<Pair<TextView, Float>>,
    private val ratioOptions: List<Pair<TextView, Int>>,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val player = container as com.ju.wuba.video.browser.playlist.view.PrivacyPlayer
                player.playbackSpeed = speed
                // The parameters are built from the stored field, not from the argument; a null
                // exoPlayer skips only this step, so the label and HUD still update.
                player.exoPlayer?.playbackParameters = PlaybackParameters(player.playbackSpeed)
                player.updateSpeedLabel()
                // The speed is formatted to two decimals and then a trailing .00 is trimmed: 1.0
                // gives 1.00x and then 1.0x, while 1.25 stays 1.25x.
                player.showHud(String.format(Locale.getDefault(), "%.2fx", player.playbackSpeed).replace(".00", ".0"), null)
                player.updateOptionHighlights(speedOptions, ratioOptions)
                dialog.dismiss()
            }
            else -> {
                val player = container as com.ju.wuba.video.browser.ui.view.PrivacyPlayer
                player.playbackSpeed = speed
                player.exoPlayer?.playbackParameters = PlaybackParameters(player.playbackSpeed)
                player.refreshSpeedLabel()
                player.showHud(String.format(Locale.getDefault(), "%.2fx", player.playbackSpeed).replace(".00", ".0"), null)
                com.ju.wuba.video.browser.ui.view.PrivacyPlayer.highlightOptions(speedOptions, ratioOptions, player)
                dialog.dismiss()
            }
        }
    }
}
