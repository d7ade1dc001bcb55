/*
 * The application context is kept, not the one passed in, so no activity stays referenced.
 */
package app.client

import android.content.Context

/**
 * Keeps the application context that the live-wallpaper calls need; doInitFirst runs at startup.
 */
class WallpaperClient {
    var appContext: Context? = null
        private set

    fun doInitFirst(context: Context) {
        appContext = context.applicationContext
    }
}
