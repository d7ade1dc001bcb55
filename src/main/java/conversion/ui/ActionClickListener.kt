/*
 * Handles clicks on the conversion screen, branching on the integer action fixed at construction.
 * Action 0 opens the video picker right away when storage access is already granted, and otherwise
 * shows a permission dialog whose confirm callback is a PermissionConfirmAction. Action 1 asks the
 * view model for its default selection. Action 2 shows the loading dialog and runs
 * CopyAndOpenCoroutine. Any other value checks the selected media and format, then starts the
 * progress activity.
 */
package conversion.ui

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ju.wuba.video.browser.baselib.dialog.LoadingDialog
import com.selneno.video.conversion.VideoConversionFragment
import com.selneno.video.conversion.VideoConversionProgressActivity
import com.selneno.video.conversion.dialog.VideoConversionPermissionDialog
import id.VideoBatchConverter
import kotlinx.coroutines.launch

class ActionClickListener(
    private val fragment: VideoConversionFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Either read or manage storage permission is enough. Both checks use
                // requireContext, so the fragment must be attached when the click arrives.
                val hasPermission =
                    XXPermissions.isGranted(fragment.requireContext(), Permission.READ_EXTERNAL_STORAGE) ||
                        XXPermissions.isGranted(fragment.requireContext(), Permission.MANAGE_EXTERNAL_STORAGE)
                if (!hasPermission) {
                    val permissionDialog = VideoConversionPermissionDialog.FACTORY.newInstance()
                    permissionDialog.onConfirm = PermissionConfirmAction(permissionDialog, fragment)
                    permissionDialog.show(fragment.parentFragmentManager, "PermissionDialog")
                } else {
                    fragment.openVideoPicker()
                }
            }

            1 -> fragment.viewModel.selectDefault()
            2 -> {
                (fragment.loadingDialogDelegate.value as LoadingDialog).show(fragment.childFragmentManager, "loading")
                // Because the coroutine runs in the fragment's lifecycleScope, it is cancelled
                // when the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch { CopyAndOpenCoroutine(fragment).run() }
            }

            else -> {
                val mediaToPreview = fragment.viewModel.selectedMedia.value
                // If no format has been chosen, the export target falls back to mov.
                val format = fragment.viewModel.selectedFormat.value ?: "mov"
                if (mediaToPreview == null) {
                    Toast.makeText(fragment.requireContext(), "请选择本地视频才能导出", Toast.LENGTH_SHORT).show()
                    return
                } else {
                    // If the extension cannot be read from the URI, mp4 is assumed, so with a
                    // target of mov such a source still goes on to conversion.
                    val originFormat = VideoBatchConverter.getFileExtensionFromUri(
                        fragment.requireContext(),
                        mediaToPreview.uri()
                    )
                        ?: "mp4"
                    Log.i("Convert", "inputFile: $originFormat")
                    // The comparison ignores case, so a source extension of MP4 with a target of
                    // mp4 shows a toast instead of starting a conversion.
                    if (originFormat.equals(format, true)) {
                        Toast.makeText(fragment.requireContext(), "当前格式为所选格式，请重新选择格式", Toast.LENGTH_SHORT).show()
                    } else {
                        val intent = VideoConversionProgressActivity.newIntent(
                            fragment.requireContext(), mediaToPreview, format
                        )
                        fragment.startActivity(intent)
                    }
                }
            }
        }
    }
}
