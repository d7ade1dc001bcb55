/*
 * Exposes AppConfig's current login info as a callable function.
 */
package com.ju.wuba.video.browser.subscribe

import app.config.AppConfig
import app.billing.LoginInfo

object LoginInfoProvider : () -> LoginInfo? {
    override fun invoke(): LoginInfo? = AppConfig.loginInfo
}
