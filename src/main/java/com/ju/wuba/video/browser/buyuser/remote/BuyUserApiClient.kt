/*
 * Fetches the buy-user configuration over HTTP through a Retrofit service, and builds both the
 * OkHttp client and the service lazily on the first fetch. The base URL defaults to a configured
 * server setting and passes through normalizePayBackSubscriptionBaseUrl before Retrofit sees it.
 * Gson parses the response.
 */
package com.ju.wuba.video.browser.buyuser.remote

import app.datastore.ServerUrls
import app.subscription.normalizePayBackSubscriptionBaseUrl
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class BuyUserApiClient(
    private val baseUrl: String = ServerUrls.orSetting("https://service.example/"),
) : BuyUserFetcher {
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(45, TimeUnit.SECONDS)
            .addNetworkInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
            .build()
    }

    /**
     * Retrofit validates the base URL only here, on the first fetch, so a bad URL surfaces from
     * fetch rather than from the constructor.
     */
    private val apiService: BuyUserConfigApi by lazy {
        Retrofit.Builder()
            .baseUrl(normalizePayBackSubscriptionBaseUrl(baseUrl))
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BuyUserConfigApi::class.java)
    }

    override suspend fun fetch(): BuyUserConfig {
        return apiService.getBuyUserConfig()
    }
}
