/*
 * Player event listener for the playlist player. On each batch of events it saves the content
 * position to the view model and refreshes the title for the current item index. When the batch
 * contains a player error, it shows a toast and tells the player view to play the next item.
 */
package playlist.actions

import android.widget.Toast
import androidx.media3.common.Player
import com.ju.wuba.video.browser.playlist.PlayListPlayerActivity
import com.ju.wuba.video.browser.playlist.databinding.ActivityPlayListPlayerBinding
import com.ju.wuba.video.browser.playlist.view.PrivacyPlayer

class PlayerEventHandler(
    private val activity: PlayListPlayerActivity,
    private val privacyPlayer: PrivacyPlayer,
    private val binding: ActivityPlayListPlayerBinding
) : Function2<Player, Player.Events, Unit> {

    override fun invoke(player: Player, events: Player.Events) {
        // The position is stored on every callback, not only on position events, so the view model
        // holds the latest value the player reported.
        activity.viewModel.position = player.contentPosition
        activity.updateCurrentTitle(player.currentMediaItemIndex)
        if (events.contains(Player.EVENT_PLAYER_ERROR)) {
            Toast.makeText(privacyPlayer.context, "播放异常，已尝试切换下一个", Toast.LENGTH_SHORT)
                .show()
            binding.playerView.playNext();
        }

    }
}
