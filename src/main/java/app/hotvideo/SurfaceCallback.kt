/*
 * Starts video playback once a SurfaceView's surface exists. On creation it gives the owning
 * VideoPlayerHost a new MediaPlayer and passes it the url, the surface view and the poster image.
 */
package app.hotvideo

import android.media.MediaPlayer
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.ImageView

class SurfaceCallback(
    private val surfaceView: SurfaceView,
    private val owner: VideoPlayerHost,
    private val url: String,
    private val imageView: java.lang.ref.WeakReference<ImageView>
) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        val view = surfaceView
        // Unregistering first means a later recreation of the same surface does not build a second
        // player.
        view.holder?.removeCallback(this@SurfaceCallback)
        try {
            owner.mediaPlayer = MediaPlayer()
            val player = owner.mediaPlayer
            if (player != null) {
                val poster = imageView.get()
                // A cleared weak reference makes this throw, and the catch below prints it instead
                // of starting playback.
                owner.startPlayback(url, player, view, poster!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
    override fun surfaceDestroyed(holder: SurfaceHolder) {}
}
