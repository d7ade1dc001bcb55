/*
 * Wraps the unlock event post in a suspend function object taking a CoroutineScope, so it can be
 * passed directly to launch.
 */
package app.privacy.ui

import app.datastore.EventBus
import app.datastore.UiState
import app.settings.MainHotBean
import kotlinx.coroutines.CoroutineScope

class LockResultEventCoroutine(
    private val lockTime: Long,
    private val videoTitle: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        EventBus.post(UiState.Lock(MainHotBean(true, lockTime, videoTitle)))
    }
}
