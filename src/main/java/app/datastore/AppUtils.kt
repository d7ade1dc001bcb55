/*
 * Process and intent helpers: inMainProcess compares the current process name with the package
 * name, getting that name from the platform on P and later or by pid lookup before, and toBrowser
 * starts a view intent.
 */
package app.datastore

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Process

object AppUtils {

    /**
     * True in the app's main process, whose name is the package name; other processes of the app
     * carry a ":suffix".
     */
    fun inMainProcess(context: Context): Boolean {
        return context.packageName == processName(context)
    }

    private fun processName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val pid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // The current pid is matched among running processes; no match or no service gives null,
        // which makes inMainProcess false.
        return manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }

    /**
     * Opens the address in the device's browser; without one nothing happens.
     */
    fun toBrowser(context: Context, url: String) {
        // NEW_TASK lets a non-activity context start the activity; with no app to handle it
        // startActivity throws, which runCatching swallows.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }
}
