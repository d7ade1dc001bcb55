/*
 * String extensions that AES-decrypt a payload and parse it as JSON with one shared Gson, or that
 * encrypt and decrypt raw strings. Any failure prints its stack trace and gives null or the
 * unchanged input.
 */
package app.datastore

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.security.KeyProvider

val desKey: String = KeyProvider.pay_aesKey()
val gson: Gson = GsonBuilder().create()
val feedbackAesKey: String = KeyProvider.feedback_aes_key()

/**
 * The reified T lets T::class.java reach Gson, and a failed decrypt or parse returns null.
 */
inline fun <reified T> String.decode(): T? = runCatching<T?> {
    val desStr = gson.fromJson(AESUtils.decrypt(desKey, this), T::class.java)
    desStr
}.onFailure { it.printStackTrace() }.getOrNull()

/**
 * Works like decode, but uses the feedback key.
 */
inline fun <reified T> String.decodeFeedback(): T? = runCatching<T?> {
    val desStr = gson.fromJson(AESUtils.decrypt(feedbackAesKey, this), T::class.java)
    desStr
}.onFailure { it.printStackTrace() }.getOrNull()

/** Returns the input unchanged when decryption fails. */
fun String.decrypt(): String = runCatching {
    AESUtils.decrypt(desKey, this)
}.onFailure { it.printStackTrace() }.getOrDefault(this)

/** Returns the input unchanged when encryption fails. */
fun String.encrypt(): String = runCatching {
    AESUtils.encrypt(desKey, this)
}.onFailure { it.printStackTrace() }.getOrDefault(this)
