/*
 * Holds an sInit flag and three methods whose bodies are empty.
 */
package app.analytics

import android.content.Context

/**
 * 数据埋点帮助类
 */
object StatisticHelper {

    var sInit = false

    fun onMainProcessCreate() {
    }

    fun init(context: Context) {
    }

    fun uploadProperty(videoId: String?, videoSize: String?) {
    }
}
