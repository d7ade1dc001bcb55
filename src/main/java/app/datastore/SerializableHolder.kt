/*
 * Contract for JSON conversion; toBean turns text back into an instance of clazz.
 */
package app.datastore

/**
 * Turns objects into JSON text and back.
 */
interface SerializableHolder {
    fun toJson(value: Any?): String

    fun <T> toBean(json: String, clazz: Class<T>): T
}
