package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each preferences snapshot to the int stored under [key], or 0 when absent.
 */
class ReadIntFlowCollector(
    private val downstream: FlowCollector<Int>,
    private val key: Preferences.Key<Int>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key yields 0, so a stored 0 and a missing entry look the same downstream.
        downstream.emit(value[key] ?: 0)
    }
}
