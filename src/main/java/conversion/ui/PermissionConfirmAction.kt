/*
 * Confirm callback for the permission dialog. It calls DialogHolder.checkManageExternalPermission
 * with the dialog's context and three callbacks: opening the video picker, NoOpAction and
 * ShowToastAction.
 */
package conversion.ui

import com.selneno.video.conversion.VideoConversionFragment
import com.selneno.video.conversion.dialog.VideoConversionPermissionDialog
import app.media.DialogHolder

class PermissionConfirmAction(
    private val dialog: VideoConversionPermissionDialog,
    private val fragment: VideoConversionFragment
) : () -> Unit {
    override fun invoke() {
        DialogHolder.checkManageExternalPermission(
            dialog.requireContext(),
            { fragment.openVideoPicker() },
            NoOpAction, ShowToastAction
        )
    }
}
