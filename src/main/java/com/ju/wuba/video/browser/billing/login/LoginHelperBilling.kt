/*
 * Extension functions give LoginHelper its billing actions by forwarding them to BillingWrapper or
 * by writing to AppConfig directly.
 */
package com.ju.wuba.video.browser.billing.login

import app.billing.LoginInfo
import app.config.AppConfig
import app.config.setVip
import app.datastore.Logger2
import billing.BillingWrapper

/** Opens the WeChat login page (LoginActivity). */
fun LoginHelper.startWXLogin() = BillingWrapper.startLogin()

/** Refreshes the stored login from the server (see BillingWrapper.refreshUserInfo). */
suspend fun LoginHelper.refreshUserInfo() = BillingWrapper.refreshUserInfo()

/**
 * Drops the stored login (the logged-out, empty LoginInfo is stored and emitted on
 * loginObservable) and its VIP flag. byUser is false when the server reported the login
 * expired.
 */
suspend fun LoginHelper.logout(byUser: Boolean = true) {
    // byUser only goes into the log; both callers clear exactly the same state.
    Logger2.debug("LOG_LOGIN", "退出登录 byUser=$byUser")
    AppConfig.loginInfo = LoginInfo()
    setVip(false)
}
