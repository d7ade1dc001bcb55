/*
 * Identifies the device vendor through substring checks on the manufacturer string, which is read
 * and lowercased once, when the object initialises. A few checks go further: OnePlus counts as
 * Oppo-like when ColorOS properties are set, HyperOS is detected through reflection on
 * android.os.SystemProperties, and a wallpaper helper tries the MIUI picker before the system
 * chooser.
 */
package app.datastore

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.Locale

@SuppressLint("PrivateApi")
object RomDetector {


    /**
     * The English locale keeps lowercasing free of locale-specific case rules.
     */
    private val manufacturer = Build.MANUFACTURER.lowercase(Locale.ENGLISH)


    fun isSamSung() = manufacturer.contains("samsung", ignoreCase = true)

    fun isOnlyOppo() = manufacturer.contains("oppo", ignoreCase = true)

    /**
     * Unlike isOnlyOppo, this also matches realme devices.
     */
    fun isOppo() =
        manufacturer.contains("oppo", ignoreCase = true) || manufacturer.contains(
            "realme",
            ignoreCase = true,
        )

    fun isRealMe() = manufacturer.contains("realme", ignoreCase = true)


    fun isOppoOrNewOnePlus(): Boolean {
        val isOppo = manufacturer.contains("oppo", ignoreCase = true)
        val isOnePlusPre = manufacturer.contains("oneplus", ignoreCase = true)
        val colorOSVersion = DeviceUtil.findColorOsVersion()
        val colorOSVersion2 = DeviceUtil.findColorOsVersionOnePlus()
        // Any device with the oplusrom display property set passes, whatever its manufacturer
        // string.
        return isOppo || (isOnePlusPre && !colorOSVersion.isNullOrBlank()) || !colorOSVersion2.isNullOrBlank()
    }

    fun isMeizu() = manufacturer.contains("meizu", ignoreCase = true)


    fun isVivo() = manufacturer.contains("vivo", ignoreCase = true)


    /**
     * Recomputed on every read; all three properties must be non-blank, and any reflection failure
     * gives false.
     */
    val isHyperOs
        get() =
            runCatching {
                val getString = SystemPropertyGetter(Class.forName("android.os.SystemProperties"))
                !getString("ro.mi.os.version.code").isNullOrBlank() &&
                    !getString("ro.mi.os.version.name").isNullOrBlank() &&
                    !getString("ro.mi.os.version.incremental").isNullOrBlank()

            }.getOrDefault(false)

    private class SystemPropertyGetter(private val clazz: Class<*>) : (String) -> String? {
        override fun invoke(it: String): String? {
            // Calls the static get(String) with a null receiver; a non-String result becomes null.
            return clazz.getMethod("get", String::class.java).invoke(null, it) as? String
        }
    }


    fun openMiuiLiveWallpaperPicker(context: Context) {
        // An exception from the MIUI intent, such as no app to handle it, switches to the standard
        // live-wallpaper chooser.
        try {
            val intent = Intent()
            intent.action = "miui.intent.action.OPEN_LIVE_WALLPAPER"
            intent.setPackage("com.miui.miwallpaper")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }


    /**
     * This also matches Honor; isOnlyHuawei leaves Honor out.
     */
    fun isHuawei() = manufacturer.contains("huawei", ignoreCase = true) ||
            manufacturer.contains("honor", ignoreCase = true)

    fun isOnlyHuawei() = manufacturer.contains("huawei", ignoreCase = true)

    fun isHonor() = manufacturer.contains("honor", ignoreCase = true)

    fun isRedmi() = manufacturer.contains("redmi", ignoreCase = true)

    fun isXiaomi() = manufacturer.contains("xiaomi", ignoreCase = true)


}
