/*
 * Callback that writes each applied flag into the manager's volatile visibility field.
 */
package com.ju.wuba.video.browser.buyuser.remote

object BuyUserVisibilitySetter : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        BuyUserManager.buyUserVisible = value
    }
}
