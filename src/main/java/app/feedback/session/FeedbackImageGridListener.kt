/*
 * Handles the feedback form's image grid: tapping an image opens a preview at that position with
 * the adapter's full data, and the add action opens the album. When the storage permission is not
 * granted, the album opens only from the confirm callback of a permission dialog.
 */
package app.feedback.session

import android.view.View
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ju.wuba.video.browser.feedback.adapter.GridImageAdapter
import com.ju.wuba.video.browser.feedback.ui.FeedbackFormActivity
import com.ju.wuba.video.browser.feedback.ui.album.ImagePreviewActivity
import com.ju.wuba.video.browser.ui.dialog.PermissionDialog

class FeedbackImageGridListener(
    private val activity: FeedbackFormActivity,
) : GridImageAdapter.OnItemClickListener {

    override fun onItemClick(v: View, position: Int) {
        // Throws if imageAdapter is still null when an item is tapped.
        activity.startActivity(ImagePreviewActivity.newInstance(activity, position, activity.imageAdapter!!.getData()))
    }

    override fun openSystemPicture() {
        val permissions = arrayOf(Permission.MANAGE_EXTERNAL_STORAGE)
        if (!XXPermissions.isGranted(activity, *permissions)) {
            val dialog = PermissionDialog.newInstance()
            dialog.onConfirm = {
                activity.openAlbum()
            }
            dialog.show(activity.supportFragmentManager, "PermissionDialog")
        } else {
            activity.openAlbum()
        }
    }
}
