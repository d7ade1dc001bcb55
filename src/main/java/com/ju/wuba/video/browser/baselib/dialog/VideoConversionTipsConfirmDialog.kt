/*
 * Video conversion confirmation dialog. The confirm view gets the theme's default drawable, and
 * cancel and confirm each get a ConversionTipsConfirmClickListener holding this dialog with index
 * 0 or 1, so one listener class handles both buttons.
 */
package com.ju.wuba.video.browser.baselib.dialog

import android.os.Bundle
import app.dialog.listener.ConversionTipsConfirmClickListener
import app.theme.drawable.ThemeDrawables
import com.ju.wuba.video.browser.baselib.base.BaseSimpleDialogFragment
import com.ju.wuba.video.browser.baselib.databinding.BaseConversionDialogVideoTipsConfirmBinding

/**
 * @desc 视频处理的对话框
 */
class VideoConversionTipsConfirmDialog :
    BaseSimpleDialogFragment<BaseConversionDialogVideoTipsConfirmBinding>() {
    /**
     * Confirm callback; it is not called anywhere in this class.
     */
    var onConfirm: (() -> Unit)? = null

    override fun build(savedInstanceState: Bundle?) {
        onView {
            binding?.tvConfirm?.background = ThemeDrawables.defaultDrawable
            binding?.tvCancel?.setOnClickListener(ConversionTipsConfirmClickListener(this@VideoConversionTipsConfirmDialog, 0))
            binding?.tvConfirm?.setOnClickListener(ConversionTipsConfirmClickListener(this@VideoConversionTipsConfirmDialog, 1))
        }
    }

    companion object {
        fun newInstance() = VideoConversionTipsConfirmDialog()
    }


}
