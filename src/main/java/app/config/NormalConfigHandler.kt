/*
 * Coordinates refreshes for every registered NormalConfigBase. init schedules run 15 minutes later
 * on the main handler, and run checks each config on the IO scope and then reposts itself, which
 * gives a repeating cycle. onVersionUpdate refreshes the configs flagged refreshIfUpdate once per
 * process, and register gives the same forced refresh to configs that join later. awaitPingAndPost
 * refreshes configs that were never filled and replaces any earlier pass. mConfigList is guarded
 * by synchronizing on itself, and each pass iterates a copy of it.
 */
package app.config

import android.Manifest
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkRequest
import app.datastore.Logger2
import app.media.AndroidHandlers
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

object NormalConfigHandler : Runnable {

    /**
     * Last job started by awaitPingAndPost, kept so the next call can cancel it.
     */
    internal var job: Job? = null
    val mConfigList = ArrayList<NormalConfigBase>()
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Set by the first onVersionUpdate and never cleared here, so every later call returns early.
     */
    var mIsUpgradeVersion = false

    fun init() {
        AndroidHandlers.main().postDelayed(this, TimeUnit.MINUTES.toMillis(15))
        registerNetWorkChangeReceiver()
    }

    fun onVersionUpdate(){
        Logger2.debug("NormalConfigHandler", "升级刷新的配置")
        if (mIsUpgradeVersion) return
        // The flag is set and the list filtered under one lock, so a concurrent register either
        // lands in this list or sees the flag. It cannot miss both.
        val list = synchronized(mConfigList) {
            mIsUpgradeVersion = true
            mConfigList.filter { it.refreshIfUpdate }
        }
        scope.launch {
            list.forEach {
                Logger2.debug("NormalConfigHandler", "版本更新刷新配置 ${it.preferenceKey.name}")
                it.refresh()
            }
        }
    }

    suspend fun register(config: NormalConfigBase) {
        var upgrade = false
        synchronized(mConfigList) {
            // A duplicate registration is ignored, so a config is not checked twice in one pass.
            if (!mConfigList.contains(config)) {
                mConfigList.add(config)
            }
            if (mIsUpgradeVersion && config.refreshIfUpdate) {
                upgrade = true
            }
        }
        // refresh is a suspending call, so it runs only after the synchronized block has ended.
        if (upgrade) {
            Logger2.debug("NormalConfigHandler", "强制刷新配置 ${config.preferenceKey.name}")
            config.refresh()
            return
        }
        Logger2.debug("NormalConfigHandler", "正常刷新配置 ${config.preferenceKey.name}")
        tryUpdateConfig(config)
    }

    override fun run() {
        scope.launch {
            // Iterates a snapshot of mConfigList taken under the lock, like the other readers.
            synchronized(mConfigList) { mConfigList.toList() }.forEach {
                tryUpdateConfig(it)
            }
            // The repost happens only after every config has been checked, so the next pass starts
            // 15 minutes after this one finishes rather than on a fixed clock.
            AndroidHandlers.main().postDelayed(this@NormalConfigHandler, TimeUnit.MINUTES.toMillis(15))
        }
    }

    suspend fun tryUpdateConfig(config: NormalConfigBase) {
        config.refreshIfExpired()
    }

    // Cancels the pending job and starts a new one
    internal fun awaitPingAndPost() {
        Logger2.debug("NormalConfigHandler", "awaitPingAndPost")
        job?.cancel()
        job = scope.launch {
            runQueryForEmpty()
        }
    }

    private fun runQueryForEmpty() {
        Logger2.debug("NormalConfigHandler", "runQueryForEmpty mConfigList = ")
        synchronized(mConfigList) {
            val list = mConfigList.toList()
            scope.launch {
                list.forEach {
                    // Configs not yet marked by setConfigFillOnce are refreshed here whether or
                    // not their interval has passed.
                    if (!it.getConfigFillState()) {
                        it.refresh()
                    }
                }
            }
        }
    }

    private fun registerNetWorkChangeReceiver() {
        try {
            // A missing context throws here and is caught below, so no network callback gets
            // registered.
            val context = requireNotNull(PrivacyPlayerApplication.getContext())
            val permissionStatus = context.checkSelfPermission(
                Manifest.permission.ACCESS_NETWORK_STATE
            )
            // Without ACCESS_NETWORK_STATE no callback is registered, and nothing is logged.
            if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                val conManager = context.getSystemService(ConnectivityManager::class.java)
                conManager?.registerNetworkCallback(
                    NetworkRequest.Builder().build(),
                    ConfigNetworkCallback()
                ) //注册网络变化监听
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Logger2.error("NormalConfigHandler", "registerNetWorkChangeReceiver error", ex)
        }
    }

}
