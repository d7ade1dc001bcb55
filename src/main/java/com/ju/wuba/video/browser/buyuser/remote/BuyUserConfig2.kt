/*
 * Wraps BuyUserManager's buy-user decision for the UI; callers reach it through the default
 * instance that config hands out.
 */
package com.ju.wuba.video.browser.buyuser.remote

/**
 * The buy-user view that the UI reads: whether the user counts as bought (BuyUserManager's answer)
 * and xNewSub, the epoch second up to which the new subscription layout is shown (0: never, as the
 * fetched config carries no such time).
 */
data class BuyUserConfig2(val xNewSub: Long = 0L) {
    fun shouldShowBuyUser(): Boolean = BuyUserManager.shouldShowBuyUser()

    companion object {
        // Each read builds a new instance, so nothing stored on one instance survives to the next
        // read.
        val config: BuyUserConfig2
            get() = BuyUserConfig2()
    }
}
