/*
 * Copies the fragment's selected media into a local file, then passes that path to
 * OpenPlayerCoroutine on the main thread.
 */
package conversion.ui

import com.selneno.video.conversion.R
import com.selneno.video.conversion.VideoConversionFragment
import id.VideoBatchConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CopyAndOpenCoroutine(private val fragment: VideoConversionFragment) {
    suspend fun run() {
        val media = fragment.viewModel.selectedMedia.value
        val context = fragment.requireContext()
        val originalPath = VideoBatchConverter.copyUriToLocalFile(context, media?.uri())
        val title = fragment.getString(R.string.media_album_video)
        // Only the player launch and loading dismissal are switched to Main; the copy above stays
        // on the caller's dispatcher.
        withContext(Dispatchers.Main) { OpenPlayerCoroutine(fragment, title, originalPath).run() }
    }
}
