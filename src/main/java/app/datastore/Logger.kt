/*
 * Debug logging with two outputs: each line goes to logcat and, prefixed with a level letter and
 * the short tag, onto a hot flow. Lines emitted while nothing collects logFlow are lost, as the
 * flow has no replay; writeLogFile is the separate append step a collector calls for each line.
 */
package app.datastore

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import app.video.browser.AppEnv
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext

/**
 * Logs like Logger2 (tag cut after its last dot, nothing in a release build) and also hands every
 * line to [logFlow], from which a collector can write it to the log file with [writeLogFile].
 */
object Logger {

    /**
     * tryEmit never blocks a logging call: 64 spare slots buffer for a slow collector, after which
     * the oldest lines are dropped.
     */
    private val logMutable = MutableSharedFlow<String>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Exposed read-only, so only Logger emits.
     */
    val logFlow: SharedFlow<String> = logMutable

    /** A debuggable build logs; a release build, or no application context yet, does not. */
    private val enabled: Boolean by lazy {
        runCatching {
            // Evaluated once, on the first log call; a failure there gives false, which lazy keeps
            // for the rest of the process.
            AppEnv.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        }.getOrDefault(false)
    }

    fun debug(tag: String, msg: String) {
        if (enabled) {
            // The tag is cut after its last dot, e.g. "app.datastore.Foo" becomes "Foo".
            Log.d(tag.substringAfterLast("."), msg)
            logMutable.tryEmit("D/${tag.substringAfterLast(".")}: $msg")
        }
    }

    fun info(tag: String, msg: String) {
        if (enabled) {
            Log.i(tag.substringAfterLast("."), msg)
            logMutable.tryEmit("I/${tag.substringAfterLast(".")}: $msg")
        }
    }

    fun error(tag: String, msg: String, e: Throwable? = null) {
        if (enabled) {
            Log.e(tag.substringAfterLast("."), msg, e)
            // With a throwable, its stack trace follows on new lines in the flow text; without
            // one, nothing is appended.
            logMutable.tryEmit("E/${tag.substringAfterLast(".")}: $msg${e?.let { "\n" + Log.getStackTraceString(it) } ?: ""}")
        }
    }

    /** Appends one line to the app-private log file (files/log/app.log). */
    suspend fun writeLogFile(value: String, context: Context) {
        withContext(Dispatchers.IO) {
            // mkdirs runs first so the first append finds the log directory; the IO dispatcher
            // keeps file work off the caller's thread.
            val file = File(File(context.filesDir, "log"), "app.log")
            file.parentFile?.mkdirs()
            file.appendText(value + "\n")
        }
    }
}
