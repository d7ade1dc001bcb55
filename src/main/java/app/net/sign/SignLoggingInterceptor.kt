/*
 * Follows the same steps as SignInterceptor for requests whose sign_encrypt header is "1", and
 * adds one debug line on the LOG_NET tag once the headers are built. The marker header is removed
 * before sending. When a body is present, it is buffered and re-sent as a JSON POST. Unflagged
 * requests are passed through as they are.
 */
package app.net.sign

import app.config.AppConfig
import app.datastore.Logger2
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException

/**
 * Adds the common headers to requests flagged with sign_encrypt and logs the token step.
 */
class SignLoggingInterceptor(mAccessKey: String, mAesKey: String, private val mLocal: String) :
    Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var mRequest: Request
        // Requests flagged with sign_encrypt get the common headers and a JSON body
        if ("1" == request.header("sign_encrypt")) {
            // Wall-clock milliseconds since the epoch, taken once for each flagged request.
            val time = System.currentTimeMillis()
            val notice = (Math.random() * 900 + 100).toInt()
            val builder = request.url.newBuilder(request.url.toString())!!
            mRequest = request.newBuilder().url(builder.build()).removeHeader("sign_encrypt")
                .addHeader("Content-Type", "application/json;")
                .addHeader("locale", mLocal)
                .addHeader("notice", notice.toString())
                .addHeader("version", "2")
                .addHeader("time", time.toString())
                .addHeader("token", AppConfig.loginInfo.token)
                .build()

            // The message is a fixed string, so the token value itself never reaches the log.
            Logger2.debug(
                LOG_NET, "token = ***"
            )
            val body =
                mRequest.body
            if (body != null) {
                val buffer = Buffer()
                body.writeTo(buffer)
                val oldParamsJson = buffer.readUtf8()
                buffer.close()
                // post() replaces the request body and also sets the method to POST.
                mRequest = mRequest.newBuilder().post(
                    oldParamsJson.toRequestBody("application/json;".toMediaTypeOrNull())
                ).build()
            }


            return chain.proceed(mRequest)
        } else {
            return chain.proceed(request)
        }
    }

    companion object {
        private const val LOG_NET = "LOG_NET"
    }
}
