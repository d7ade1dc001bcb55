/*
 * Exchanges a WeChat authorization code for a LoginInfo by posting it to WechatLoginApi and
 * mapping the reply with toLoginInfo. The OkHttp client and the Retrofit API are each built lazily
 * on first use, so the base URL from ServerUrls.orSetting is resolved once and then reused.
 */
package com.ju.wuba.video.browser.billing.login

import app.billing.LoginInfo
import app.datastore.ServerUrls
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PayBackWechatAuthRepository {

    private val httpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(45, TimeUnit.SECONDS)
            .addNetworkInterceptor(
                HttpLoggingInterceptor().apply {
                    // Level NONE keeps the interceptor in the chain but logs nothing.
                    level = HttpLoggingInterceptor.Level.NONE
                },
            )
            .build()
    }

    private val api by lazy {
        Retrofit.Builder()
            .baseUrl(ServerUrls.orSetting("https://backend.example/"))
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WechatLoginApi::class.java)
    }

    suspend fun loginWithWechatCode(code: String): LoginInfo {
        val response = api.wechatLogin(PayBackWechatLoginRequest(code = code))
        return response.toLoginInfo()
    }
}
