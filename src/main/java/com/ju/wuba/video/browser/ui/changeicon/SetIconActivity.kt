/*
 * Shows the launcher icon in use and opens SetIconDialog from either the row or the button; the
 * dialog's callback switches the icon and redraws. The current icon is read from
 * AppConfig.changeAppIconName on each redraw.
 */
package com.ju.wuba.video.browser.ui.changeicon

import android.content.Context
import android.content.Intent
import android.view.View
import app.config.AppConfig
import com.ju.wuba.video.browser.databinding.ActivityChangeIconBinding
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import icon.getNewUserLocalIconList
import icon.switchLauncherIcon

/**
 * 应用图标替换页：shows the launcher icon in use; choosing another (SetIconDialog) switches the
 * launcher component that shows the app, e.g. to the calculator disguise, as ChangeIconFragment does.
 */
class SetIconActivity : BaseBindActivity<ActivityChangeIconBinding>() {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, SetIconActivity::class.java)
    }

    override fun ActivityChangeIconBinding.init() {
        ivBack.setOnClickListener { finish() }
        showCurrentIcon()
        // One listener serves both views, and each tap builds a new dialog with its own callback.
        val choose = View.OnClickListener {
            SetIconDialog.newInstance().apply {
                onIconClick = { icon ->
                    switchLauncherIcon(this@SetIconActivity, icon)
                    showCurrentIcon()
                }
            }.show(supportFragmentManager, "changeIcon")
        }
        rlChooseIcon.setOnClickListener(choose)
        tvChangeIcon.setOnClickListener(choose)
    }

    /** The stored icon, or the app's own (the manifest's launcher) when none was chosen. */
    private fun showCurrentIcon() {
        val icons = getNewUserLocalIconList()
        val name = AppConfig.changeAppIconName
        // The first icon whose component name contains the stored name wins; a blank name matches
        // nothing, so icons[0] is shown.
        val icon = icons.firstOrNull { name.isNotBlank() && it.componentName.contains(name) } ?: icons[0]
        binding?.ivAppIcon?.setImageResource(icon.appIcon)
        binding?.tvChooseApp?.text = icon.appName
    }
}
