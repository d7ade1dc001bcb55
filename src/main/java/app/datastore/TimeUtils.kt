/*
 * Formats epoch milliseconds in the device's default time zone and locale, using a fixed pattern.
 */
package app.datastore

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Epoch milliseconds as the local date and time the feedback screens show and send, e.g.
 * "2024-05-01 13:45:00".
 */
object TimeUtils {
    /**
     * A new formatter is made on each call, so no formatter state is shared between threads.
     */
    fun timeToStr(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))
}
