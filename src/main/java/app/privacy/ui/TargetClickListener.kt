/*
 * Handles clicks on the main activity's tutorial controls: kind 0 opens the tutorial dialog, whose
 * completion runs a TutorialLauncher bound to the activity, while any other kind stores the
 * tutorial as clicked and refreshes the entrance using the current VIP state.
 */
package app.privacy.ui

import android.view.View
import app.config.AppConfig
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.ui.dialog.PlayerTurialDialog

class TargetClickListener(val activity: MainActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val dialog = PlayerTurialDialog.newInstance("首页悬浮入口").apply {
                    onCompleteTurial = TutorialLauncher(this@TargetClickListener.activity)
                }
                dialog.show(activity.supportFragmentManager, "turial")
            }

            else -> {
                AppConfig.setTutorialClick(true)
                activity.updateTutorialEntrance(AppConfig.isVip())
            }
        }
    }
}
