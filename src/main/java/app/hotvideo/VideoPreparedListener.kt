/*
 * Once the MediaPlayer is prepared, this fades the video surface in over 400 ms and the poster out
 * over 800 ms, both with the owner's interpolator, then starts playback.
 */
package app.hotvideo

import android.media.MediaPlayer
import android.view.SurfaceView
import android.widget.ImageView

class VideoPreparedListener(
    private val surfaceView: SurfaceView,
    private val posterView: ImageView?,
    private val player: MediaPlayer,
    private val owner: VideoPlayerHost
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        surfaceView.animate().alpha(1f).setDuration(400L).setInterpolator(owner.interpolator).start()
        posterView?.apply {
            // Forced opaque so the fade-out always starts from full visibility.
            alpha = 1f
            animate().alpha(0f).setInterpolator(owner.interpolator).setDuration(800L).start()
        }
        player.start()
    }
}
