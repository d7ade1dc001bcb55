package app.security

/**
 * The access key and AES key that sign the feedback requests, from the build's key setting.
 */
object AccessKeys {
    fun access_feedback_key(): String = AppKeys.get("feedback_accessKey")

    fun access_feedback_aesKey(): String = KeyProvider.feedback_aes_key()
}
