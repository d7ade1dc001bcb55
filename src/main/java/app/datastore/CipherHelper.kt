/*
 * Wraps AesCipher's byte result in Base64 text for storage and back; empty input, a null from
 * AesCipher or bad Base64 all end as "" rather than throwing.
 */
package app.datastore

import android.util.Base64

/**
 * Encrypts short texts such as the lock password for storage, with the app's AES key (AesCipher),
 * as Base64 text. decrypt gives back what encrypt was given; an empty or unreadable text gives "".
 */
object CipherHelper {

    fun encrypt(plain: String): String {
        if (plain.isEmpty()) return ""
        // A null from AesCipher also yields "", the same as empty input.
        val bytes = AesCipher.encrypt(plain) ?: return ""
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    fun decrypt(cipherText: String?): String {
        if (cipherText.isNullOrEmpty()) return ""
        val bytes = runCatching { Base64.decode(cipherText, Base64.NO_WRAP) }.getOrNull() ?: return ""
        // AesCipher pads with zero bytes up to the block size; they are not part of the text.
        return AesCipher.decrypt(bytes)?.trimEnd('\u0000') ?: ""
    }
}
