/*
 * Reads the ad-show time key from each preference snapshot and passes it downstream.
 */
package com.ju.wuba.video.browser.main

import androidx.datastore.preferences.core.Preferences

import app.datastore.timeMineInfoAdShow

import kotlinx.coroutines.flow.FlowCollector

/**
 * AdShowTimeMapper 负责在 Flow 框架中将 Preferences 映射为时间戳 Long 并转发到下游。
 */
class AdShowTimeMapper(
    private val downstream: FlowCollector<Long>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A missing key yields 0L, so downstream sees 0 instead of null until a time has been
        // saved.
        val timestamp = value[timeMineInfoAdShow] ?: 0L
        downstream.emit(timestamp)
    }
}
