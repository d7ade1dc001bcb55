package app.datastore

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import java.util.regex.Pattern

fun String.appearance(
    kewWork: String,
    @StyleRes style: Int = R.style.TextSpan_Redeem
): CharSequence {
    return SpannableUtils.createSpannable(
        this,
        1,
        Pattern.compile(kewWork),
        TextAppearanceSpan(PrivacyPlayerApplication.context, style)
    )
}

fun SpannableStringBuilder.clickable(
    start: Int,
    end: Int,
    @ColorRes color: Int = R.color.span_link_default,
    onClick: () -> Unit,
    underline: Boolean = false
) {
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = PrivacyPlayerApplication.context!!.getColor(color)
            ds.isUnderlineText = underline
        }
    }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
}

/**
 * The span helpers in the form SpanUtils.clickable(builder, ...), as the subscribe screens call
 * them.
 */
object SpanUtils {
    fun clickable(
        builder: SpannableStringBuilder,
        start: Int,
        end: Int,
        @ColorRes color: Int,
        onClick: () -> Unit,
        underline: Boolean = false
    ) = builder.clickable(start, end, color, onClick, underline)
}
