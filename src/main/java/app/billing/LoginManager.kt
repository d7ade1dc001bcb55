/*
 * Derives login state from the stored login on every call, with no cache of its own.
 */
package app.billing

import app.config.AppConfig

/**
 * Whether a user is logged in, read from the stored login (AppConfig.loginInfo).
 */
object LoginManager {

    /** A session exists: the stored login carries a token and a uuid (an anonymous one counts). */
    fun isLogIn(): Boolean {
        val loginInfo = AppConfig.loginInfo
        // Blank means empty or whitespace only, so a token of spaces counts as no session.
        return loginInfo.token.isNotBlank() && loginInfo.uuid.isNotBlank()
    }

    /** A real login: a platform account, not an anonymous session (see LoginInfo.isRealLogIn). */
    val isRealLogIn: Boolean
        get() = AppConfig.loginInfo.isRealLogIn()

    @JvmName("isRealLogInValue")
    fun isRealLogIn(): Boolean = isRealLogIn
}
