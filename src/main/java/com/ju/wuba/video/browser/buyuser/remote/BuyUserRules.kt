/*
 * A pure function that joins the remote switch with the hook check: (true, false) gives true, and
 * any other pair gives false.
 */
package com.ju.wuba.video.browser.buyuser.remote

/**
 * BuyUserManager's rule for the "购买会员" entry: shown only when the remote switch is on and no
 * hook framework (SpyGuard) is detected, as the other isBuyU() && !isSpy() checks of the app.
 */
object BuyUserRules {
    fun resolveBuyUserVisibility(buyUserVisible: Boolean, isSpy: Boolean): Boolean =
        buyUserVisible && !isSpy
}
