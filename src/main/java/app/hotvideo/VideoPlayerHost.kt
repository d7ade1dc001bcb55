/*
 * Keeps at most one MediaPlayer for a hot-video surface. load releases the previous player and
 * shows the poster and spinner. It then either starts playback at once on a ready surface or waits
 * for the surface through SurfaceCallback. startPlayback sets the data source, looping, a
 * rendering-start listener that hides the spinner and VideoPreparedListener, then prepares
 * asynchronously. pause and clearAll act on the same stored player.
 */
package app.hotvideo

import android.media.MediaPlayer
import android.view.SurfaceView
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference

/**
 * Plays one hot video on a SurfaceView with MediaPlayer: the first frame shows in the poster view
 * while the video loads, then the surface fades in over it (VideoPreparedListener). The video
 * loops, muted state aside, until paused or cleared.
 */
class VideoPlayerHost {

    var mediaPlayer: MediaPlayer? = null

    /** Eases the surface and poster fades. */
    val interpolator = DecelerateInterpolator()

    /**
     * Held weakly, so a stored spinner does not keep its view alive after the screen goes.
     */
    private var loadingView: WeakReference<LottieAnimationView?> = WeakReference(null)

    /**
     * Loads url on the surface; firstFrame goes into the poster view meanwhile, and loading spins
     * until the first video frame is drawn. A player already made is released first.
     */
    fun load(
        url: String,
        firstFrame: String,
        surfaceView: WeakReference<SurfaceView?>,
        imageView: WeakReference<ImageView?>,
        loading: LottieAnimationView?
    ) {
        clearAll()
        val poster = imageView.get()
        poster?.let {
            // Resets the poster to opaque, so it covers the surface again for the new video.
            it.alpha = 1f
            Glide.with(it).load(firstFrame).into(it)
        }
        loadingView = WeakReference(loading)
        loading?.visibility = View.VISIBLE
        loading?.playAnimation()
        // Without a surface view, the poster and spinner stay as set and no player is made.
        val view = surfaceView.get() ?: return
        // The surface stays transparent until the prepared listener fades it in.
        view.alpha = 0f
        if (view.holder.surface?.isValid == true) {
            val player = MediaPlayer()
            mediaPlayer = player
            startPlayback(url, player, view, poster)
        } else {
            view.holder.addCallback(SurfaceCallback(view, this, url, WeakReference<ImageView>(poster)))
        }
    }

    /** Plays url on player over surfaceView, starting once prepared. */
    fun startPlayback(url: String, player: MediaPlayer, surfaceView: SurfaceView, poster: ImageView?) {
        player.setDisplay(surfaceView.holder)
        player.setDataSource(url)
        player.isLooping = true
        player.setOnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                loadingView.get()?.let {
                    it.cancelAnimation()
                    it.visibility = View.GONE
                }
            }
            // Returning false reports the info as not handled.
            false
        }
        player.setOnPreparedListener(VideoPreparedListener(surfaceView, poster, player, this))
        player.prepareAsync()
    }

    fun pause() {
        mediaPlayer?.let {
            // pause is called only on a playing player, so a player that is still preparing is
            // left alone.
            if (it.isPlaying) it.pause()
        }
    }

    /** Releases the player; load makes a new one. */
    fun clearAll() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
