/*
 * Loading dialog whose message comes from the desc argument set by newInstance; a null or empty
 * desc leaves the layout's own text in place.
 */
package com.ju.wuba.video.browser.baselib.dialog

import android.os.Bundle
import dialog.DialogDimAmount
import com.ju.wuba.video.browser.baselib.base.BaseSimpleDialogFragment
import com.ju.wuba.video.browser.baselib.databinding.BaseDialogLoadingBinding

/**
 * @desc 加载对话框
 */
@DialogDimAmount(
    outSideCanceled = false,
    canceled = false,
    dimAmount = 0.7f
)
class LoadingDialog : BaseSimpleDialogFragment<BaseDialogLoadingBinding>() {

    /**
     * Read lazily on first use, so arguments must already be attached, which newInstance does
     * before returning the fragment.
     */
    private val mDesc by lazy {
        arguments?.getString("desc")
    }

    override fun build(savedInstanceState: Bundle?) {
        onView {
            mDesc?.takeIf { it.isNotEmpty() }?.let {
                binding?.tvLoading?.text = it
            }
        }
    }

    companion object {
        fun newInstance(desc: String?=null):LoadingDialog{
            val fragment = LoadingDialog()
            val bundle = Bundle()
            bundle.putString("desc",desc)
            fragment.arguments = bundle
            return fragment
        }
    }
}
