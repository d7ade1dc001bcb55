/*
 * Asks the user whether to extract the page's videos and images. Its cancel and extract buttons
 * share one click listener class, told apart by index. The caller sets onCancel and onConfirm
 * after newInstance; build only fills in the texts and wires the buttons.
 */
package com.ju.wuba.video.browser.extract.dialog

import android.os.Bundle
import app.extract.dialog.WebResourceExtractClickListener
import com.ju.wuba.video.browser.databinding.DialogWebResourceExtractBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount

/**
 * 询问是否提取当前网页中的视频和图片：取消走 [onCancel]，提取走 [onConfirm]，两者之后都关闭。
 */
@DialogDimAmount(dimAmount = 0.7f)
class WebResourceExtractDialog : SimpleDialogFragment<DialogWebResourceExtractBinding>() {

    companion object {
        fun newInstance() = WebResourceExtractDialog()
    }

    var onCancel: (() -> Unit)? = null
    var onConfirm: (() -> Unit)? = null

    /**
     * JvmName avoids a JVM clash with the setter that the var onConfirm already generates under
     * the same name and parameter type.
     */
    @JvmName("setOnConfirmListener")
    fun setOnConfirm(listener: () -> Unit) {
        onConfirm = listener
    }

    override fun build(savedInstanceState: Bundle?) = onView {
        binding?.tvTitle?.text = "是否提取当前网页中的视频和图片？"
        binding?.tvCancel?.text = "取消"
        binding?.tvExtract?.text = "提取"
        // Index 0 marks cancel and 1 extract for the shared listener.
        binding?.tvCancel?.setOnClickListener(WebResourceExtractClickListener(this@WebResourceExtractDialog, 0))
        binding?.tvExtract?.setOnClickListener(WebResourceExtractClickListener(this@WebResourceExtractDialog, 1))
    }
}
