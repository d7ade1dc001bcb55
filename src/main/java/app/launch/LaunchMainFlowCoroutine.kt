/*
 * Chooses where OpenActivity goes once launch work is done. On a cold start, normalized start type
 * 2 or 3 goes to the free-VIP-or-clean path. Any other cold start opens CalculatorActivity when
 * the decrypted setting password is non-blank, otherwise MainActivity, and then finishes
 * OpenActivity. A warm start hands off to goToHotMainOrCalculator.
 */
package app.launch

import app.config.AppConfig
import app.datastore.CipherHelper
import app.datastore.Logger2
import app.initializer.StageLogger
import com.ju.wuba.video.browser.main.MainActivity
import com.ju.wuba.video.browser.open.OpenActivity
import com.ju.wuba.video.browser.ui.CalculatorActivity

class LaunchMainFlowCoroutine(
    private val activity: OpenActivity
) {
    fun run() {
        if (activity.isColdStart) {
            if (activity.normalizedStartType == 2 || activity.normalizedStartType == 3) {
                activity.goToFreeVipOrClean()
            } else {
                val publishPwd = CipherHelper.decrypt(AppConfig.settingPassword)
                StageLogger.log(
                    "SplashActivity_tag",
                    "gotoMainOrCalculator passwordBlank=${publishPwd.isBlank()} type=0"
                )
                // isNotBlank treats an empty or whitespace-only password like no password, so
                // either one leads to MainActivity.
                if (publishPwd.isNotBlank()) {
                    activity.startActivity(
                        CalculatorActivity.newIntent(
                            activity,
                            publishPwd,
                            false,
                            0,
                            entrance = "app启动"
                        )
                    )
                } else {
                    activity.startActivity(MainActivity.newInstance(activity))
                }
                // Only this cold-start branch finishes the activity here, after either screen has
                // been started.
                activity.finish()
            }
        } else {
            //不是冷启动 直接进入热启动落地页
            Logger2.debug("LOG_AD", "开屏结束后直接进入热启动落地页")
            activity.goToHotMainOrCalculator()
        }
    }
}
