/*
 * Implements OkHttp's HTTP/2 PushObserver, imported as FrameHandler, by ignoring every
 * pushed-stream event. Returning true from each callback tells OkHttp to cancel the pushed stream.
 */
package http2

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okhttp3.internal.http2.PushObserver as FrameHandler
import okio.BufferedSource

class NoopFrameHandler : FrameHandler {

    override fun onReset(streamId: Int, errorCode: ErrorCode) = Unit

    override fun onHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean {
        return true
    }

    override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean {
        return true
    }

    override fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean {
        // The pushed body bytes are consumed so that reading resumes at the next frame.
        source.skip(length.toLong())
        return true
    }
}
