/*
 * Forwards the login-type check to LoginInfo, so it can be called as
 * LoginUtils.isPayBackWechatLogin.
 */
package com.ju.wuba.video.browser.billing.login

import app.billing.LoginInfo

object LoginUtils {
    /** A login made through the PayBack WeChat auth (see LoginInfo.isPayBackWechatLogin). */
    fun isPayBackWechatLogin(loginInfo: LoginInfo): Boolean = loginInfo.isPayBackWechatLogin()
}
