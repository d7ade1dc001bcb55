/*
 * Local copy of the flag and its update stamp, saved from each fetched or fallback config.
 */
package com.ju.wuba.video.browser.buyuser.remote

data class CachedBuyUserConfig(
    val showBuyUser: Boolean,
    val updatedAt: String? = null,
)
