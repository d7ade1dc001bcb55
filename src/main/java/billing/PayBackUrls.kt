package billing

/**
 * Base URLs of the PayBack services, made fit for Retrofit (which wants a trailing slash).
 */
object PayBackUrls {
    fun resolvePayBackBaseUrl(raw: String): String {
        val trimmed = raw.trim()
        return if (trimmed.endsWith("/")) trimmed else "$trimmed/"
    }
}
