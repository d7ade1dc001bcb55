/*
 * Loads the chosen album picture as a bitmap and puts it into the fragment's mark view, packaged
 * as a suspend function so a caller can launch it in a coroutine.
 */
package com.renbera.videowatermark.ui

import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.BitmapUtils

class LoadPictureIntoMarkView(
    private val fragment: VideoAddWaterMarkFragment,
    private val toAlbumMedia: AlbumMedia
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Decode the picture and scale it down to at most 300 off the main thread
        val bitmap = withContext(Dispatchers.IO) {
            BitmapUtils.zoomImgMax(
                fragment.requireContext(),
                BitmapUtils.getBitmap(fragment.requireContext(), toAlbumMedia.uri()),
                300
            )
        }
        // This runs back on the caller's dispatcher; if the binding or mark view is gone by then,
        // the bitmap is not set.
        fragment.binding?.markView?.setBitmap(bitmap)
    }
}
