/*
 * Shows a title and message from the title and content arguments, which are blank when absent.
 * When duration is above zero, the dialog closes itself after that many milliseconds.
 */
package com.ju.wuba.video.browser.baselib.dialog

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.baselib.base.BaseSimpleDialogFragment
import com.ju.wuba.video.browser.baselib.databinding.BaseDialogPermissionDesBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @desc 权限申请对话框
 */
class BasePermissionDesDialog : BaseSimpleDialogFragment<BaseDialogPermissionDesBinding>() {

    override fun build(savedInstanceState: Bundle?) {
        onView {
            val title = (arguments?.getString("title")) ?: ""
            val content = (arguments?.getString("content")) ?: ""
            val duration = (arguments?.getLong("duration")) ?: 0L
            binding?.tvTitle?.text = title
            binding?.tvContent?.text = content

            if (duration > 0L) {
                // The delay runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed first; dismissAllowingStateLoss lets it close even after
                // state was saved.
                lifecycleScope.launch {
                    delay(duration)
                    dismissAllowingStateLoss()
                }
            }
        }
    }


}
