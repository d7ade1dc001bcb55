/*
 * Dialog that shows a title and message taken from its arguments and can close itself after a
 * delay given in milliseconds.
 */
package com.ju.wuba.video.browser.feedback.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.databinding.DialogPermissionDesBinding
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PermissionDesDialog : SimpleDialogFragment<DialogPermissionDesBinding>() {
    companion object {}

    override fun build(savedInstanceState: Bundle?) {
        onView {
            val title = arguments?.getString("title") ?: ""
            val content = arguments?.getString("content") ?: ""
            // getLong returns 0 when the key is missing, so the dialog then stays open until it is
            // dismissed manually.
            val duration = arguments?.getLong("duration") ?: 0L
            binding?.let {
                it.tvTitle.text = title
                it.tvContent.text = content
            }

            // Close the dialog automatically once the given duration has passed
            if (duration > 0) {
                // lifecycleScope cancels the pending delay if the dialog is destroyed first.
                lifecycleScope.launch {
                    delay(duration)
                    // Allowing state loss lets the timed dismissal go through even after the state
                    // is saved.
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
