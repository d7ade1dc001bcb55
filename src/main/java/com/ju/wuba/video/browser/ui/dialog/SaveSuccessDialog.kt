/*
 * Shows a confirmation dialog after a save. Each time the dialog reaches RESUMED, it loads a
 * native feed ad into its ad frame, but only for non-VIP users. The close icon dismisses the
 * dialog.
 */
package com.ju.wuba.video.browser.ui.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ads.pangle.FeedAds
import app.ads.AdConstants
import app.config.isNotVip
import com.ju.wuba.video.browser.databinding.DialogSaveSucBinding
import com.ju.wuba.video.browser.u.screenWidthDp
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import kotlinx.coroutines.launch

class SaveSuccessDialog :
    SimpleDialogFragment<DialogSaveSucBinding>() {

    companion object {
        fun newInstance(): SaveSuccessDialog {
            return SaveSuccessDialog().apply {
                arguments = Bundle()
            }
        }
    }

    override fun build(savedInstanceState: Bundle?) {
        onView {
            lifecycleScope.launch {
                // This block runs again every time the fragment comes back to RESUMED, so the ad
                // is loaded again after each pause and resume.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (requireContext().isNotVip()) {
                        // If the binding is already null, nothing is loaded.
                        binding?.adFrame?.let {
                            FeedAds.loadAndShow(
                                requireActivity() as AppCompatActivity,
                                AdConstants.SAVE_SUC_NATIVE,
                                it,
                                screenWidthDp.toInt(),
                                placement = "保存成功信息流",
                            )
                        }
                    }
                }
            }
            binding?.ivClose?.setOnClickListener {
                // Dismissal still goes through even after the fragment's state has been saved.
                dismissAllowingStateLoss()
            }
        }
    }
}
