/*
 * Shows a single block of text taken from the fragment arguments that newInstance builds.
 */
package com.ju.wuba.video.browser.mockabs

import android.os.Bundle
import com.ju.wuba.video.browser.databinding.FragmentGalroNexInfoTextBinding
import com.ju.wuba.video.browser.ui.base.BaseFragment

class GalroNexInfoTextFragment : BaseFragment<FragmentGalroNexInfoTextBinding>() {
    companion object {
        fun newInstance(infoText: String): GalroNexInfoTextFragment {
            return GalroNexInfoTextFragment().apply {
                arguments = Bundle().apply {
                    putString("info_text", infoText)
                }
            }
        }
    }

    private val infoTextLazy = lazy {
        // Missing or null text falls back to an empty string, so the view is cleared instead of
        // showing "null".
        arguments?.getString("info_text") ?: ""
    }

    override fun FragmentGalroNexInfoTextBinding.init(savedInstanceState: Bundle?) {
        // The text is read from the lazy the first time init runs.
        binding?.tvInfoContent?.setText("${infoTextLazy.value}")
    }
}
