package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * On each emission, stores the captured [value] under [key] on the IO dispatcher;
 * the emitted int itself is not used.
 */
class SaveDebouncedIoEditor(
    private val context: Context,
    private val key: Preferences.Key<Int>,
    private val value: Int,
) : suspend (Int?) -> Unit {
    /**
     * The emitted int is ignored; every emission rewrites the same captured value, so repeated
     * emissions are idempotent.
     */
    override suspend fun invoke(emitted: Int?) {
        // The explicit Unit type argument discards the preferences that edit returns, so the
        // function's result stays Unit.
        withContext<Unit>(Dispatchers.IO) {
            context.dataStore.edit {
                it[key] = value
            }
        }
    }
}
