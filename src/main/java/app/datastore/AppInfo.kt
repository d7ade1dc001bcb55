/*
 * Holds an app's display name and package name, read by Gson from the JSON keys app_name and
 * package_name.
 */
package app.datastore

import com.google.gson.annotations.SerializedName

data class AppInfo(
    @SerializedName("app_name")
    val appName: String,
    @SerializedName("package_name")
    val packageName: String,
)
