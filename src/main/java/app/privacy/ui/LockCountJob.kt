/*
 * Returns the DataStore counter that matches a lock-type label, or 0 when it cannot be read;
 * labels that match no branch return 3.
 */
package app.privacy.ui

import app.datastore.changeIconCount
import app.datastore.encryptCount
import app.datastore.getDataStore
import app.datastore.pictureCount
import app.datastore.videoCount
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * 读取锁定数量等
 */
suspend fun getLockCount(lockType: String): Int {
    // If the application context is null, or getDataStore gives null, the block is skipped and the
    // final return yields 0.
    getDataStore(PrivacyPlayerApplication.context ?: return 0)?.also {
        return when (lockType) {
            "影视库" -> {
                // Each branch reads only the first preferences snapshot; a missing key and an
                // empty flow both give 0.
                it.data.map { preferences ->
                    preferences[videoCount] ?: 0
                }.firstOrNull() ?: 0
            }

            "图库" -> {
                it.data.map { preferences ->
                    preferences[pictureCount] ?: 0
                }.firstOrNull() ?: 0
            }

            "图标替换" -> {
                it.data.map { preferences ->
                    preferences[changeIconCount] ?: 0
                }.firstOrNull() ?: 0
            }

            "播放器加密" -> {
                it.data.map { preferences ->
                    preferences[encryptCount] ?: 0
                }.firstOrNull() ?: 0
            }

            else -> 3
        }
    }
    return 0
}
