/*
 * Shows a fixed notice that includes a package name passed in through the fragment's arguments.
 * newInstance is the way to create the fragment with that argument set.
 */
package com.ju.wuba.video.browser.mockabs

import android.os.Bundle
import com.ju.wuba.video.browser.databinding.FragmentGalroNexInfoTextBinding
import com.ju.wuba.video.browser.ui.base.BaseFragment

/**
 * The privacy-agreement page of an advertised app: the agreement is the advertised app's own, so
 * the page names the app by its package and refers to the agreement the app shows itself.
 */
class GalroNexInfoProxyFragment : BaseFragment<FragmentGalroNexInfoTextBinding>() {
    companion object {
        fun newInstance(packageName: String): GalroNexInfoProxyFragment {
            return GalroNexInfoProxyFragment().apply {
                arguments = Bundle().apply {
                    putString("package_name", packageName)
                }
            }
        }
    }

    /**
     * Read once on first access; later changes to the arguments are not seen.
     */
    private val packageNameLazy = lazy {
        // Without the argument the page shows an empty package name.
        arguments?.getString("package_name") ?: ""
    }

    override fun FragmentGalroNexInfoTextBinding.init(savedInstanceState: Bundle?) {
        binding?.tvInfoContent?.text = "应用包名：${packageNameLazy.value}\n\n该应用的隐私协议由应用开发者提供，请以应用内展示的隐私协议为准。"
    }
}
