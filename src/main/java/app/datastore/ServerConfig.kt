/*
 * Reads ServerUrls on every access; JvmName avoids a getter clash with getServerUrl().
 */
package app.datastore

/**
 * The server address, as read from ServerUrls.
 */
object ServerConfig {

    val serverUrl: String
        @JvmName("serverUrlValue") get() = ServerUrls.getServerUrl()

    fun getServerUrl(): String = serverUrl
}
