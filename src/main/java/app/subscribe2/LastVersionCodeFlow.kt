/*
 * Maps each Preferences snapshot from a DataStore flow to its lastVersionCode value, or 0 when the
 * key is absent, by wrapping the downstream collector instead of using a map operator.
 */
package app.subscribe2

import androidx.datastore.preferences.core.Preferences
import app.datastore.lastVersionCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LastVersionCodeFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Emissions pass through one for one, so completion and errors follow the upstream flow.
        upstream.collect(LastVersionCodeCollector(collector))
    }

    private class LastVersionCodeCollector(
        private val downstream: FlowCollector<Int>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            downstream.emit(value[lastVersionCode] ?: 0)
        }
    }
}
