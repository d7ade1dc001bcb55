/*
 * A single suspend call that returns the current buy-user switch from its remote source.
 */
package com.ju.wuba.video.browser.buyuser.remote

/**
 * Remote source of the buy-user switch.
 */
interface BuyUserFetcher {
    suspend fun fetch(): BuyUserConfig
}
