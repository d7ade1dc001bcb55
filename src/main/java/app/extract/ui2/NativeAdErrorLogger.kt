/*
 * Logs only the message of a failed feed ad load, not its stack trace.
 */
package app.extract.ui2

import app.datastore.Logger2

/** 提取结果页原生广告加载失败时记录日志。 */
object NativeAdErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger2.info("LOG_EXTRACT", "extract result native failed ${error.message}")
    }
}
