/*
 * Receives the media scanner's completion callback for a saved file and only logs the path and
 * content URI.
 */
package app.datastore

import android.media.MediaScannerConnection
import android.net.Uri

internal class ScanLogListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String, uri: Uri) {
        Logger2.debug("LOG_WALLPAPER", "saveVideoToAlbum: ${path} ${uri}")
    }
}
