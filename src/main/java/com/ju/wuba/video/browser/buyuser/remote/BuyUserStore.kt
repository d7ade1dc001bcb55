/*
 * A suspend read-and-save pair for the cached buy-user state, so both calls must be made from a
 * coroutine.
 */
package com.ju.wuba.video.browser.buyuser.remote

/**
 * Local storage of the buy-user switch; read gives null while nothing has been saved yet.
 */
interface BuyUserStore {
    suspend fun read(): CachedBuyUserConfig?

    suspend fun save(state: CachedBuyUserConfig)
}
