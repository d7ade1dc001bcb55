/*
 * Builds IntrusionCaptureFragment by tag for the FragmentFactory interface; supportTags names the
 * one tag that create accepts, and any other name yields null.
 */
package app.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ju.wuba.video.browser.capture.IntrusionCaptureFragment
import app.fragment.FragmentFactory

class IntrusionCaptureFragmentFactory : FragmentFactory {

    override fun supportTags(): Set<String> {
        return setOf("IntrusionCaptureFragment")
    }

    override fun create(name: String, bundle: Bundle?): Fragment? {
        return when (name) {
            "IntrusionCaptureFragment" -> {
                // A missing bundle and a missing "enable" key both give false.
                val enable = bundle?.getBoolean("enable", false) ?: false
                IntrusionCaptureFragment.newInstance(enable = enable)
            }
            else -> null
        }
    }
}
