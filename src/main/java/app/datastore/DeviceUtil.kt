/*
 * Reads vendor system properties by running the getprop shell command and turns them into a ROM
 * name and major version for the detected manufacturer. findOsName picks a branch from
 * RomDetector's manufacturer checks and reads one or two properties for it; on Huawei-family
 * devices it first probes a BuildEx class by reflection to tell HarmonyOS from EMUI. load runs a
 * full getprop dump on the IO dispatcher of the application scope and parses each line into the
 * props list. Lookup failures are caught and turned into an empty string, null or false instead of
 * being thrown.
 */
package app.datastore

import android.content.Context
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.regex.Matcher
import java.util.regex.Pattern

object DeviceUtil {

    /**
     * Returned exactly as read, with no major-version extraction.
     */
    fun findFuntouchOsVersion() = getSystemProperty("ro.vivo.os.build.display.id")

    fun findEmuiVersion() = extractMajorVersion(getSystemProperty("ro.build.version.emui"))

    fun findMiUiVersion() = extractMajorVersion(getSystemProperty("ro.build.version.incremental"))

    fun findRealMeVersion() = extractMajorVersion(getSystemProperty("ro.build.version.realmeui"))

    fun findColorOsVersion() = getSystemProperty("ro.build.version.opporom")

    fun findColorOsVersionOnePlus() = getSystemProperty("ro.build.version.oplusrom.display")


    /**
     * The branches are tested in order, so a manufacturer that matches several names takes the
     * first one; an unmatched manufacturer gives an empty string.
     */
    fun findOsName() =
        when {
            RomDetector.isVivo() -> {
                findFuntouchOsVersion()
            }

            RomDetector.isRealMe() -> {
                // The brand-UI property and the major version are joined with no separator.
                getSystemProperty("ro.product.brand.ui") + findRealMeVersion()
            }

            RomDetector.isOnlyOppo() -> {
                "ColorOS " + findColorOsVersion()
            }

            RomDetector.isXiaomi() -> {
                "MIUI " + findMiUiVersion()
            }

            RomDetector.isHuawei() -> {
                // Honor devices reach this branch too, because isHuawei matches both names.
                if (findHarmonyOS()) {
                    "HarmonyOS"
                } else {
                    "EMUI " + findEmuiVersion()
                }
            }

            else -> ""
        }


    /**
     * Only the first output line is read; if the process cannot start the result is an empty
     * string, while empty output makes readLine return null.
     */
    private fun getSystemProperty(propertyName: String): String? {
        return runCatching {
            val process = Runtime.getRuntime().exec("getprop $propertyName")
            BufferedReader(InputStreamReader(process.inputStream), 1024).readLine()
        }
            .getOrDefault("")
    }


    fun findHarmonyOS(): Boolean {
        return runCatching {
            // A missing class or method throws, and that is turned into false; only a result equal
            // to "harmony" gives true.
            val clazz: Class<*> = Class.forName("com.huawei.system.BuildEx")
            val method = clazz.getMethod("getOsBrand")
            "harmony" == method.invoke(clazz)
        }
            .onFailure { it.printStackTrace() }
            .getOrDefault(false)

    }

    fun getHarmonyVersion(): String {
        return runCatching {
            val clazz: Class<*> = Class.forName("ohos.system.version.SystemVersion")
            val method = clazz.getMethod("getVersion")
            // A failed lookup or a non-String result makes getOrNull return null, so the function
            // returns an empty string.
            method.invoke(clazz) as String
        }
            .onFailure { it.printStackTrace() }
            .getOrNull() ?: return ""
    }


    /**
     * 使用Shell获取props
     */
    private fun getSystemPropertyByShell() {
        try {
            val inputStream = Runtime.getRuntime().exec("getprop").inputStream
            val lines = BufferedReader(
                InputStreamReader(inputStream),
                2048
            )
                .readLines()

            // The non-greedy group stops at the first closing bracket, so the key and the value
            // come out as two separate matches.
            val compile = Pattern.compile("\\[(.*?)]", 0)
            lines.forEach {
                runCatching {
                    // Each line looks like "[key]: [value]"; the same matcher yields both groups
                    val matcher = compile.matcher(it)
                    // If find fails, group throws, and the catch below skips only this line.
                    val key = matcher.run {
                        find()
                        group(1)!!
                    }

                    val value = matcher.run {
                        find()
                        group(1)!!
                    }
                    // Entries are only ever appended, so each further load call adds the same keys
                    // again.
                    props.add(Prop(key, value))
                }.onFailure {
                    it.printStackTrace()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    fun extractMajorVersion(version: String?): String {
        runCatching {
            // Example: "10.1.0" matches "10.1.0", which splits on dots to give "10"; a null
            // version makes matcher throw, and that ends in an empty string.
            val matcher: Matcher = Pattern.compile("([\\d.]+)[^\\d]*").matcher(version)
            if (matcher.find()) {
                val buildVersion = matcher.group(1)!!
                // This returns from extractMajorVersion itself, because runCatching is inline.
                return buildVersion.split(Regex("\\.")).toTypedArray()[0]
            }
        }.onFailure {
            it.printStackTrace()
        }
        return ""
    }


    fun load(context: Context) {
        // The dump runs in the background, so props may still be filling after load returns.
        PrivacyPlayerApplication.applicationScope.launch(Dispatchers.IO) {
            getSystemPropertyByShell()
        }
    }


    /**
     * Properties collected from the "getprop" output
     */
    private val props = ArrayList<Prop>()


    data class Prop(var key: String = "", var value: String = "")


}
