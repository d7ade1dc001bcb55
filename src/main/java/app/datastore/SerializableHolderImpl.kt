/*
 * One Gson instance is reused for every call; toJson(null) gives "null", and malformed JSON makes
 * toBean throw.
 */
package app.datastore

import com.google.gson.Gson

/**
 * The Gson-backed SerializableHolder that SerializableHolderProvider hands out.
 */
class SerializableHolderImpl : SerializableHolder {
    private val gson = Gson()

    override fun toJson(value: Any?): String = gson.toJson(value)

    override fun <T> toBean(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)
}
