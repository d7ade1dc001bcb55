/*
 * Shows the storage permission explanation and runs the system permission request for saving
 * media, with the permissions chosen from the media kind and the Android level.
 * showStorePermission puts a description dialog on screen and stores it in the shared dialog
 * field, where the dismiss observer can reach it. checkStoragePermission asks through
 * XXPermissions and maps its two callbacks onto three outcomes. The all-files request goes
 * straight to DialogHolder. The FragmentActivity extensions at the bottom forward to the object,
 * with the receiver as the activity.
 */
package app.datastore

import android.Manifest
import android.os.Build
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.media.DialogDismissObserver
import app.media.DialogHolder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.feedback.ui.PermissionDesDialog

/**
 * Storage permissions for saving media: the description dialog shown while asking, and the
 * request itself. DialogDismissObserver(1) clears [dialog] when its activity is destroyed.
 */
object StoragePermissions {

    /**
     * Holds only the most recently shown dialog; each showStorePermission call overwrites it.
     */
    var dialog: PermissionDesDialog? = null

    /** Shows the storage permission description on top of activity and returns it. */
    fun showStorePermission(activity: FragmentActivity): PermissionDesDialog {
        val desDialog = PermissionDesDialog().apply {
            arguments = bundleOf(
                "title" to activity.getString(R.string.permission_desc),
                "content" to activity.getString(R.string.permission_required)
            )
        }
        dialog = desDialog
        // A new observer is added on every call, tied to this activity's lifecycle.
        activity.lifecycle.addObserver(DialogDismissObserver(1))
        desDialog.show(activity.supportFragmentManager, "PermissionDesDialog")
        return desDialog
    }

    /**
     * Asks for the permissions that saving a video (isVideo) or an image needs. onGranted runs
     * when all are granted, onDeniedForever when a refused one can only be allowed in the system
     * settings, onDenied on any other refusal.
     */
    fun checkStoragePermission(
        activity: FragmentActivity,
        isVideo: Boolean,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        onDeniedForever: () -> Unit
    ) {
        XXPermissions.with(activity)
            .permission(storagePermissions(isVideo, Build.VERSION.SDK_INT))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant runs none of the three callbacks from this branch.
                    if (allGranted) onGranted()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // doNotAskAgain picks one of the two denial callbacks, so exactly one of them
                    // runs for each denial report.
                    if (doNotAskAgain) onDeniedForever() else onDenied()
                }
            })
    }

    /** The same request as DialogHolder.checkManageExternalPermission. */
    fun checkManageExternalPermission(
        activity: FragmentActivity,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        onGoToSystemDenied: () -> Unit
    ) {
        DialogHolder.checkManageExternalPermission(activity, onGranted, onDenied, onGoToSystemDenied)
    }

    /**
     * From Android 13 on media is read per kind (videos or images); from Android 10 on saving
     * through MediaStore needs only read access; before that writing needs WRITE_EXTERNAL_STORAGE.
     */
    fun storagePermissions(isVideo: Boolean, sdkInt: Int): List<String> = when {
        // Example: with isVideo true, level 33 gives READ_MEDIA_VIDEO, level 30 gives
        // READ_EXTERNAL_STORAGE alone, and level 28 gives both read and write. sdkInt is a
        // parameter, so any level can be checked; checkStoragePermission passes the device's real
        // level.
        sdkInt >= Build.VERSION_CODES.TIRAMISU ->
            listOf(if (isVideo) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_MEDIA_IMAGES)
        sdkInt >= Build.VERSION_CODES.Q -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}

fun FragmentActivity.showStorePermission(): PermissionDesDialog = StoragePermissions.showStorePermission(this)

fun FragmentActivity.checkStoragePermission(
    isVideo: Boolean,
    onGranted: () -> Unit,
    onDenied: () -> Unit,
    onDeniedForever: () -> Unit
) {
    StoragePermissions.checkStoragePermission(this, isVideo, onGranted, onDenied, onDeniedForever)
}
