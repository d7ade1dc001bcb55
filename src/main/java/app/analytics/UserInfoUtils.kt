/*
 * Builds the device and user property maps sent to ThinkingTracker. getBasicUserInfo compares the
 * current defaults with the JSON snapshot saved in AppConfig.lastUserConfig and returns only the
 * keys whose values differ, then saves the current defaults as the next snapshot. On the first run
 * it returns all the defaults. getOnceBasicUserInfo gathers the install time, an emulator flag
 * based on /proc/cpuinfo, the Android ID and other identifiers for a one-time upload.
 */
package app.analytics

import android.os.Build
import app.config.AppConfig
import app.datastore.Logger2
import app.datastore.SerializableUtils
import app.datastore.XposedDetector
import app.initializer.VersionManager
import app.channel.ChannelHelper
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

/**
 * 是否非真实设备
 */
fun checkIsNotRealPhone(): Boolean {
    val cpuinfo = readCpuInfo()
    // readCpuInfo lowercases its text, so these lowercase substrings match any case; a read
    // failure yields an empty string and therefore false.
    return cpuinfo.contains("intel") || cpuinfo.contains("amd")
}

fun getDefaultUserProperties(): LinkedHashMap<String, Any> {
    val defaultMap = linkedMapOf<String, Any>("isToBidding" to "1")

    defaultMap["os_version"] = "Android " + Build.VERSION.RELEASE
    defaultMap["manufacturer"] = Build.MANUFACTURER
    // Stored as the Int 2; the comparison below turns a stored Number into an Int so that it can
    // equal this value.
    defaultMap["vc"] = 2
    defaultMap["device_model"] =  Build.MODEL
    defaultMap["bundle_id"] = "com.ju.wuba.video.browser"
    defaultMap["test_type"] = "正式用户"
    defaultMap["channel"] = ChannelHelper.getChannel(PrivacyPlayerApplication.getContext())
    defaultMap["vip"] = if(!AppConfig.isVip) "0" else "1"
    return defaultMap
}
fun getBasicUserInfo(): Map<String, Any> {
    val lastUserJson = AppConfig.lastUserConfig
    Logger2.debug("CommonThinkingDataStatistics", lastUserJson)
    val simpleUserMap = mutableMapOf<String, Any?>()

    // A blank snapshot means the first run, so all defaults are saved and returned.
    if (lastUserJson.isBlank()) {
        val defaultMap = getDefaultUserProperties()
        AppConfig.lastUserConfig = SerializableUtils.serializableHolder.toJson(defaultMap)
        simpleUserMap.putAll(defaultMap)
    } else {
        // Keys that are not strings are dropped.
        val jsonMap = SerializableUtils.serializableHolder.toBean(lastUserJson, Map::class.java)
        // 遍历 jsonMap 并以类型安全的方式添加到 simpleUserMap
        jsonMap.forEach { (key, value) ->
            if (key is String) {
                simpleUserMap[key] = value
            }
        }
        Logger2.debug("CommonThinkingDataStatistics", "jsonMap [$jsonMap}")

        val defaultMap = getDefaultUserProperties()

        // 移除未变化的值，仅保留更改的值
        defaultMap.forEach { (key, value) ->
            var jsonValue = simpleUserMap[key]
            if(jsonValue is Number){
                jsonValue = jsonValue.toInt()
            }
            if (value == jsonValue) {
                simpleUserMap.remove(key)
            } else {
                Logger2.debug("CommonThinkingDataStatistics", "update new value = key = [$key] value = [$value]")
                simpleUserMap[key] = value
            }
        }
        // The snapshot is replaced with the full current defaults, not the diff, so the next call
        // compares against them.
        AppConfig.lastUserConfig = SerializableUtils.serializableHolder.toJson(defaultMap)

    }
    Logger2.debug("CommonThinkingDataStatistics", "getLastThinkUserEvent $simpleUserMap")

    val cleanedMap = mutableMapOf<String, Any>()
    // Null values, such as JSON nulls from the snapshot, are dropped so the result fits
    // Map<String, Any>.
    for ((key, value) in simpleUserMap.entries) {
        if (value != null) {
            cleanedMap[key] = value
        }
    }
    return cleanedMap
}

fun getOnceBasicUserInfo(): Map<String, Any> {
    var imei = ""
    try {
        // If getting the ID fails, device_id stays an empty string.
        imei = AdViewUtils.getAndroidId(PrivacyPlayerApplication.getContext() ?: null)
    } catch (e: Exception) {
    }
    return mutableMapOf(
        "install_time" to timeToStr(
            VersionManager.getInstallTime(
                PrivacyPlayerApplication.getContext() ?: null
            ), "yyyy-MM-dd HH:mm:ss"
        ),
        "simulator" to checkIsNotRealPhone(),
        "device_id" to imei,
        "uu_id" to XposedDetector.spyId(),
        "git_hash" to "80288809"
    )
}

/**
 * 读取cpu信息
 */
fun readCpuInfo(): String {
    var result = ""
    try {
        val args = arrayOf("/system/bin/cat", "/proc/cpuinfo")
        val cmd = ProcessBuilder(*args)
        val process = cmd.start()
        val sb = StringBuffer()
        val br = BufferedReader(InputStreamReader(process.inputStream, "utf-8"))
        var str: String? = null
        // Lines are appended without separators, so the result is every line joined into one
        // string.
        while (br.readLine().also { str = it } != null) {
            sb.append(str)
        }
        br.close()
        result = sb.toString().lowercase(Locale.getDefault())
    } catch (ex: IOException) {
        ex.printStackTrace()
    }
    return result
}


private fun timeToStr(time: Long, format: String): String {
    // If formatting throws, "IllegalTime" is returned instead.
    var result = "IllegalTime"
    try {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        result = sdf.format(Date(time))
    } catch (e: Exception) {
    }
    return result
}

fun uploadOnceUserInfo() {
    // Uses the once-only property upload, unlike uploadUserInfo.
    ThinkingTracker.uploadUserPropertyOnce(getOnceBasicUserInfo())
}

fun uploadUserInfo() {
    // Sends only the changed properties, and also overwrites the stored snapshot through
    // getBasicUserInfo.
    ThinkingTracker.uploadUserProperty(getBasicUserInfo())
}
