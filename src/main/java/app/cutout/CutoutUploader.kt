/*
 * Answers a cut-out request at once on the calling thread: the callback runs before
 * uploadImageAndCutout returns.
 */
package app.cutout

import android.content.Context
import kotlinx.coroutines.CoroutineScope

object CutoutUploader {
    /**
     * Would upload the image to the cut-out service; this build's server has no such service, so
     * the result is null (no cut-out image).
     */
    fun uploadImageAndCutout(context: Context, scope: CoroutineScope, path: String, onResult: (String?) -> Unit) {
        onResult(null)
    }
}
