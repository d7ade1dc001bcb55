/*
 * Writes every string emitted by Logger.logFlow to the log file, by collecting the flow with a
 * collector that hands each value to Logger.writeLogFile.
 */
package app.logger

import android.content.Context
import app.datastore.Logger
import kotlinx.coroutines.flow.FlowCollector

class LogCaptureFlow(private val context: Context) {

    /**
     * 捕获日志.
     */
     suspend fun captureLogFlow() {
        Logger.logFlow.collect(LogCollector(context))
    }

    class LogCollector(private val context: Context) : FlowCollector<String> {

        override suspend fun emit(value: String) {
            Logger.writeLogFile(value, context)
        }
    }
}
