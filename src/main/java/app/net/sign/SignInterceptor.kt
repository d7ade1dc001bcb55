/*
 * Prepares requests that carry the marker header sign_encrypt set to "1". For those, it drops the
 * marker and adds locale, a random notice, version, time and the login token as headers. Any body
 * is then read out and sent again as a JSON POST body. Requests without the marker go down the
 * chain untouched.
 */
package app.net.sign

import app.config.AppConfig
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException

class SignInterceptor(mAccessKey: String, mAesKey: String, private val mLocal: String) :
    Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var mRequest: Request
        // Requests flagged with sign_encrypt get the common headers and a JSON body
        if ("1" == request.header("sign_encrypt")) {
            val time = System.currentTimeMillis()
            // Math.random() is in [0, 1), so notice is a three-digit value from 100 to 999; for
            // example, 0.5 gives 0.5 * 900 + 100 = 550.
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

            val body = mRequest.body
            if (body != null) {
                val buffer = Buffer()
                // The whole body is copied into memory as UTF-8 text, so an empty body is re-sent
                // as an empty JSON body.
                body.writeTo(buffer)
                val oldParamsJson = buffer.readUtf8()
                buffer.close()
                mRequest = mRequest.newBuilder().post(
                    oldParamsJson.toRequestBody("application/json;".toMediaTypeOrNull())
                ).build() // re-post the body content as JSON
            }
            return chain.proceed(mRequest)
        } else {
            return chain.proceed(request)
        }
    }

    companion object
}
