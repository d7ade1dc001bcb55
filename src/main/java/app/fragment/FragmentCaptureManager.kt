/*
 * Creates the capture folder under the app's private files directory when it is absent.
 * IntrusionCamera writes its photos into a folder of the same name, so both constants must stay
 * equal.
 */
package app.fragment

import app.video.browser.AppEnv
import java.io.File

/**
 * Start-up side of the intrusion capture module (IntrusionCaptureFragment, opened through
 * IntrusionCaptureFragmentFactory): makes sure the folder that holds the captured photos exists
 * before the module's fragments are registered. AppEnv must be initialised first.
 */
object FragmentCaptureManager {

    private const val CAPTURE_DIR = "intrusion_capture"

    fun initCaptureManager() {
        val dir = File(AppEnv.context.filesDir, CAPTURE_DIR)
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }
}
