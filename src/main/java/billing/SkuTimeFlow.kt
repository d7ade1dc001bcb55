/*
 * Maps a Preferences flow to a Long flow by wrapping each downstream collector in
 * SkuTimeCollector.
 */
package billing

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SkuTimeFlow(private val upstream: Flow<@UnsafeVariance Preferences>) : Flow<@UnsafeVariance Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Each collect call subscribes to upstream again.
        upstream.collect(SkuTimeCollector(collector))
    }
}
