/*
 * Builds DeleteDialog instances for the library tab whose delete callback goes to the tab's view
 * model.
 */
package com.ju.wuba.video.browser.main

import com.ju.wuba.video.browser.baselib.dialog.DeleteDialog
import com.ju.wuba.video.browser.privacy.vm.MediaLibViewModel

/** Asks before deleting the checked videos of the library tab. */
fun DeleteDialog.Companion.newVideoInstance(viewModel: MediaLibViewModel): DeleteDialog =
    newInstance().apply {
        // Both factories call the same delete(), so what is removed is whatever the view model
        // holds as checked.
        onDelete = { viewModel.delete() }
    }

/** Asks before deleting the checked pictures of the library tab. */
fun DeleteDialog.Companion.newImageInstance(viewModel: MediaLibViewModel): DeleteDialog =
    newInstance().apply {
        onDelete = { viewModel.delete() }
    }
