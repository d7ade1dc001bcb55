/*
 * Fills the privacy dialog's texts from string resources and makes the two bracketed titles in the
 * body tappable links. The agree and refuse buttons go to PrivacyDialogClickListener. Link taps
 * call whichever callbacks the caller has set on the dialog before it is shown.
 */
package com.ju.wuba.video.browser.open

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.launch.PrivacyDialogClickListener
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.DialogPrivacyBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import dialog.DialogDimAmount

/**
 * 首次启动的隐私协议弹框：同意后继续启动流程，拒绝则关闭启动页。
 * 正文中的《隐私政策》《服务条款》分别打开 showPrivacy / showPolicy。
 */
@DialogDimAmount(canceled = false, dimAmount = 0.7f, outSideCanceled = false)
class PrivacyArgeeDialog : SimpleDialogFragment<DialogPrivacyBinding>() {

    var onAgree: (() -> Unit)? = null
    var onRefuse: (() -> Unit)? = null
    /**
     * A null callback makes its link do nothing when tapped.
     */
    var showPrivacy: (() -> Unit)? = null
    var showPolicy: (() -> Unit)? = null

    override fun build(savedInstanceState: Bundle?) = onView {
        binding?.tvTitle?.setText(R.string.privacy_dialog_title)
        binding?.tvAgree?.setText(R.string.privacy_dialog_agree)
        binding?.tvRefuse?.setText(R.string.privacy_dialog_refuse)
        binding?.tvPrivacyContent?.let { content ->
            val text = getString(R.string.privacy_dialog_content)
            val span = SpannableString(text)
            // Only the first occurrence of each title is linked, and a title missing from the text
            // (e.g. in another translation) gets no link.
            linkSpan(span, text, "《隐私政策》") { showPrivacy?.invoke() }
            linkSpan(span, text, "《服务条款》") { showPolicy?.invoke() }
            content.text = span
            // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links
            // would not respond.
            content.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight keeps a tapped link from showing a pressed background.
            content.highlightColor = Color.TRANSPARENT
        }
        // PrivacyDialogClickListener tells the buttons apart by the index: 0 for refuse and 1 for
        // agree.
        binding?.tvRefuse?.setOnClickListener(PrivacyDialogClickListener(this@PrivacyArgeeDialog, 0))
        binding?.tvAgree?.setOnClickListener(PrivacyDialogClickListener(this@PrivacyArgeeDialog, 1))
    }

    private fun linkSpan(span: SpannableString, text: String, word: String, action: () -> Unit) {
        // For a title found at index 10 with 6 characters, the span covers 10 to 16, end
        // exclusive.
        val start = text.indexOf(word)
        if (start < 0) return
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                action()
            }
        }, start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        fun newInstance(): PrivacyArgeeDialog {
            return PrivacyArgeeDialog()
        }
    }
}
