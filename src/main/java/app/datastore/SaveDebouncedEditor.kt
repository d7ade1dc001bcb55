/*
 * A suspend function object that writes the captured int under key in the context's data store and
 * returns the preferences the edit produced. The scope argument is never read.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

class SaveDebouncedEditor(
    private val context: Context,
    private val key: Preferences.Key<Int>,
    private val value: Int,
) : suspend (CoroutineScope) -> Preferences {
    override suspend fun invoke(scope: CoroutineScope): Preferences = context.dataStore.edit {
        it[key] = value
    }
}
