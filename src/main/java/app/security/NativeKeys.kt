package app.security

/**
 * The default AES key and IV of AesCipher (16 characters each), from the build's key setting.
 */
object NativeKeys {
    fun aes_key(): String = AppKeys.get("aes_key")

    fun aes_iv(): String = AppKeys.get("aes_iv")
}
