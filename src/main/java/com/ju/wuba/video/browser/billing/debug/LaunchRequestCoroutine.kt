/*
 * Runs a suspending request against the debug view model's state. It first marks loading and
 * clears the old error, then runs the block. Last, it writes either the repository's error text or
 * the given success message into the log.
 */
package com.ju.wuba.video.browser.billing.debug

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LaunchRequestCoroutine(
        private val viewModel: DebugSubscriptionViewModel,
        private val block: suspend () -> Unit,
        private val successMessage: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            mutableState.update { it.copy(isLoading = true, errorMessage = null) }
            // runCatching turns an exception from the block into a failure result, so isLoading
            // goes back to false on both paths; the failure path also resets the pending WeChat
            // login flag.
            runCatching { block() }
                    .onFailure { throwable ->
                        val message = repository.readErrorMessage(throwable)
                        mutableState.update {
                            appendLog(it.copy(
                                    isLoading = false,
                                    errorMessage = message,
                                    isWechatLoginPending = false
                            ), "Request failed: $message")
                        }
                    }
                    .onSuccess {
                        mutableState.update {
                            appendLog(it.copy(isLoading = false), successMessage)
                        }
                    }
        }
    }
}
