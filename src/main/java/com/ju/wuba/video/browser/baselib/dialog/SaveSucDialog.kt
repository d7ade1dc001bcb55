/*
 * Save-success dialog that gives its container a rounded background built from 30.dp and a
 * two-entry colour list that is white at both ends, so it shows as plain white.
 */
package com.ju.wuba.video.browser.baselib.dialog

import android.os.Bundle
import app.drawable.RoundedGradientDrawable
import app.util3.dp
import com.ju.wuba.video.browser.baselib.base.BaseSimpleDialogFragment
import com.ju.wuba.video.browser.baselib.databinding.BaseDialogSaveSucBinding

/**
 * @desc 保存成功对话框
 */
class SaveSucDialog : BaseSimpleDialogFragment<BaseDialogSaveSucBinding>() {

    override fun build(savedInstanceState: Bundle?) {
        onView {
            binding?.llSaveSuc?.background = RoundedGradientDrawable(
                30.dp, arrayListOf(
                    0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt()
                ), 0
            )
        }
    }
}
