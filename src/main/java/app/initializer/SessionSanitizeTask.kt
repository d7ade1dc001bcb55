/*
 * Runs AppConfig.sanitizePersistedLoginSession and catches any failure so the caller continues. It
 * reports start, success or failure through StageLogger.
 */
package app.initializer

import app.config.AppConfig

// 登录态清洗
internal class SessionSanitizeTask {
    suspend fun run() {
        StageLogger.log("MainProcessInitializer", "sanitizePersistedLoginSession start")
        // StageLogger's methods have empty bodies, so these reports produce no output.
        runCatching { AppConfig.sanitizePersistedLoginSession() }
            .onSuccess {
                StageLogger.log("MainProcessInitializer", "sanitizePersistedLoginSession complete")
            }
            .onFailure { throwable ->
                StageLogger.error(
                    "MainProcessInitializer",
                    "sanitizePersistedLoginSession failed",
                    throwable,
                )
            }
    }
}
