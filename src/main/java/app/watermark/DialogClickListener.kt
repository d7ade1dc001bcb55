package app.watermark

import android.view.View
import com.renbera.videowatermark.ui.VideoProgressDialog

// action 0 shows the config panel, 1 hides it, anything else cancels and closes the dialog
internal class DialogClickListener(
    private val dialog: VideoProgressDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // A null binding makes the toggle do nothing.
                dialog.binding?.clConfig?.visibility = View.VISIBLE
            }

            1 -> {
                dialog.binding?.clConfig?.visibility = View.GONE
            }

            else -> {
                // Cancel runs the dialog's callback before dismissing, so conversion is stopped
                // even if the dialog is already closing; a null callback only dismisses.
                dialog.clickCancel?.invoke()
                dialog.dismiss()
            }
        }
    }
}
