/*
 * Maps each preference snapshot from the upstream flow to the stored SKU configuration string. It
 * emits an empty string when the key is absent, using a fresh mapper for each collection.
 */
package billing

import androidx.datastore.preferences.core.Preferences

import app.datastore.skuString

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SkuConfigFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SkuConfigFlowMapper(collector))
    }

    private class SkuConfigFlowMapper(private val collector: FlowCollector<String>) :
        FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit(value[skuString].orEmpty())
        }

    }
}
