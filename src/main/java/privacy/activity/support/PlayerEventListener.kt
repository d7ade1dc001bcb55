/*
 * On every player event batch, whatever its type, pushes the player's content position to the view
 * model.
 */
package privacy.activity.support

import androidx.media3.common.Player
import com.ju.wuba.video.browser.privacy.activity.VideoPlayActivity

class PlayerEventListener(private val activity: VideoPlayActivity) : (Player, Player.Events) -> Unit {
    override fun invoke(player: Player, events: Player.Events) {
        activity.viewModel.setPosition(player.contentPosition)
    }
}
