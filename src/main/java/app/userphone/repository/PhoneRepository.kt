/*
 * Binds and queries the user's phone number through a Retrofit API and reports outcomes through
 * MutableSharedFlow collectors passed in by the caller. bindPhone launches work on the IO
 * dispatcher in the given scope. That work first reads the stored bound number from DataStore
 * through PhoneNumberFlow, then calls the bind endpoint through
 * BillingWrapper.doAfterCheckLoginStatus, then emits either a failure holder or the decoded
 * result. queryBindPhone and sendVerificationCode hand their work to helper blocks run on the IO
 * dispatcher. All calls on one instance share the Retrofit client and the lazily created PhoneApi.
 */
package app.userphone.repository

import androidx.camera.core.internal.SwitchDispatcher
import androidx.datastore.preferences.core.Preferences
import api.PhoneApi
import app.user.bean.PhoneBean
import app.user.bean.PhoneCodeBean
import app.user.bean.PhoneMessageResult
import billing.BillingWrapper
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory as CallAdapterFactory
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import app.datastore.Logger2
import app.datastore.ServerConfig
import app.datastore.bindPhoneNum
import app.datastore.decode
import app.datastore.getDataStore
import app.security.KeyProvider as PayConfig
import retrofit2.converter.gson.GsonConverterFactory as ConverterFactory
import app.net.sign.SignInterceptor as PayInterceptor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import app.model.ApiResult
import app.model.ErrorInfo
import app.model.Failure
import app.model.FailureState
import app.model.Holder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.billing.BaseResult
import retrofit2.Retrofit

class PhoneRepository(val scope: CoroutineScope) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Built when the repository is constructed, so the base URL is read from
     * ServerConfig.serverUrl at that moment. Each request passes the PayInterceptor, an
     * application interceptor, before the network logging interceptor.
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(ServerConfig.serverUrl)
        .client(
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS)
                .addInterceptor(
                    PayInterceptor(
                        PayConfig.pay_accessKey(),
                        PayConfig.pay_aesKey(),
                        "zh_CN"
                    )
                )
                .addNetworkInterceptor(
                    HttpLoggingInterceptor(SwitchDispatcher(2)).apply {
                        // Level NONE makes the logging interceptor record nothing, whatever logger
                        // it is given.
                        level = HttpLoggingInterceptor.Level.NONE
                    }).build()
        )
        .addCallAdapterFactory(CallAdapterFactory.create())
        .addConverterFactory(ConverterFactory.create()).build()

    /**
     * Created on first access and reused afterwards; it depends on retrofit, which is already set
     * during construction.
     */
    val phoneApi: PhoneApi by lazy {
        retrofit.create(PhoneApi::class.java)
    }

    /**
     * Returns at once and results arrive on collect later. Nothing is emitted when a number is
     * already bound, or when the API call throws or yields null, because those paths only log or
     * return.
     */
    fun bindPhone(
        bindPhoneBean: PhoneCodeBean,
        collect: MutableSharedFlow<Holder<PhoneMessageResult>>
    ) {

        scope.launch(Dispatchers.IO, block = LaunchIoSuspend {
            bindPhoneCoroutine(bindPhoneBean, collect)

        })
    }

    fun queryBindPhone(collect: MutableSharedFlow<Holder<PhoneBean>>) {
        scope.launch(Dispatchers.IO, block = LaunchIoSuspend(QueryBindPhoneSuspend(collect, this@PhoneRepository)))
    }

    /**
     * Suspends until the IO work finishes and hands back its untyped result.
     */
    suspend fun sendVerificationCode(phoneNumber: String): Any? =
        withContext(Dispatchers.IO, SendVerificationCodeSuspend(phoneNumber, this@PhoneRepository))

    private suspend fun bindPhoneCoroutine(
        bindPhoneBean: PhoneCodeBean,
        collect: MutableSharedFlow<Holder<PhoneMessageResult>>
    ) {
        try {
            val dataStore = PrivacyPlayerApplication.context?.getDataStore()
            //这里必须要保证返回的是非空的string，所以使用?:来做处理
            val bindPhoneNum = dataStore?.data?.let { PhoneNumberFlow(it) }?.firstOrNull() ?: ""
            if (bindPhoneNum.isNotEmpty()) {
                Logger2.debug("LOG_PHONE", "不能重复绑定")
                return
            }


            // runCatching absorbs errors from the call, so they never reach the outer catch, and
            // the caller receives no emission for them.
            val fResult = kotlin.runCatching {
                BillingWrapper.doAfterCheckLoginStatus {
                    phoneApi.bindPhone(bindPhoneBean)
                }
            }.onFailure {
                it.printStackTrace()
            }.getOrNull() ?: return
            // For example, a response whose isSuccess() is false emits a FailureState that carries
            // the server's msg and code, and the work stops there.
            if (!fResult.isSuccess()) {
                collect.emit(
                    FailureState(
                        ErrorInfo("bind phone is failed"),
                        fResult.msg,
                        fResult.code
                    )
                )
                return
            }
            if (fResult.data == null) {
                collect.emit(
                    FailureState(
                        ErrorInfo("the data is null"),
                        fResult.msg,
                        fResult.code
                    )
                )
                return
            }
            // the response data is decrypted and mapped to a PhoneMessageResult
            val bindPhoneResult: PhoneMessageResult? = if (fResult.data != null) {
                // An unreadable data field gives null, so the success holder emitted below then
                // carries a null PhoneMessageResult.
                kotlin.runCatching<PhoneMessageResult?> { fResult.data?.decode<PhoneMessageResult>() }
                    .onFailure { it.printStackTrace() }
                    .getOrNull()
            } else {
                null
            }
            Logger2.debug("LOG_PHONE", "bind Phone Result $bindPhoneResult")
            // Wraps the decoded value, which may be null, in the success holder built by
            // ApiResult.FACTORY.
            collect.emit(ApiResult.FACTORY.new(bindPhoneResult))
        } catch (throwable: Throwable) {
            Logger2.debug("LOG_PHONE", "the error is ${throwable.message}")
            throwable.printStackTrace()
            collect.emit(Failure(throwable))
        }
    }

    /**
     * Turns each Preferences snapshot into the bindPhoneNum value, with an empty string when the
     * key is absent, so downstream receives exactly one string per snapshot.
     */
    class PhoneNumberFlow(private val upstream: Flow<Preferences>) : Flow<String> {
        //只返回非空的手机号的数据
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(PhoneNumberEmitter(collector))
        }
    }

    class PhoneNumberEmitter(private val collector: FlowCollector<String>) :
        FlowCollector<Preferences> {
        //只返回非空的手机号的数据
        override suspend fun emit(value: Preferences) {
            collector.emit(value[bindPhoneNum] ?: "")
        }
    }

    /**
     * Performs the same mapping as PhoneNumberFlow, routed through QueryPhoneNumberEmitter.
     */
    class QueryPhoneNumberFlow(private val upstream: Flow<Preferences>) : Flow<String> {
        //只返回非空的手机号的数据
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(QueryPhoneNumberEmitter(collector))
        }
    }

    /**
     * Emits an empty string, not null, when bindPhoneNum is missing from the snapshot.
     */
    class QueryPhoneNumberEmitter(private val collector: FlowCollector<String>) :
        FlowCollector<Preferences> {
        //只返回非空的手机号的数据
        override suspend fun emit(value: Preferences) {
            collector.emit(value[bindPhoneNum] ?: "")
        }
    }
}
