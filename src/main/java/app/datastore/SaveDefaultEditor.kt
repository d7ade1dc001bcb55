/*
 * A suspend function object, generic in T so that the key's type must match the value. It returns
 * the preferences from the edit and ignores the scope it is passed.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

/**
 * Writes [value] under [key] into the context's preference data store.
 */
class SaveDefaultEditor<T>(
    private val context: Context,
    private val key: Preferences.Key<T>,
    private val value: T,
) : suspend (CoroutineScope) -> Preferences {
    override suspend fun invoke(scope: CoroutineScope): Preferences = context.dataStore.edit {
        it[key] = value
    }
}
