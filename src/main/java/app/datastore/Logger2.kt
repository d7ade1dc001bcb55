/*
 * Debug-only logging: each method writes nothing unless BuildConfig.DEBUG is set, and all three
 * write at debug level.
 */
package app.datastore

import com.ju.wuba.video.browser.BuildConfig

object Logger2 {
    fun debug(tag: String, msg: String) {
        if (BuildConfig.DEBUG) {
            // Keeps only the text after the last dot, so "app.datastore.Player" becomes "Player";
            // a tag without a dot is used whole.
            android.util.Log.d(tag.substringAfterLast("."), msg)
        }
    }

    fun info(tag: String, msg: String) {
        if (BuildConfig.DEBUG) {
            android.util.Log.d(tag.substringAfterLast("."), msg)
        }
    }

    fun error(tag: String, msg: String, e : Throwable ) {
        if (BuildConfig.DEBUG) {
            android.util.Log.d(tag.substringAfterLast("."), msg)
            e?.let {
                e.printStackTrace()
            }
        }
    }
}
