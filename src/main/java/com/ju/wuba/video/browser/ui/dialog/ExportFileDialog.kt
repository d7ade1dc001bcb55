/*
 * Export prompt with an editable name field that runs onConfirm or onCancel and then dismisses.
 * Unlike the other two dialogs, its annotation sets only the dim amount and leaves the cancel
 * flags unset.
 */
package com.ju.wuba.video.browser.ui.dialog

import android.os.Bundle
import app.channel.ChannelConfig
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.DialogExportFileBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount

@DialogDimAmount(dimAmount = 0.7f)
class ExportFileDialog : SimpleDialogFragment<DialogExportFileBinding>() {

    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun build(bundle: Bundle?) = onView {
        binding?.apply {
            // Only on this channel is the name field prefilled with the album name string;
            // otherwise it keeps the layout's initial text.
            if (ChannelConfig.isVivoChannelNative()) {
                edtName.setText(getString(R.string.album_name))
            }
            tvConfirm.setOnClickListener {
                // The callback takes no arguments, so the entered name is not passed to it here.
                onConfirm?.invoke()
                dismissAllowingStateLoss()
            }
            tvCancel.setOnClickListener {
                onCancel?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        fun newInstance(): ExportFileDialog {
            return ExportFileDialog()
        }
    }
}
