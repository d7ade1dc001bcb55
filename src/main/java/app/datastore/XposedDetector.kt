package app.datastore

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import app.block.BlockManager
import app.config.AppConfig
import app.initializer.VersionManager
import app.util.HexCodec
import com.blankj.utilcode.util.DeviceUtils
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import java.util.Calendar
import java.util.Locale

object XposedDetector {

    fun isEdXposedPresent(): Boolean = isPkgPresent("org.meowcat.edxposed.manager")

    fun isLsposedPresent(): Boolean = isPkgPresent("org.lsposed.manager")

    fun isPkgPresent(pkg: String): Boolean {
        return try {
            PrivacyPlayerApplication.context?.packageManager?.getPackageInfo(pkg, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun isSpy(): Boolean {
        val blockManager = BlockManager
        return blockManager.isMediaSourceNature()
                || blockManager.isBlockVipOnly()
                || AppConfig.clickUserPolicy
                || DeviceUtils.isAdbEnabled()
                || BlacklistChecker.isBlack()
    }

    fun isTaichiPresent(): Boolean = isPkgPresent("me.weishu.exp")

    fun isVirtualXposedPresent(): Boolean = isPkgPresent("io.va.exposed")

    fun isXposedExist(): Boolean = isPkgPresent("de.robv.android.xposed.installer")

    fun isXposedPresent(): Boolean {
        return isXposedExist()
                || isClassExist("de.robv.android.xposed.XposedBridge")
                || isStackTraceHasXposed()
                || isVxpPropertyPresent()
                || isSystemPropertyPresent()
    }

    private fun isClassExist(className: String): Boolean {
        return try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    // Throws on purpose and looks for Xposed hook frames in its own stack trace.
    private fun isStackTraceHasXposed(): Boolean {
        return try {
            throw Exception("Test Exception")
        } catch (e: Exception) {
            e.stackTrace.any { it.className.contains("de.robv.android.xposed", ignoreCase = false) }
        }
    }

    private fun isVxpPropertyPresent(): Boolean {
        return try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val getMethod = systemProperties.getMethod("get", String::class.java, String::class.java)
            getMethod.invoke(null, "vxp", "") != ""
        } catch (e: Exception) {
            false
        }
    }

    private fun isSystemPropertyPresent(): Boolean {
        return try {
            System.getProperty("xposed") != null
        } catch (e: Exception) {
            false
        }
    }

    @SuppressLint("DefaultLocale")
    fun spyId(): String {
        val context = PrivacyPlayerApplication.context
        val time = VersionManager.getInstallTime(context)
        val s = String.format("%1\$d%2\$05d", Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.MONTH), DayClock.INSTANCE.minutesSinceFirstDay())
        return HexCodec.toHexString(s.toLong()).uppercase(Locale.getDefault())
    }
}
