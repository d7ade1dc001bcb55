/*
 * Installs an APK from a Fragment, doing nothing without a context.
 */
package app.download

import androidx.fragment.app.Fragment
import java.io.File

fun Fragment.safeInstallApk(apkFile: File) {
    context?.let { safeContext ->
        DownloadAppHelper.installApk(safeContext, apkFile)
    }
}
