/*
 * Copies a server-returned login into app state in two steps, the login first and then its VIP
 * flag.
 */
package app.config

import app.billing.LoginInfo

/**
 * Stores the user info the server returned: the login (AppConfig.loginInfo, which loginObservable
 * emits) and its VIP flag (the DataStore flag that isVipFlow reads).
 */
object UserInfoUpdater {

    /** A null user info (missing or undecodable response) leaves the stored login and VIP as they are. */
    suspend fun updateUserInfo(loginInfo: LoginInfo?) {
        loginInfo ?: return
        // The login is set before the VIP write, so loginInfo already holds the new user when the
        // flag changes.
        AppConfig.loginInfo = loginInfo
        setVip(loginInfo.isVip)
    }
}
