/*
 * The main-thread Handler is created on the first main() call, and the same instance is returned
 * afterwards.
 */
package app.media

import android.os.Handler
import android.os.Looper

/** Shared handlers of the app. */
object AndroidHandlers {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** The one handler on the main thread, so a runnable posted through it can be removed through it. */
    fun main(): Handler = mainHandler
}
