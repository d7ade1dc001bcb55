/*
 * log and error ignore all their arguments, and callers may pass null as the error.
 */
package app.initializer

import android.os.SystemClock

// 阶段日志入口，当前不输出任何内容
internal object StageLogger {
    init {
        // 读取启动时刻（结果未使用）
        SystemClock.elapsedRealtime()
    }

    fun log(stage: String, message: String) {
    }

    fun error(stage: String, message: String, error: Throwable?) {
    }
}
