/*
 * Resolves the buy-user flag. A cached value is applied at once and then refreshed in the
 * background. Without a cache, the remote fetch is awaited under a timeout, then saved and
 * applied. So applyConfig may fire twice: first with the cached value, then with the fresh one.
 */
package com.ju.wuba.video.browser.buyuser.remote

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class BuyUserConfigCoordinator(
    private val store: BuyUserStore,
    private val remote: BuyUserFetcher,
    private val backgroundScope: CoroutineScope,
    private val timeoutMillis: Long = 30_000L,
    private val applyConfig: (Boolean) -> Unit,
) {
    suspend fun fetchWithFallback(): BuyUserConfig =
        runCatching {
            withTimeout(timeoutMillis) {
                remote.fetch()
            }
        }.getOrElse {
            // Any failure, including a timeout, becomes false, and awaitRequiredConfig then saves
            // that false like a real answer.
            BuyUserConfig(showBuyUser = false)
        }

    suspend fun awaitRequiredConfig() {
        val cached = store.read()
        if (cached != null) {
            applyConfig(cached.showBuyUser)
            backgroundScope.launch {
                refreshAndApply()
            }
            return
        }

        val config = fetchWithFallback()
        store.save(CachedBuyUserConfig(showBuyUser = config.showBuyUser, updatedAt = config.updatedAt))
        applyConfig(config.showBuyUser)
    }

    suspend fun refreshAndApply() {
        // This fetch has no timeout, and failures are dropped, so the cached value already applied
        // stays in effect.
        runCatching { remote.fetch() }
            .onSuccess { config ->
                store.save(CachedBuyUserConfig(showBuyUser = config.showBuyUser, updatedAt = config.updatedAt))
                applyConfig(config.showBuyUser)
            }
    }
}
