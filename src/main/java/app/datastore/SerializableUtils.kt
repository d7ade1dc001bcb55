/*
 * Fetches the holder from SerializableHolderProvider on every read instead of caching it.
 */
package app.datastore

object SerializableUtils {
    /**
     * The app's one JSON holder (SerializableHolderProvider's).
     */
    val serializableHolder: SerializableHolder
        get() = SerializableHolderProvider.getSerializableHolder()
}
