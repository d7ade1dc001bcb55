/*
 * Wraps a Retrofit call behind a login check and a time limit, so the caller gets either the raw
 * response or null.
 */
package billing

import app.billing.BaseResult
import app.billing.LoginManager
import app.datastore.Logger
import com.ju.wuba.video.browser.billing.login.LoginHelper
import com.ju.wuba.video.browser.billing.login.logout
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * 已登录时执行请求，60秒超时则返回null；若返回200且登录已失效，则退出登录并返回null。
 */
suspend fun doAfterAllCheckLoginStatus(fetch: suspend () -> Response<BaseResult?>): Response<BaseResult?>? {
    if (!LoginManager.isLogIn()) {
        Logger.debug("LOG_NET", "检查到尚未登陆")
        return null
    }
    // A timeout yields null, the same result as not being logged in.
    val res = withTimeoutOrNull(60_000) {
        fetch()
    }
    if (res != null) {
        val body = res.body()
        // Only a 200 with a non-null body is checked for expiry; other statuses are returned
        // unchanged.
        if (res.code() == 200 && body != null && body.isLoginExpired()) {
            Logger.debug("LOG_NET", "检查到登录失效，退出登录")
            LoginHelper.logout(false)
            return null
        } else {
            return res
        }
    } else {
        return null
    }
}
