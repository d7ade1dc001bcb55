/*
 * Posts an all-unlocked Lock event for one folder to EventBus when invoked.
 */
package app.privacy.ui

import app.datastore.EventBus
import app.datastore.UiState
import app.settings.MainHotBean
import kotlinx.coroutines.CoroutineScope

class PostUnlockEvent(
    private val folderId: Long,
    private val folderName: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; only the folder data is posted.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        EventBus.post(
            UiState.Lock(
                MainHotBean(
                    true,
                    folderId,
                    folderName
                )
            )
        )
    }
}
