package billing

import app.datastore.decrypt
import app.json.JsonUtils
import com.google.gson.reflect.TypeToken

/**
 * The server's data field: AES-encrypted JSON (the pay key), decrypted and parsed as T.
 */
inline fun <reified T> String.decodeBase64String(): T? =
    JsonUtils.gson.fromJson<T>(decrypt(), object : TypeToken<T>() {}.type)
