package feedback.repository

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.ServerConfig
import app.model.Holder
import app.model.MessageInfo
import app.security.AccessKeys
import com.ju.wuba.video.browser.feedback.data.FeedBackDetail
import com.ju.wuba.video.browser.feedback.data.FeedBackHistory
import com.ju.wuba.video.browser.feedback.data.FeedBackStatus
import com.ju.wuba.video.browser.feedback.data.FeedBackTypeItem
import com.ju.wuba.video.browser.feedback.data.UserFeedBack
import feedback.network.AuthInterceptor
import jh.h_2
import retrofit2.converter.gson.GsonConverterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.TimeUnit

/**
 * Feedback calls. Each method launches an empty coroutine; no request is sent.
 */
class FeedBackRepository(private val viewModel: AndroidViewModel) {

    /**
     * Reads the server URL and both feedback keys on every construction, though the built client
     * is discarded.
     */
    init {
        // The built Retrofit instance is not kept.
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
    }


    /**
     * Coroutines are tied to the view model's scope and are cancelled when it is cleared.
     */
    private fun launchIO(block: suspend CoroutineScope.() -> Unit) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            block()
        }
    }

    companion object

    /**
     * The collect callback is never invoked, so callers receive no result.
     */
    fun addUserFeedBack(userFeedBack: UserFeedBack, collect: MutableSharedFlow<Holder<Any>>) {
        launchIO {
        }
    }

    /**
     * With collect left null, the call launches a coroutine that returns nothing.
     */
    fun getFeedbackTypeList(collect: MutableSharedFlow<Holder<List<FeedBackTypeItem>>>? = null) {
        launchIO {
        }
    }

    fun checkFeedbackReplyStatus(collect: MutableSharedFlow<Holder<FeedBackStatus>>) {
        launchIO {
        }
    }

    fun userFeedbackHistory(collect: MutableSharedFlow<Holder<List<FeedBackHistory>>>) {
        // Starts on the main thread immediately, unlike the IO-bound calls, and sends nothing.
        viewModel.viewModelScope.launch(
            Dispatchers.Main.immediate) {
        }
    }

    fun userFeedbackDetailSingle(userFeedBack: UserFeedBack, collect: MutableSharedFlow<Holder<FeedBackDetail>>) {
        launchIO {
        }
    }

    fun userFeedbackDetail(userFeedBack: UserFeedBack, collect: MutableSharedFlow<Holder<FeedBackDetail>>) {
        launchIO {
        }
    }

    fun sendMessage(id: Long = 0, messageInfo: MessageInfo, collect: MutableSharedFlow<Holder<MessageInfo>>) {
        // Runs on the main thread immediately; id defaults to 0 and no message is sent.
        viewModel.viewModelScope.launch(Dispatchers.Main.immediate) {
        }
    }
}
