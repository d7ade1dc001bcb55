package app.initializer

import android.app.Application

/**
 * Chain link: each initializer runs its own work first, then passes the same Application to the
 * next listener, if there is one.
 */
abstract class AppInitializer(private val next: AppCreateListener? = null) : AppCreateListener {

    override fun appCreate(appContext: Application) {
        // 先执行自己的初始化逻辑
        initialize(appContext)
        // 调用下一个初始化器
        next?.appCreate(appContext)
    }
    protected abstract fun initialize(appContext: Application)
}
