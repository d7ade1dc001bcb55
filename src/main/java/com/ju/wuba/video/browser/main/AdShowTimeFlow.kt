/*
 * Turns a stream of preference snapshots into a stream of saved ad-show timestamps by routing each
 * snapshot through a mapper.
 */
package com.ju.wuba.video.browser.main

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * AdShowTimeFlow 将上游 Preferences Flow 映射为时间戳 Long Flow。
 */
class AdShowTimeFlow(
    private val upstream: Flow<Preferences>
) : Flow<Long> {

    /**
     * Each collection starts its own upstream collection with a fresh mapper, emitting one Long
     * per snapshot, repeats included.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        val mapper = AdShowTimeMapper(collector)
        upstream.collect(mapper)
    }
}
