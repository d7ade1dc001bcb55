/*
 * Collects a name for a new play folder and passes it to the onFolderAdded callback when the user
 * confirms. build runs inside onView: it themes the confirm button, wires the confirm and cancel
 * buttons, and focuses the name field. The callback must be set before confirm is tapped,
 * otherwise the typed name is dropped.
 */
package com.ju.wuba.video.browser.playlist.dialog

import android.os.Bundle
import com.ju.wuba.video.browser.baselib.base.BaseSimpleDialogFragment
import com.ju.wuba.video.browser.playlist.databinding.DialogAddPlayFolderBinding
import app.theme.drawable.ThemeDrawables
import dialog.DialogDimAmount

/**
 * 添加播放列表 Dialog
 */
@DialogDimAmount(dimAmount = 0.7f)
class AddPlayFolderDialog : BaseSimpleDialogFragment<DialogAddPlayFolderBinding>() {

    var onFolderAdded: ((String) -> Unit)? = null

    companion object {
        /**
         * Attaches an empty arguments Bundle, so the fragment carries no start data.
         */
        fun newInstance(): AddPlayFolderDialog {
            val args = Bundle()
            val fragment = AddPlayFolderDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun build(savedInstanceState: Bundle?) {
        onView {
            binding?.apply {
                tvConfirm.background = ThemeDrawables.getDefaultDrawable()
                tvConfirm.setOnClickListener {
                    confirmFolderName(this)
                }
                tvCancel.setOnClickListener { dismiss() }   // 取消
                edtName.requestFocus()
            }
        }
    }

    /**
     * 确认文件夹名称
     */
    private fun confirmFolderName(binding: DialogAddPlayFolderBinding) {
        val name = binding.edtName.text.toString()
        onFolderAdded?.invoke(name)
    }
}
