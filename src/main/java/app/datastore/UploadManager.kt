/*
 * Reads each attached media into memory through the content resolver, wraps it as a multipart
 * "files" part and posts all parts in one call to FeedbackApi.uploadFiles. The Retrofit client is
 * built lazily on the first upload, with the server URL read at that moment. It is then reused
 * through the single shared instance that getManager returns. The server's data field is parsed as
 * a JSON array of URL strings.
 */
package app.datastore

import app.billing.BaseResult
import com.google.gson.Gson
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.feedback.data.LocalMedia
import feedback.network.FeedbackApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Uploads the files attached to feedback (read through the content resolver) to the server and
 * hands back their URLs.
 */
class UploadManager private constructor() {

    private val api: FeedbackApi by lazy {
        Retrofit.Builder()
            .baseUrl(ServerConfig.getServerUrl())
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FeedbackApi::class.java)
    }

    /**
     * Sends every file in one request and returns the URL of each, in the order given; a media
     * without a readable uri is skipped. Throws when the request fails or the server refuses it.
     */
    suspend fun uploadFeedbackFiles(files: List<LocalMedia>): List<String?> {
        // Throws IllegalArgumentException if the application context has not been set yet.
        val resolver = requireNotNull(PrivacyPlayerApplication.context).contentResolver
        val parts = files.mapIndexedNotNull { index, media ->
            val uri = media.uri ?: return@mapIndexedNotNull null
            val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return@mapIndexedNotNull null
            // The resolver's MIME type is used when it has one, and the extension is the part
            // after the slash. So media 2 typed "image/png" is sent as feedback_2.png, and the
            // index keeps counting over skipped media.
            val type = resolver.getType(uri) ?: if (media.isVideo) "video/mp4" else "image/jpeg"
            MultipartBody.Part.createFormData(
                "files",
                "feedback_$index.${type.substringAfter('/')}",
                bytes.toRequestBody(type.toMediaTypeOrNull())
            )
        }
        val result: BaseResult = api.uploadFiles(parts)
        if (!result.isSuccess()) throw IllegalStateException(result.msg)
        // Absent or empty data gives an empty list rather than an exception.
        return Gson().fromJson(result.data.orEmpty(), Array<String?>::class.java)?.toList().orEmpty()
    }

    companion object {
        private val instance by lazy { UploadManager() }

        fun getManager(): UploadManager = instance
    }
}
