/*
 * Defines the switchable launcher icons and flips between them. getNewUserLocalIconList builds a
 * new list on each call, and switchLauncherIcon walks that same list, so every entry added there
 * also takes part in each switch. The chosen componentName is written to AppConfig only after all
 * components are set.
 */
package icon

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import app.config.AppConfig
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.bean.AppIconBean

/**
 * The launcher icons a new user can choose from: the app's own icon (OpenActivity, the manifest's
 * launcher) and the calculator disguise, the manifest's activity-alias CalculatorEntryAlias of
 * CalculatorEntryActivity, one alias per alternative icon. componentName is the launcher
 * component that shows the icon. The calculator (index 1) is the default when no icon was chosen.
 */
fun getNewUserLocalIconList(): List<AppIconBean> = listOf(
    AppIconBean("私密视频浏览器", R.mipmap.ic_launcher_round, "com.ju.wuba.video.browser.open.OpenActivity"),
    AppIconBean("计算器", R.drawable.ic_calculator_icon, "com.ju.wuba.video.browser.open.CalculatorEntryAlias"),
)

/**
 * Enables the chosen icon's launcher component and disables the others, so the launcher shows
 * only the chosen one, and stores it as AppConfig.changeAppIconName.
 */
fun switchLauncherIcon(context: Context, icon: AppIconBean) {
    // An icon matching no entry leaves every listed component disabled.
    getNewUserLocalIconList().forEach {
        // DONT_KILL_APP keeps the running process alive while the components change.
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context.packageName, it.componentName),
            if (it.componentName == icon.componentName) {
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            } else {
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            },
            PackageManager.DONT_KILL_APP
        )
    }
    AppConfig.changeAppIconName = icon.componentName
}
