/*
 * Extends AppCompatTextView and sets the FontStore.FONT_ALIMAMA typeface in its constructors that
 * take attributes.
 */
package com.ju.wuba.video.browser.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import datastore.FontStore

// 阿里妈妈数黑体
class AliMaMaTextView: AppCompatTextView {
    /**
     * This constructor, used when the view is built in code, leaves the inherited typeface as it
     * is.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        typeface = FontStore.FONT_ALIMAMA
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        typeface = FontStore.FONT_ALIMAMA
    }
}
