/*
 * Small LoginInfo checks: an anonymous-platform test, keeping a login only if it is real, and a
 * token returned only for real logins when it is non-blank.
 */
package com.ju.wuba.video.browser.billing.login

import app.billing.LoginInfo

fun LoginInfo.isAnonymousLikeLogin(): Boolean = platform.equals("ANONYMOUS", ignoreCase = true)

fun sanitizePersistedLoginInfo(loginInfo: LoginInfo, loggedOut: LoginInfo): LoginInfo = if (loginInfo.isRealLogIn()) loginInfo else loggedOut

fun LoginInfo.subscriptionAccessTokenOrNull(): String? = token.takeIf { isRealLogIn() && it.isNotBlank() }
