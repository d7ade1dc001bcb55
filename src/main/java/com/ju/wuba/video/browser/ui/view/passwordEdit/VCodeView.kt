/*
 * Contract that a code-entry widget implements; hosts configure it through these setters and
 * register one VCodeInputListener to receive the entered code.
 */
package com.ju.wuba.video.browser.ui.view.passwordEdit

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * A row of boxes taking a verification code or password one character a box; its look is set
 * through these setters.
 */
interface VCodeView {

    /**
     * Told after each change of the entered text: complete once it holds all the characters,
     * incomplete otherwise.
     */
    interface VCodeInputListener {
        fun vCodeComplete(verificationCode: String)

        fun vCodeIncomplete(verificationCode: String)
    }

    /**
     * Takes a Drawable; an overload further down takes a drawable resource id for the same
     * setting.
     */
    fun setBgFocus(tvBgFocus: Drawable)

    fun setBgNormal(tvBgNormal: Drawable)

    fun setBold(isBold: Boolean)

    fun setCodeLength(length: Int)

    fun setCodeMargin(margin: Int)

    fun setCodeStyle(style: Int)

    fun setCodeTextColor(color: Int)

    fun setCodeTextSize(size: Float)

    fun setFocusContentColor(color: Int)

    fun setFocusStrokeColor(color: Int)

    fun setNormalContentColor(color: Int)

    fun setNormalStrokeColor(color: Int)

    fun setNumber(isNumber: Boolean)

    /**
     * Registers the listener that receives the entered code as a String.
     */
    fun setOnVCodeCompleteListener(onVCodeInputListener: VCodeView.VCodeInputListener)

    fun setShowPwd(show: Boolean)

    fun setStrokeSize(size: Int)

    fun setTvHeight(height: Int)

    fun setTvWidth(width: Int)

    /**
     * Resource-id forms of the two background setters, for callers that hold an id instead of a
     * Drawable.
     */
    fun setBgFocus(@DrawableRes resId: Int)

    fun setBgNormal(@DrawableRes resId: Int)
}
