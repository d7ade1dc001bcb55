/*
 * Turns a flow of Preferences snapshots into a flow of order-number strings, one per snapshot, by
 * collecting upstream through PreferenceOrderNoMapper.
 */
package com.ju.wuba.video.browser.subscribe

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceOrderNoFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PreferenceOrderNoMapper(collector))
    }
}
