/*
 * Holds the single cutout implementation; readers find null until the app registers one.
 */
package app.album

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Cuts the subject out of an album image: (context, scope, image path, result) where the result
 * gets the path of the cut-out image, or null. The app sets the implementation at startup.
 */
typealias CutoutImage = (Context, CoroutineScope, String, (String?) -> Unit) -> Unit

object AlbumCutoutManager {
    /**
     * Only setCutoutImage writes it; a later call replaces the earlier one.
     */
    var cutoutImage: CutoutImage? = null
        private set

    fun setCutoutImage(block: CutoutImage) {
        cutoutImage = block
    }
}
