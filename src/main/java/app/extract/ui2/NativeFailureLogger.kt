/*
 * Function object that logs only a failure's message under LOG_EXTRACT, dropping the stack trace.
 */
package app.extract.ui2

import app.datastore.Logger2

/**
 * 记录 native 嗅探失败日志
 */
object NativeFailureLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger2.info("LOG_EXTRACT", "extract native failed ${throwable.message}")
    }
}
