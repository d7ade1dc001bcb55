package app.security

/**
 * The AES keys of the pay and feedback data, from the build's key setting.
 */
object KeyProvider {
    fun pay_aesKey(): String = AppKeys.get("pay_aesKey")

    fun pay_accessKey(): String = AppKeys.get("pay_accessKey")

    fun feedback_aes_key(): String = AppKeys.get("feedback_aes_key")
}
