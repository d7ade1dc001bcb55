/*
 * Reads the chosen video's size on the IO dispatcher, stores it on the fragment and then asks the
 * fragment to refresh its mark view.
 */
package com.renbera.videowatermark.ui

import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.video.convert.MarkPosition

class LoadVideoSize(
    private val fragment: VideoAddWaterMarkFragment,
    private val toAlbumMedia: AlbumMedia
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.videoSize = withContext(Dispatchers.IO) {
            MarkPosition.getVideoSize(fragment.requireContext(), toAlbumMedia.uri())
        }
        // This must come after videoSize is assigned so the refresh uses the new size.
        fragment.updateMarkView()
    }
}
