/*
 * Lists the package names of launchable apps the user installed, excluding system apps unless they
 * are among marketPackages, and also dropping every package named in the bundled
 * data_system_packages.json asset.
 */
package app.datastore

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import java.io.IOException
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getUserInstalledPackages(): List<String>? {
    return withContext(Dispatchers.IO) {
        val packageManager = PrivacyPlayerApplication.context?.packageManager
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }

        val packages = packageManager?.queryIntentActivities(intent, 0)
        val exPkg = loadPackageList(PrivacyPlayerApplication.context!!).map { it.packageName }
        // An entry is dropped when it is a system app outside marketPackages, or when its package
        // is in the asset list; a package with several launcher activities appears once per
        // activity.
        packages
            ?.filterNot {
                (!marketPackages.contains(it.activityInfo.packageName)
                        && (it.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0)
                        || it.activityInfo.packageName in exPkg
            }
            ?.map { it.activityInfo.packageName }
    }
}

val marketPackages = arrayListOf(
    "com.huawei.appmarket",
    "com.xiaomi.market",
    "com.oppo.market",
    "com.bbk.appstore",
    "com.heytap.market"
)

fun loadPackageList(context: Context): List<AppInfo> {
    val json: String
    try {
        // 打开并读取文件
        val inputStream = context.assets.open("data_system_packages.json")
        json = inputStream.bufferedReader().use { it.readText() }
    } catch (ioException: IOException) {
        ioException.printStackTrace()
        return emptyList()
    }
    return try {
        val type: Type = object : TypeToken<Map<String?, List<AppInfo?>?>?>() {}.type
        val dataMap: Map<String, List<AppInfo>?> = Gson().fromJson(json, type)
        // The JSON must be an object whose "apps" key holds the list; a missing or null key gives
        // an empty list, as does a failed read above.
        dataMap["apps"] ?: emptyList()
    } catch (e: IOException) {
        e.printStackTrace()
        return emptyList()
    }
}
