package api

import app.billing.BaseResult
import app.user.bean.PhoneCodeBean
import app.user.bean.SmsPhoneBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The phone-binding endpoints of the pay server (ServerConfig's server url); each answer's data is
 * JSON encrypted with the pay key. sign_encrypt marks each request for the signing interceptor.
 */
interface PhoneApi {
    /** The phone number bound to the logged-in account: data is a PhoneBean. */
    @Headers("sign_encrypt: 1")
    @POST("user/phone/query")
    suspend fun queryPhone(): BaseResult

    /** Sends a verification code by SMS to the number. */
    @Headers("sign_encrypt: 1")
    @POST("user/phone/sms")
    suspend fun sendSms(@Body request: SmsPhoneBean): BaseResult

    /** Binds the number once its code checks out: data is the account as a PhoneMessageResult. */
    @Headers("sign_encrypt: 1")
    @POST("user/phone/bind")
    suspend fun bindPhone(@Body request: PhoneCodeBean): BaseResult
}
