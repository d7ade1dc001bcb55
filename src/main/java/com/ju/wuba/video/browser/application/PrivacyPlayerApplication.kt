/*
 * Application class that picks a process-specific initializer at startup and keeps a static
 * application context and a shared coroutine scope. It also routes each dynamic broadcast receiver
 * registration through a filter step. onCreate stores the context first. It then wraps
 * MainProcessInitializer or StartupInitializer in InitializerDelegate, depending on
 * AppUtils.inMainProcess, and calls appCreate. As a Configuration.Provider, it also supplies
 * WorkManager's configuration.
 */
package com.ju.wuba.video.browser.application

import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import androidx.work.Configuration
import app.datastore.AppUtils
import app.initializer.AppInitializer
import app.initializer.InitializerDelegate
import app.initializer.MainProcessInitializer
import app.initializer.StageLogger
import app.initializer.StartupInitializer
import receiver.filter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class PrivacyPlayerApplication : Application(), Configuration.Provider {

    /**
     * This is a default WorkManager configuration with no custom settings.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    companion object {
        // The field holds the Application itself, not an Activity, so the static reference lives
        // as long as the process. It stays null until onCreate runs.
        @SuppressLint("StaticFieldLeak")
        private var sContext: Context? = null

        // Two accessors read the same field. The property's JVM getter is renamed to contextValue
        // so it does not clash with the static getContext() method below.
        val context: Context?
            @JvmName("contextValue") get() = sContext

        @JvmStatic
        fun getContext(): Context? = sContext


        // SupervisorJob keeps a failing child from cancelling its siblings. The scope runs on
        // Dispatchers.Default and is cancelled only in onTerminate.
        val applicationScope =
            CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    override fun onCreate() {
        super.onCreate()
        val stageLogger = StageLogger
        stageLogger.log("PrivacyPlayerApplication", "Application.onCreate start")

        // The context is set before appCreate, so the static context is already non-null while
        // initialization runs.
        sContext = this

        val initializer: AppInitializer =
            if (AppUtils.inMainProcess(this)) {
                stageLogger.log("PrivacyPlayerApplication", "select main process initializer")
                InitializerDelegate(MainProcessInitializer())
            } else {
                stageLogger.log("PrivacyPlayerApplication", "select stub process initializer")
                InitializerDelegate(StartupInitializer())
            }

        initializer.appCreate(this)
        stageLogger.log("PrivacyPlayerApplication", "Application.onCreate complete")
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android does not call onTerminate on real devices, so in practice this scope lives until
        // the process dies.
        applicationScope.cancel()
    }

    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        // Each registerReceiver overload passes the filter through the filter() extension before
        // the platform call. filter() is called on a nullable IntentFilter without a safe call, so
        // the extension itself accepts null.
        return super.registerReceiver(receiver, filter.filter())
    }

    /**
     * This overload rewrites the filter the same way and passes the permission and handler through
     * unchanged.
     */
    override fun registerReceiver(
        receiver: BroadcastReceiver?, filter: IntentFilter?, broadcastPermission: String?,
        handler: Handler?,
    ): Intent? {
        return super.registerReceiver(
            receiver,
            filter.filter(),
            broadcastPermission,
            handler
        )
    }

    /**
     * This overload rewrites the filter the same way and passes the permission, handler and flags
     * through unchanged.
     */
    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?,
        broadcastPermission: String?,
        handler: Handler?, flags: Int,
    ): Intent? {
        return super.registerReceiver(
            receiver,
            filter.filter(),
            broadcastPermission,
            handler,
            flags
        )
    }

    /**
     * This overload rewrites the filter the same way and passes the flags through unchanged.
     */
    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?,
        flags: Int,
    ): Intent? {
        return super.registerReceiver(receiver, filter.filter(), flags)
    }
}
