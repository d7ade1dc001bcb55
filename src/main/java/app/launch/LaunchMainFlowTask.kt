/*
 * Picks the landing screen once the splash flow ends, based on whether this was a cold start and
 * on the activity's start type.
 */
package app.launch

import app.config.AppConfig
import app.datastore.CipherHelper
import app.datastore.Logger2
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.open.CalculatorEntryActivity
import com.ju.wuba.video.browser.ui.CalculatorActivity

class LaunchMainFlowTask(private val activity: CalculatorEntryActivity) {
    operator fun invoke() {
        // Cold start with type 2 or 3 goes to goToFreeVipOrClean. Other cold starts open the
        // calculator screen if a setting password is stored, otherwise the main screen, then
        // finish this activity. Warm starts use goToHotMainOrCalculator.
        if (activity.isColdStart) {
            when (activity.mStartType) {
                2, 3 -> {
                    activity.goToFreeVipOrClean()
                }

                else -> {
                    val settingPassword = CipherHelper.decrypt(AppConfig.settingPassword)

                    // A decrypted value that is empty or only whitespace counts as no password.
                    if (settingPassword.isNotBlank()) {
                        activity.startActivity(
                            CalculatorActivity.newIntent(
                                activity,
                                settingPassword,
                                false,
                                0,
                                "app启动"
                            )
                        )
                    } else {
                        activity.startActivity(MainActivity.newInstance(activity))
                    }
                    activity.finish()
                }
            }
        } else {
            Logger2.debug("LOG_AD", "开屏结束后直接进入热启动落地页")
            activity.goToHotMainOrCalculator()
        }

    }
}
