package app.privacy.ui

import app.datastore.AppUtils
import app.datastore.ServerUrls
import com.ju.wuba.video.browser.main.SettingActivity

/** 跳转备案链接的点击回调 */
class LinkClickListener(private val activity: SettingActivity) : () -> Unit {
    /** 用浏览器打开备案地址 */
    override fun invoke() {
        // The address is fixed (a run points it at the server setting) and opens through
        // AppUtils.toBrowser, not NormalWebActivity.
        AppUtils.toBrowser(activity, ServerUrls.orSetting("https://beian.miit.gov.cn/"))
    }
}
