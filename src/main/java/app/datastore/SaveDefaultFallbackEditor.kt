/*
 * A generic suspend function object in which the typed key forces the value to be a T. The
 * coroutine scope argument goes unused.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

/**
 * Writes [value] under [key] into the context's preference data store.
 */
class SaveDefaultFallbackEditor<T>(
    private val context: Context,
    private val key: Preferences.Key<T>,
    private val value: T,
) : suspend (CoroutineScope) -> Preferences {
    /**
     * edit applies the block as one atomic update, so the returned preferences already hold the
     * value.
     */
    override suspend fun invoke(scope: CoroutineScope): Preferences = context.dataStore.edit {
        it[key] = value
    }
}
