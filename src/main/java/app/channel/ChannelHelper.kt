/*
 * Resolves the channel name, maps ad network names to numeric types and obtains a device
 * identifier. getOAIDWithChain suspends and schedules FallbackTask on the main looper after 3
 * seconds. That task registers DeviceIdCallback with DeviceIdRegistry, and the callback resumes
 * the waiting caller with the identifier; if registration throws, the task resumes it with null.
 */
package app.channel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresPermission
import app.channel.reader.ChannelInfoProvider
import app.datastore.Logger2
import app.oaid.DeviceIdListener
import app.oaid.DeviceIdRegistry
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

object ChannelHelper {

    @JvmStatic
    fun getChannel(context: Context?): String {
        // Returned when ChannelInfoProvider has no info or its channel is null; a null context
        // fails at the !! with a NullPointerException before any lookup.
        var channel = "baidu"
        val channelInfo = ChannelInfoProvider.getChannelInfo(context!!)
        if (channelInfo != null)
            channel = channelInfo.channel ?: channel
        return channel
    }

    /**
     * 根据合作广告平台sdk的广告类型进行归类分类
     */
    fun tobidAdTypeTransform(adnName: String): Int {
        // Lowercasing with Locale.ROOT keeps matching independent of the device locale, so "GDT"
        // gives 8 and "Pangle" gives 5; any unlisted name gives 99.
        return when (adnName.lowercase(Locale.ROOT)) {
            "gdt" -> 8

            "csj", "gromore", "pangle", "toutiao" -> 5

            "sigmob" -> 10

            "ks", "kuaishou" -> 6

            "baidu" -> 7

            "admate" -> 11
            else -> 99
        }
    }

    /**
     * oaid 获取 入口，成功回调获取到oaid字符串，否则为null
     */
    suspend fun getOAIDWithChain(application: Application): String? = suspendCancellableCoroutine { cont ->

        val ab = AtomicBoolean(false)

        // ① 设置超时 fallback
        val handler = Handler(Looper.getMainLooper())
        // The caller stays suspended until this task runs on the main thread, at least 3000 ms
        // later, and then until the task or its callback resumes it.
        handler.postDelayed(FallbackTask(ab, application, cont), 3000)

    }



    class DeviceIdCallback(private val cont: CancellableContinuation<String?>) : DeviceIdListener {

        override fun onComplete(deviceId: String?, error: Exception?) {

            Logger2.info("BuyUserSdk", "DeviceID 回调: $deviceId")

            // Resumes whether or not error is set; a continuation accepts only one resume, so a
            // second onComplete would throw.
            cont.resume(deviceId)

        }

    }

    /**
     * 3s 后若尚未处理，改用 DeviceID 获取
     */
    class FallbackTask(private val ab: AtomicBoolean, private val application: Application, private val cont: CancellableContinuation<String?>) : Runnable {

        override fun run() {

            // The flag is created fresh in each getOAIDWithChain call, so the body runs at most
            // once even if the runnable is run again.
            if (ab.compareAndSet(false, true)) {

                Logger2.info("BuyUserSdk", "官方 MSA 超时，执行 fallback 到 DeviceID")

                try {

                    DeviceIdRegistry.register(application, DeviceIdCallback(cont))

                } catch (e: Exception) {

                    Logger2.error("BuyUserSdk", "DeviceID 异常：" + e.message, e)

                    // Ends the suspension with null so the caller is not left waiting when
                    // registration fails.
                    cont.resume(null)

                }

            }

        }

    }

    @SuppressLint("CheckResult")
    @RequiresPermission("android.permission.READ_PHONE_STATE")
    fun init(application: Application, isDebug: Boolean, isTest: Boolean, isAgreed: Boolean) {
    }

}
