/*
 * Maps the single tag "VideoAddWaterMarkFragment" to a new watermark fragment that carries the
 * caller's bundle as its arguments. supportTags advertises exactly that one tag.
 */
package app.fragment3

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.fragment.FragmentFactory
import com.renbera.videowatermark.ui.VideoAddWaterMarkFragment

class WaterMarkFragmentFactory : FragmentFactory {
    override fun create(name: String, bundle: Bundle?): Fragment? {
        var fragment: Fragment? = null
        // Any other name, including the same text with different case, returns null.
        if (name == "VideoAddWaterMarkFragment") {
            fragment = VideoAddWaterMarkFragment.newInstance()
            fragment.arguments = bundle
        }
        return fragment
    }

    override fun supportTags(): Set<String> {
        return setOf("VideoAddWaterMarkFragment")
    }
}
