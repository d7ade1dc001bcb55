/*
 * Shows the launcher icon in use and, on a tap of the chooser row or button, hands off to
 * ViewClickHandler with this fragment. A pick made in SetIconDialog reaches changeIcon through
 * IconClickCallback, which acts only when the dialog's parent fragment is this fragment.
 * changeIcon switches the icon and redraws the current one from the stored name.
 */
package com.ju.wuba.video.browser.ui.changeicon

import android.os.Bundle
import app.config.AppConfig
import app.subscribe.ViewClickHandler
import com.ju.wuba.video.browser.bean.AppIconBean
import com.ju.wuba.video.browser.databinding.FragmentChangeIconBinding
import com.ju.wuba.video.browser.ui.base.BaseFragment
import icon.getNewUserLocalIconList
import icon.switchLauncherIcon

/**
 * 更换图标：shows the launcher icon in use and opens SetIconDialog to pick another; the pick
 * switches the launcher component that shows the app and is stored as AppConfig.changeAppIconName.
 */
class ChangeIconFragment : BaseFragment<FragmentChangeIconBinding>() {

    override fun FragmentChangeIconBinding.init(savedInstanceState: Bundle?) {
        showCurrentIcon()
        rlChooseIcon.setOnClickListener(ViewClickHandler(this@ChangeIconFragment, 5))
        tvChangeIcon.setOnClickListener(ViewClickHandler(this@ChangeIconFragment, 5))
    }

    /** The stored icon, or the calculator (the default of the icon list) when none was chosen. */
    private fun currentIcon(): AppIconBean {
        val icons = getNewUserLocalIconList()
        val name = AppConfig.changeAppIconName
        // The first icon whose component name contains the stored name wins; a blank name matches
        // nothing, and the list must hold at least two icons for the fallback.
        return icons.firstOrNull { name.isNotBlank() && it.componentName.contains(name) } ?: icons[1]
    }

    private fun showCurrentIcon() {
        val icon = currentIcon()
        binding?.ivAppIcon?.setImageResource(icon.appIcon)
        binding?.tvChooseApp?.text = icon.appName
    }

    /** The chosen icon becomes the launcher's (switchLauncherIcon). */
    internal fun changeIcon(icon: AppIconBean) {
        switchLauncherIcon(requireContext(), icon)
        // Redraws from AppConfig, so what it shows is whatever switchLauncherIcon left stored.
        showCurrentIcon()
    }

    /** The icon picked in the dialog goes to the fragment that opened it. */
    class IconClickCallback(private val dialog: SetIconDialog) : (AppIconBean) -> Unit {
        override fun invoke(icon: AppIconBean) {
            (dialog.parentFragment as? ChangeIconFragment)?.changeIcon(icon)
        }
    }
}
