/*
 * A suspend function object: invoked with a coroutine scope, it ignores the scope and runs the
 * dialog's deleteSelectedMedia.
 */
package com.ju.wuba.video.browser.ui.dialog

import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the media selected on the import screen from the device, one at a time.
 */
class DeleteFileCoroutine(
    private val dialog: DeleteFileDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dialog.deleteSelectedMedia()
    }
}
