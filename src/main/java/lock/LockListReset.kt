/*
 * Resets all four entrance lock counters to 0 through LockCountStore.
 */
package lock

import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import common.LockCountStore

/**
 * Cold start: the lock counts of every entrance start again from 0. Without an application
 * context nothing is reset.
 */
suspend fun resetLockList() {
    val context = PrivacyPlayerApplication.context ?: return
    // The writes run one after another; one that throws stops the rest.
    LockCountStore.save(context, LockCountStore.videoCount, 0)
    LockCountStore.save(context, LockCountStore.pictureCount, 0)
    LockCountStore.save(context, LockCountStore.changeIconCount, 0)
    LockCountStore.save(context, LockCountStore.encryptCount, 0)
}
