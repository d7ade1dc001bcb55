/*
 * Forwards stage, message and error unchanged to StageLogger, giving the initializer one internal
 * logging entry point.
 */
package app.initializer

/**
 * The startup log of MainProcessInitializer: each line goes to StageLogger.
 */
internal object StartupLogger {
    fun log(stage: String, message: String) {
        StageLogger.log(stage, message)
    }

    fun error(stage: String, message: String, error: Throwable?) {
        StageLogger.error(stage, message, error)
    }
}
