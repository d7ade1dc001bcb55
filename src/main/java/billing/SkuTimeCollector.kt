/*
 * Adapts a Long collector into a Preferences collector that forwards the stored SKU query time.
 */
package billing

import androidx.datastore.preferences.core.Preferences
import app.datastore.timeQuerySku
import kotlinx.coroutines.flow.FlowCollector

class SkuTimeCollector(private val collector: FlowCollector<@UnsafeVariance Long>) :
    FlowCollector<@UnsafeVariance Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing timeQuerySku key is emitted as 0L.
        collector.emit(value[timeQuerySku] ?: 0L)
    }

}
