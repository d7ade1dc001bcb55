/*
 * Video conversion tips dialog wired like the confirm variant but with
 * ConversionTipsClickListener. Cancel gets index 0 and confirm gets index 1, and both listeners
 * receive this dialog.
 */
package com.ju.wuba.video.browser.baselib.dialog

import android.os.Bundle
import app.dialog.listener.ConversionTipsClickListener
import app.theme.drawable.ThemeDrawables
import com.ju.wuba.video.browser.baselib.base.BaseSimpleDialogFragment
import com.ju.wuba.video.browser.baselib.databinding.BaseConversionDialogVideoTipsBinding

class VideoConversionTipsDialog :
    BaseSimpleDialogFragment<BaseConversionDialogVideoTipsBinding>() {
    /**
     * Confirm callback, only stored here; this class never calls it.
     */
    var onConfirm: (() -> Unit)? = null

    override fun build(savedInstanceState: Bundle?) {
        onView {
            binding?.tvConfirm?.background = ThemeDrawables.defaultDrawable
            binding?.tvCancel?.setOnClickListener(ConversionTipsClickListener(this@VideoConversionTipsDialog, 0))
            binding?.tvConfirm?.setOnClickListener(ConversionTipsClickListener(this@VideoConversionTipsDialog, 1))
        }
    }

    companion object {
        fun newInstance() = VideoConversionTipsDialog()
    }


}
