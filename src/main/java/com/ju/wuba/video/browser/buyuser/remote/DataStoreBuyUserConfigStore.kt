/*
 * Keeps the cached buy-user configuration in the app's preferences DataStore under three keys: a
 * cached marker, the show flag and the update time. save always sets the marker, so read can tell
 * a stored false from nothing ever saved. read takes one snapshot rather than observing changes.
 */
package com.ju.wuba.video.browser.buyuser.remote

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.datastore.buyUserConfigCached
import app.datastore.buyUserConfigUpdatedAt
import app.datastore.getDataStore
import app.datastore.showBuyUserConfig
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class DataStoreBuyUserConfigStore(
    context: Context,
) : BuyUserStore {
    private val appContext = context.applicationContext

    override suspend fun read(): CachedBuyUserConfig? {
        return appContext.getDataStore().data
            .map { preferences ->
                val cached = preferences[buyUserConfigCached] ?: false
                // Without the marker nothing was saved, so read returns null instead of a default
                // state.
                if (!cached) {
                    return@map null
                }
                CachedBuyUserConfig(
                    showBuyUser = preferences[showBuyUserConfig] ?: false,
                    updatedAt = preferences[buyUserConfigUpdatedAt]?.takeIf { it.isNotBlank() },
                )
            }
            .firstOrNull()
    }

    override suspend fun save(state: CachedBuyUserConfig) {
        appContext.getDataStore().edit { preferences ->
            preferences[buyUserConfigCached] = true
            preferences[showBuyUserConfig] = state.showBuyUser
            preferences[buyUserConfigUpdatedAt] = state.updatedAt.orEmpty()
        }
    }
}
