package http2

import java.io.IOException

/**
 * The error code is kept as a field so callers can act on it, not only on the message.
 */
class StreamResetException(
    @JvmField val errorCode: ErrorCode
) : IOException("stream was reset: $errorCode")
