/*
 * Singleton holding the application context and a VIP flag; init must run before context is read,
 * or the getter throws.
 */
package app.video.browser

import android.content.Context

object AppEnv {
    private var appContext: Context? = null

    fun init(context: Context) {
        // Keeps only the application context, never the passed one.
        this.appContext = context.applicationContext
    }

    val context: Context
        get() = appContext ?: throw IllegalArgumentException("AppEnv not initialized. Please call AppEnv.init() in Application.")

    // VIP 状态
    var vipStatus: Boolean = false
        private set

    // 设置 VIP 状态
    fun initVipStatus(isVip: Boolean) {
        vipStatus = isVip
    }
}
