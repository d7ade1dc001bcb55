package feedback.repository

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BaseResult
import app.datastore.ServerConfig
import app.datastore.decodeFeedback
import app.model.ApiResult
import app.model.ErrorInfo
import app.model.Failure
import app.model.FailureState
import app.model.Holder
import app.model.MessageInfo
import app.security.AccessKeys
import com.ju.wuba.video.browser.feedback.data.FeedBackDetail
import com.ju.wuba.video.browser.feedback.data.FeedBackHistory
import com.ju.wuba.video.browser.feedback.data.FeedBackRecord
import com.ju.wuba.video.browser.feedback.data.FeedBackSendMessage
import com.ju.wuba.video.browser.feedback.data.FeedBackStatus
import com.ju.wuba.video.browser.feedback.data.FeedBackTypeItem
import com.ju.wuba.video.browser.feedback.data.UserFeedBack
import app.net.sign.SignInterceptor as AuthInterceptor
import feedback.network.FeedbackApi
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory as h_2
import retrofit2.converter.gson.GsonConverterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.TimeUnit

/**
 * Feedback calls: each method sends its request on the view model's scope and emits the outcome
 * into collect (ApiResult with code "0" on success, FailureState when the server refuses, Failure
 * when the request itself fails).
 */
class FeedBackRepository(private val viewModel: AndroidViewModel) {

    /**
     * Reads the server URL and both feedback keys on every construction.
     */
    private val api: FeedbackApi =
        Retrofit.Builder()
            .baseUrl(ServerConfig.getServerUrl())
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(45, TimeUnit.SECONDS)
                    .addInterceptor(
                        AuthInterceptor(
                            AccessKeys.access_feedback_key(),
                            AccessKeys.access_feedback_aesKey(),
                            "zh_CN"
                        )
                    )
                    .addNetworkInterceptor(HttpLoggingInterceptor().apply {
                        // Level NONE keeps the logging interceptor in the chain but writes
                        // nothing.
                        level = HttpLoggingInterceptor.Level.NONE
                    })
                    .build()
            ).addCallAdapterFactory(h_2.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FeedbackApi::class.java)


    /**
     * Coroutines are tied to the view model's scope and are cancelled when it is cleared.
     */
    private fun launchIO(block: suspend CoroutineScope.() -> Unit) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            block()
        }
    }

    companion object

    fun addUserFeedBack(userFeedBack: UserFeedBack, collect: MutableSharedFlow<Holder<Any>>) {
        launchIO {
            collect.emit(request({ api.addFeedback(userFeedBack) }) { it })
        }
    }

    /**
     * With collect left null, the request is sent and its result dropped.
     */
    fun getFeedbackTypeList(collect: MutableSharedFlow<Holder<List<FeedBackTypeItem>>>? = null) {
        launchIO {
            val result = request({ api.feedbackTypeList(FeedBackRecord()) }) {
                it?.decodeFeedback<Array<FeedBackTypeItem>>()?.toList()
            }
            collect?.emit(result)
        }
    }

    fun checkFeedbackReplyStatus(collect: MutableSharedFlow<Holder<FeedBackStatus>>) {
        launchIO {
            collect.emit(request({ api.checkReplyStatus(FeedBackRecord()) }) { it?.decodeFeedback<FeedBackStatus>() })
        }
    }

    fun userFeedbackHistory(collect: MutableSharedFlow<Holder<List<FeedBackHistory>>>) {
        // Starts on the main thread immediately, unlike the IO-bound calls.
        viewModel.viewModelScope.launch(
            Dispatchers.Main.immediate) {
            val result = request({ api.feedbackHistory(FeedBackRecord()) }) {
                it?.decodeFeedback<Array<FeedBackHistory>>()?.toList()
            }
            collect.emit(result)
        }
    }

    fun userFeedbackDetailSingle(userFeedBack: UserFeedBack, collect: MutableSharedFlow<Holder<FeedBackDetail>>) {
        launchIO {
            collect.emit(request({ api.feedbackDetail(userFeedBack) }) { it?.decodeFeedback<FeedBackDetail>() })
        }
    }

    fun userFeedbackDetail(userFeedBack: UserFeedBack, collect: MutableSharedFlow<Holder<FeedBackDetail>>) {
        launchIO {
            collect.emit(request({ api.feedbackDetail(userFeedBack) }) { it?.decodeFeedback<FeedBackDetail>() })
        }
    }

    fun sendMessage(id: Long = 0, messageInfo: MessageInfo, collect: MutableSharedFlow<Holder<MessageInfo>>) {
        // Runs on the main thread immediately; id defaults to 0.
        viewModel.viewModelScope.launch(Dispatchers.Main.immediate) {
            val body = FeedBackSendMessage(
                id = id,
                message = messageInfo.messageContent.orEmpty(),
                messageType = messageInfo.messageType
            )
            // The sent message itself comes back, so the chat can mark it as delivered.
            collect.emit(request({ api.sendMessage(body) }) { messageInfo })
        }
    }

    /**
     * Runs the call off the main thread and wraps its outcome; parse turns the answer's data (null
     * when it carries none) into the result.
     */
    private suspend fun <T> request(call: suspend () -> BaseResult, parse: (String?) -> T?): Holder<T> {
        return try {
            val result = withContext(Dispatchers.IO) { call() }
            if (result.isSuccess()) {
                ApiResult.new(parse(result.data), result.msg, "0")
            } else {
                FailureState(ErrorInfo(result.msg), result.msg, result.code)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Failure(e)
        }
    }
}
