/*
 * Supplies ViewModel creation extras, using the given producer's result when the producer exists
 * and returns non-null, and otherwise falling back to the activity's default extras.
 */
package com.ju.wuba.video.browser.wallpaper

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class WallpaperDetailActivityExtras(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
