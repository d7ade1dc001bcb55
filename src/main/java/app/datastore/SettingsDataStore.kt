/*
 * Access to the app's one Preferences DataStore file, "settings": extension helpers write and read
 * one key at a time, and PreferencesKeys builds typed keys. The preferencesDataStore delegate
 * keeps a single instance per process.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

// 数据文件损坏时重置为空Preferences
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "settings",
    corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = { emptyPreferences() }
    )
)

/** The one "settings" store of the process, whichever context it is reached through. */
@JvmName("settingsDataStore")
fun Context.getDataStore(): DataStore<Preferences> = dataStore

/**
 * A plain-function form for callers without an extension receiver; JvmName keeps its JVM signature
 * apart from the extension form, which also takes a Context.
 */
@JvmName("getDataStoreOf")
fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore

/** Writes value under key in the "settings" store. */
suspend fun <T> Context.save(key: Preferences.Key<T>, value: T) {
    // edit applies the change as one transaction and suspends until it is written.
    dataStore.edit { it[key] = value }
}

/** Reads the current value under key; a missing key yields defaultValue. */
suspend fun <T> Context.getDataStoreValue(key: Preferences.Key<T>, defaultValue: T): T {
    // firstOrNull takes one snapshot and ends collection, so this returns instead of following
    // later changes; e.g. a missing key with default 0L returns 0L.
    return dataStore.data.map { it[key] ?: defaultValue }.firstOrNull() ?: defaultValue
}

/** Builds keys of the "settings" store from their stored names. */
object PreferencesKeys {
    /**
     * Each call builds a new key, but keys with equal names address the same stored entry.
     */
    fun booleanKey(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)

    fun longKey(name: String): Preferences.Key<Long> = longPreferencesKey(name)

    fun stringKey(name: String): Preferences.Key<String> = stringPreferencesKey(name)
}
