package app.logging

import android.content.Context
import app.datastore.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes every message from Logger.logFlow to the log file through the given context.
 */
class LogFlowCapture(private val context: Context) {

    // Collects the shared log flow forever; it never completes normally
    suspend fun captureLogFlow() {
        // Suspends until the calling coroutine is cancelled, since the collector never stops the
        // flow.
        Logger.logFlow.collect(LogFlowCollector(context))
    }

    class LogFlowCollector(private val context: Context) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Write the log message to a file using the context
            Logger.writeLogFile(value, context)
        }
    }
}
