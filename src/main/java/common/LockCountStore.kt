/*
 * Gives callers such as resetLockList the lock-count keys and a write under one name, leaving the
 * store itself to app.datastore.
 */
package common

import android.content.Context
import androidx.datastore.preferences.core.Preferences

/**
 * The per-entrance lock counts ("影视库", "图库", "图标替换", "播放器加密") in the settings store,
 * under the keys that getLockCount reads.
 */
object LockCountStore {
    val videoCount: Preferences.Key<Int> = app.datastore.videoCount
    val pictureCount: Preferences.Key<Int> = app.datastore.pictureCount
    val encryptCount: Preferences.Key<Int> = app.datastore.encryptCount
    val changeIconCount: Preferences.Key<Int> = app.datastore.changeIconCount

    /**
     * A plain pass-through; any suspension or failure comes from app.datastore.save.
     */
    suspend fun save(context: Context, key: Preferences.Key<Int>, value: Int) {
        app.datastore.save(context, key, value)
    }
}
