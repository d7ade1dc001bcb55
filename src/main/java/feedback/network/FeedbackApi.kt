package feedback.network

import app.billing.BaseResult
import com.ju.wuba.video.browser.feedback.data.FeedBackRecord
import com.ju.wuba.video.browser.feedback.data.FeedBackSendMessage
import com.ju.wuba.video.browser.feedback.data.UserFeedBack
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The feedback calls of the app's server (base URL ServerConfig.getServerUrl()). Requests marked
 * sign_encrypt are signed by AuthInterceptor; each answer is a BaseResult whose data is JSON
 * encrypted with the feedback AES key.
 */
interface FeedbackApi {
    /** Submits a feedback form. */
    @Headers("sign_encrypt: 1")
    @POST("feedback/add")
    suspend fun addFeedback(@Body body: UserFeedBack): BaseResult

    /** The feedback types to choose from: data is a list of FeedBackTypeItem. */
    @Headers("sign_encrypt: 1")
    @POST("feedback/type/list")
    suspend fun feedbackTypeList(@Body body: FeedBackRecord): BaseResult

    /** Whether an unread reply waits: data is a FeedBackStatus. */
    @Headers("sign_encrypt: 1")
    @POST("feedback/reply/check")
    suspend fun checkReplyStatus(@Body body: FeedBackRecord): BaseResult

    /** The user's feedback entries, newest first: data is a list of FeedBackHistory. */
    @Headers("sign_encrypt: 1")
    @POST("feedback/history")
    suspend fun feedbackHistory(@Body body: FeedBackRecord): BaseResult

    /** One feedback entry with its conversation (body.applyId): data is a FeedBackDetail. */
    @Headers("sign_encrypt: 1")
    @POST("feedback/detail")
    suspend fun feedbackDetail(@Body body: UserFeedBack): BaseResult

    /** Adds a message to the conversation of feedback body.id. */
    @Headers("sign_encrypt: 1")
    @POST("feedback/message/send")
    suspend fun sendMessage(@Body body: FeedBackSendMessage): BaseResult

    /** Uploads attachment files: data is the list of their URLs, in the order sent. */
    @Multipart
    @POST("feedback/upload")
    suspend fun uploadFiles(@Part files: List<MultipartBody.Part>): BaseResult
}
