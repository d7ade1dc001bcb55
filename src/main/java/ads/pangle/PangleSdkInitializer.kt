/*
 * Starts the Pangle SDK at most once at a time and merges concurrent init calls. Callers park
 * their callbacks in a lock-guarded list, and the first caller sets the in-flight flag. That
 * caller runs TTAdSdk.init and then TTAdSdk.start on the main looper. dispatchResult drains the
 * list with the outcome, and it clears the flag only on failure so that a later init can retry.
 */
package ads.pangle

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig

private const val TAG = "PangleSdkInitializer"

object PangleSdkInitializer {
    /**
     * Used to move the SDK start onto the main thread when init is called from another thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val lock: Any = Any()
    /**
     * Guarded by lock; holds the callbacks of every caller waiting on the current attempt.
     */
    private val pendingCallbacks = ArrayList<(Boolean) -> Unit>()

    /**
     * After a success it stays true, but isReady then short-circuits later calls before the flag
     * is read.
     */
    @Volatile
    private var initInFlight: Boolean = false

    fun init(app: Application, callback: ((Boolean) -> Unit)? = null) {
        android.util.Log.i(TAG, "init called: ready=${isReady()} startInFlight=$initInFlight appId=YOUR_PANGLE_APP_ID")
        // A fast path without the lock. The check is repeated inside the lock because another
        // thread may finish starting the SDK in between.
        if (isReady()) {
            android.util.Log.i(TAG, "init skipped: sdk already ready")
            callback?.invoke(true)
            return
        }

        synchronized(lock) {
            if (isReady()) {
                android.util.Log.i(TAG, "init skipped in lock: sdk already ready")
                callback?.invoke(true)
                return
            }
            // The callback is queued before the in-flight check, so a caller arriving mid-attempt
            // still receives that attempt's result.
            if (callback != null) pendingCallbacks.add(callback)
            if (initInFlight) {
                android.util.Log.i(TAG, "init skipped: start already in flight, pendingCallbacks=${pendingCallbacks.size}")
                return
            }
            initInFlight = true
        }
        // An exception or a false return from TTAdSdk.init reports false and skips start. Only a
        // successful init proceeds to start.
        val action = Runnable {
            android.util.Log.i(TAG, "TTAdSdk.init start: appId=YOUR_PANGLE_APP_ID processReady=${isReady()}")
            val initResult = try {
                TTAdSdk.init(app, buildConfig(app))
            } catch (error: Throwable) {
                android.util.Log.e(TAG, "TTAdSdk.init failed", error)
                dispatchResult(false)
                return@Runnable
            }
            if (!initResult) {
                android.util.Log.e(TAG, "TTAdSdk.init returned false")
                dispatchResult(false)
                return@Runnable
            }
            android.util.Log.i(TAG, "TTAdSdk.init success, invoking TTAdSdk.start")
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    dispatchResult(true)
                }

                // A start failure reports the SDK's current readiness, so callers still get true
                // if the SDK counts as ready anyway.
                override fun fail(code: Int, msg: String?) {
                    android.util.Log.e(TAG, "TTAdSdk.start fail: code=$code msg=$msg")
                    val ready = isReady()
                    dispatchResult(ready)
                }
            })
        }
        // On the main thread the work runs inline before init returns; otherwise it is posted and
        // init returns immediately.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run()
        } else {
            mainHandler.post(action)
        }
    }

    fun preInit(app: Application): Boolean {
        android.util.Log.i(TAG, "preInit skipped: current bundled Pangle SDK does not expose wakeUp/preInit API")
        return false
    }

    /**
     * Either SDK flag alone counts as ready.
     */
    fun isReady(): Boolean {
        return TTAdSdk.isSdkReady() || TTAdSdk.isInitSuccess()
    }

    /**
     * The list is copied and cleared under the lock and invoked outside it. A callback that calls
     * init again therefore starts from an empty queue.
     */
    private fun dispatchResult(success: Boolean) {
        val ready = isReady()
        android.util.Log.i(TAG, "dispatchResult: success=$success ready=$ready pendingCallbacks=${pendingCallbacks.size}")
        val callbacks: List<(Boolean) -> Unit>
        synchronized(lock) {
            // Only a failed start allows a new init attempt.
            if (!success) {
                initInFlight = false
            }
            callbacks = pendingCallbacks.toList()
            pendingCallbacks.clear()
        }
        // Callbacks receive success, not the ready value computed above. They run on whichever
        // thread delivered the result.
        for (cb in callbacks) {
            cb.invoke(success)
        }
    }

    /**
     * Enables mediation over HTTPS with test mode off and multi-process support off. The app name
     * is read from the package manager's label.
     */
    private fun buildConfig(application: Application): TTAdConfig {
        val mediationConfig = MediationConfig.Builder()
            .setHttps(true)
            .setOpenAdnTest(false)
            .setOpensdkVer("7.3.0.9")
            .build()

        android.util.Log.i(
            TAG,
            "buildConfig: appId=YOUR_PANGLE_APP_ID appName=${application.packageManager.getApplicationLabel(application.applicationInfo)} useMediation=true openAdSdkVersion=7.3.0.9 mediationConfig=${mediationConfig.javaClass.simpleName}"
        )

        return TTAdConfig.Builder()
            .appId("YOUR_PANGLE_APP_ID")
            .appName(application.packageManager.getApplicationLabel(application.applicationInfo).toString())
            .allowShowNotify(true)
            .debug(false)
            .customController(PangleCustomController())
            .useMediation(true)
            .setMediationConfig(mediationConfig)
            .supportMultiProcess(false)
            .build()
    }

}
