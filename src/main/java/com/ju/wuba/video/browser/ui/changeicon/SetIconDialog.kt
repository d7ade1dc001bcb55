/*
 * Shows every local icon in a three-column grid through ChooseAppIconAdapter, marks the one whose
 * component name contains the stored name, and leaves taps to MultiTargetCallback. Confirm looks
 * the choice up by app name in the same list it showed.
 */
package com.ju.wuba.video.browser.ui.changeicon

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.config.AppConfig
import app.privacy.ui.MultiTargetCallback
import com.ju.wuba.video.browser.bean.AppIconBean
import com.ju.wuba.video.browser.databinding.DialogChangeIconBinding
import com.ju.wuba.video.browser.ui.adapter.ChooseAppIconAdapter
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment
import icon.getNewUserLocalIconList

/**
 * Lets the user pick another launcher icon from the local icon list, the current one marked.
 * Confirm hands the chosen icon to onIconClick and closes; cancel only closes.
 */
class SetIconDialog : SimpleDialogFragment<DialogChangeIconBinding>() {

    companion object {
        fun newInstance(): SetIconDialog {
            return SetIconDialog().apply {
                arguments = Bundle()
            }
        }
    }

    /** Gets the chosen icon when the user confirms. */
    var onIconClick: ((AppIconBean) -> Unit)? = null

    /**
     * Internal so code outside the class can reach the same adapter the grid uses; it is created
     * once, on first use.
     */
    internal val mChooseAdapter: ChooseAppIconAdapter by lazy {
        ChooseAppIconAdapter()
    }

    override fun build(savedInstanceState: Bundle?) {
        onView {
            val icons = getNewUserLocalIconList()
            binding?.rvIconList?.apply {
                layoutManager = GridLayoutManager(requireContext(), 3)
                // Without an item animator, the full redraw from setSelectIcon changes cells at
                // once instead of animating each.
                itemAnimator = null
                adapter = mChooseAdapter
            }
            mChooseAdapter.submitList(icons)
            // The icon in use is the one whose component the stored name names.
            val current = AppConfig.changeAppIconName
            // With no stored name nothing is marked, and Confirm then only closes.
            if (current.isNotBlank()) {
                icons.firstOrNull { it.componentName.contains(current) }?.let { mChooseAdapter.setSelectIcon(it.appName) }
            }
            // Kind 10 marks the tapped icon as chosen.
            mChooseAdapter.setOnItemClickListener(MultiTargetCallback(this@SetIconDialog, 10))
            binding?.tvCancel?.setOnClickListener {
                dismissAllowingStateLoss()
            }
            binding?.tvConfirm?.setOnClickListener {
                // Matches by app name; with no choice selectIcon is null and nothing matches.
                val chosen = icons.firstOrNull { it.appName == mChooseAdapter.selectIcon }
                if (chosen != null) {
                    onIconClick?.invoke(chosen)
                }
                dismissAllowingStateLoss()
            }
        }
    }
}
