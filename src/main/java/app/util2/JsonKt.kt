/*
 * Extension shortcuts that parse and produce JSON through GsonHelper's configured builder.
 */
package app.util2

import com.google.gson.Gson

/**
 * 使用Inline + reified方法直接对类进行扩展，非常方便的Json转实体类方法
 */
inline fun <reified T> String.fromJson(): T {
    val gsonBuilder = GsonHelper.createBuilder()
    val gson: Gson = gsonBuilder.create()
    return gson.fromJson(this, T::class.java)
}


/**
 * A null receiver yields an empty string.
 */
fun Any?.toJson(pretty: Boolean = false): String {
	return GsonHelper.toJson(this,pretty)
}
