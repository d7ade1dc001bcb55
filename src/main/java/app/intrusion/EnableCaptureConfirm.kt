/*
 * Handles acceptance in the permission explanation dialog. It swaps the enable panel for the empty
 * panel, stores capture as enabled, has the fragment load its native ad, then closes the dialog.
 */
package app.intrusion

import android.view.View
import com.ju.wuba.video.browser.baselib.dialog.BasePermissionDesDialog
import com.ju.wuba.video.browser.capture.IntrusionCaptureFragment
import app.media.IntrusionSettings

class EnableCaptureConfirm(
    private val dialog: BasePermissionDesDialog,
    private val fragment: IntrusionCaptureFragment
) : Function0<Unit> {
    override fun invoke() {
        confirm()
    }

    private fun confirm() {
        // The panels are set here at once, without waiting for a collector to react.
        fragment.binding?.clCaptureEnable?.root?.visibility = View.GONE
        fragment.binding?.clCaptureEmpty?.root?.visibility = View.VISIBLE
        IntrusionSettings.putIntrusionEnable(true)
        fragment.loadNativeAd()
        dialog.dismissAllowingStateLoss()
    }
}
