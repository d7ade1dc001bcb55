/*
 * Shows the clipboard link with cancel and confirm buttons. newInstance stores the link in the
 * fragment arguments, and build reads it back into mClipBoardUrl and fills the view. The two
 * buttons share one click listener class, told apart by an index. The caller sets onConfirm after
 * newInstance, as ExtractLinkActivity does.
 */
package com.ju.wuba.video.browser.extract.dialog

import android.os.Bundle
import app.extract.dialog.ClipBoardRemindDialogClickListener
import com.ju.wuba.video.browser.databinding.DialogClipboardRemindBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount

/**
 * 检测到剪贴板中的链接时询问是否提取：确定把链接交给 [onConfirm]，取消只关闭。
 */
@DialogDimAmount(dimAmount = 0.7f)
class ClipBoardRemindDialog : SimpleDialogFragment<DialogClipboardRemindBinding>() {

    companion object {
        private const val KEY_URL = "clip_board_url"

        /**
         * The link goes into the arguments, which the fragment manager keeps across recreation,
         * unlike a constructor parameter. A null url is stored as null and leaves the description
         * empty.
         */
        fun newInstance(url: String?) = ClipBoardRemindDialog().apply {
            arguments = Bundle().apply { putString(KEY_URL, url) }
        }
    }

    var onConfirm: ((String?) -> Unit)? = null

    /** The clipboard link the dialog asks about. */
    var mClipBoardUrl: String? = null

    override fun build(savedInstanceState: Bundle?) {
        mClipBoardUrl = arguments?.getString(KEY_URL)
        onView {
            binding?.tvTitle?.text = "检测到剪贴板中的链接"
            binding?.tvDesc?.text = mClipBoardUrl
            binding?.tvCancel?.text = "取消"
            binding?.tvConfirm?.text = "立即提取"
            // Index 0 marks the cancel button and 1 the confirm button for the shared listener.
            binding?.tvCancel?.setOnClickListener(ClipBoardRemindDialogClickListener(this@ClipBoardRemindDialog, 0))
            binding?.tvConfirm?.setOnClickListener(ClipBoardRemindDialogClickListener(this@ClipBoardRemindDialog, 1))
        }
    }
}
