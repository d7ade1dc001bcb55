/*
 * Shares one default Gson instance for turning values into JSON and parsing JSON into reified
 * generic types; the object re-exposes two of these helpers for qualified calls.
 */
package app.json

import app.datastore.Logger2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

val gson: Gson = GsonBuilder().create()

fun getJsonString(obj: Any?): String {
    // A null input gives the text null rather than failing.
    return obj?.let { gson.toJson(it) } ?: "null"
}

inline fun <reified T> String.json2Object(): T? {
    return runCatching {
        // The anonymous TypeToken keeps generic arguments; parse failures are logged and return
        // null.
        gson.fromJson<T>(this, object : TypeToken<T>() {}.type)
    }.onFailure {
        Logger2.error("gson", "json 解析错误", it)
    }.getOrNull()
}

/** The same helpers, for callers that reach them as JsonUtils.gson and JsonUtils.getJsonString. */
object JsonUtils {
    val gson: Gson
        get() = app.json.gson

    fun getJsonString(obj: Any?): String = app.json.getJsonString(obj)
}
