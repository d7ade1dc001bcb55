/*
 * Forwards error reports straight to MobclickAgent, while init only writes a debug log and event
 * reporting does nothing.
 */
package analytics

import android.app.Application
import android.content.Context
import app.datastore.Logger2
import com.umeng.analytics.MobclickAgent
import java.util.HashMap

object AnalyticsTracker {
    fun preInit(application: Application) {
    }

    var deviceToken: String? = null

    fun init(context: Context) {
        Logger2.debug("UM_LOG", "init start")
    }

    fun reportError(context: Context?, e: Throwable?) {
        // 捕捉错误异常
        MobclickAgent.reportError(context, e)
    }

    fun reportError(context: Context?, msg: String?) {
        MobclickAgent.reportError(context, msg) // 错误信息
    }

    /**
     * Wraps the single key-value pair in a one-entry map and hands it to the map overload, so it
     * likewise reports nothing.
     */
    fun onEvent(event: String, key: String, value: String) {
        val map: MutableMap<String, String> = HashMap()
        map[key] = value
        onEvent(event, map)
    }

    // 事件上报当前不执行任何操作
    @JvmOverloads
    fun onEvent(event: String, map: Map<String, String>? = null) {
    }
}
