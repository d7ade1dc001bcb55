/*
 * Shows any text with a strikethrough. Each setText call rebuilds the text with one
 * StrikethroughSpan over all of it.
 */
package com.ju.wuba.video.browser.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.widget.TextView

/**
 * 带删除线的TextView
 */
class StrikethroughTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextView(context, attrs) {
    override fun setText(text: CharSequence?, type: BufferType?) {
        val spannableStringBuilder = SpannableStringBuilder()
        val strikethroughSpan = StrikethroughSpan()
        // The builder is new, so start is always 0.
        val start = spannableStringBuilder.length
        // Null text becomes empty, which gives a zero-length span.
        spannableStringBuilder.append(text ?: "")
        val end = spannableStringBuilder.length
        // With SPAN_INCLUSIVE_EXCLUSIVE, text later inserted at the start is struck through, and
        // text appended at the end is not.
        spannableStringBuilder.setSpan(strikethroughSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        super.setText(spannableStringBuilder, type)
    }
}
