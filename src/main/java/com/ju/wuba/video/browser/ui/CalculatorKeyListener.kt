/*
 * Forwards its one fixed key string to CalculatorActivity.onKey on each click, ignoring the view.
 */
package com.ju.wuba.video.browser.ui

import android.view.View

/**
 * 计算器按键点击：把按键交给 CalculatorActivity.onKey
 */
class CalculatorKeyListener(private val activity: CalculatorActivity, private val key: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onKey(key)
    }
}
