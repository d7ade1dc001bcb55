/*
 * Creates a new API client and serves as the lazy initializer for the manager's one shared client.
 */
package com.ju.wuba.video.browser.buyuser.remote

object BuyUserStoreFactory : () -> BuyUserApiClient {
    override fun invoke(): BuyUserApiClient = BuyUserApiClient()
}
