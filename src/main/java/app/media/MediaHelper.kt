/*
 * Stores the application context on init; reading context before init throws
 * IllegalArgumentException with "MediaHelper not initialized".
 */
package app.media

import android.content.Context

/**
 * Holds the application context for the media modules; set by MainProcessInitializer.
 */
object MediaHelper {
    private var appContext: Context? = null

    val context: Context
        get() = requireNotNull(appContext) { "MediaHelper not initialized" }

    fun init(context: Context) {
        // Keeps the application context, never an activity that is passed in.
        appContext = context.applicationContext
    }
}
