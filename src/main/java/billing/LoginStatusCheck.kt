/*
 * Applies the same login gate as the timed Retrofit helper, without a timeout, generic over any
 * BaseResult subtype.
 */
package billing

import app.billing.BaseResult
import app.billing.LoginManager
import app.datastore.Logger
import com.ju.wuba.video.browser.billing.login.LoginHelper
import com.ju.wuba.video.browser.billing.login.logout

/**
 * 已登录时执行请求；若登录已失效，则退出登录并返回null。
 */
suspend fun <T : BaseResult?> doAfterCheckLoginStatus(fetch: suspend () -> T?): T? {
    if (!LoginManager.isLogIn()) {
        Logger.debug("LOG_NET", "检查到尚未登陆")
        return null
    }
    val res = fetch()
    // A null result skips the expiry check and is returned as null.
    if (res != null && res.isLoginExpired()) {
        Logger.debug("LOG_NET", "检查到登录失效，退出登录")
        LoginHelper.logout(false)
        return null
    } else {
        return res
    }
}
