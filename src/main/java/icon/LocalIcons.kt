package icon

import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.bean.AppIconBean

/**
 * The launcher icons a new user can choose from: the app's own icon and the calculator disguise,
 * whose launch screen is CalculatorEntryActivity. The calculator (index 1) is the default when no
 * icon was chosen.
 */
fun getNewUserLocalIconList(): List<AppIconBean> = listOf(
    AppIconBean("私密视频浏览器", R.mipmap.ic_launcher_round, "com.ju.wuba.video.browser.open.OpenActivity"),
    AppIconBean("计算器", R.drawable.ic_calculator_icon, "com.ju.wuba.video.browser.open.CalculatorEntryActivity"),
)
