/*
 * Serves as the line sink of an OkHttp logging interceptor, forwarding each request or response
 * line to Logger2's debug log unchanged.
 */
package androidx.camera.core.internal

import app.datastore.Logger2
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The HTTP-log writer of AdSwitches on its own (AdSwitches also stands for camera callbacks that
 * this build can't compile): every kind writes the line to the LOG_HTTP_LOGGING debug log.
 */
class SwitchDispatcher(val kind: Int) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Logger2.debug("LOG_HTTP_LOGGING", message)
    }
}
