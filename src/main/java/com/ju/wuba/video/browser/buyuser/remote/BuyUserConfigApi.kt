/*
 * A Retrofit suspend endpoint that fetches the buy-user config and returns the BuyUserConfig body
 * directly.
 */
package com.ju.wuba.video.browser.buyuser.remote

import retrofit2.http.GET

/** The PayBack server's switch for showing the buy-user screens. */
interface BuyUserConfigApi {
    @GET("config/buy-user")
    suspend fun getBuyUserConfig(): BuyUserConfig
}
