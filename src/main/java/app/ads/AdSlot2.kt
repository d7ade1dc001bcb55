/*
 * Bundles an ad index with a lifecycle owner, which defaults to the given activity, and an
 * optional host frame.
 */
package app.ads

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner

class AdSlot2 (
    val adIndex: Int,
    act: ComponentActivity,
    val lifecycleOwner: LifecycleOwner = act,
    val frame: FrameLayout? = null
) {
    fun startToLoadAd() {
    }
}
