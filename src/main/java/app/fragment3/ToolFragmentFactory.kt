/*
 * supportTags lists the two names the registry routes here, and create matches the same two
 * strings. A name added to one of them must be added to the other.
 */
package app.fragment3

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.fragment.FragmentFactory
import com.selneno.bravedor.BraveDorFragment
import com.selneno.video.conversion.VideoConversionFragment

/**
 * Builds the format conversion page ("ConversionFragment") and the VR player page
 * ("BraveDorFragment") that the main page's tool grid opens in the host activity; the given
 * bundle, possibly null, becomes the fragment's arguments. Any other name gives null.
 */
class ToolFragmentFactory : FragmentFactory {
    override fun create(name: String, bundle: Bundle?): Fragment? {
        // An unknown name returns null before any arguments are set.
        val fragment: Fragment = when (name) {
            "ConversionFragment" -> VideoConversionFragment.newInstance()
            "BraveDorFragment" -> BraveDorFragment.newInstance()
            else -> return null
        }
        fragment.arguments = bundle
        return fragment
    }

    override fun supportTags(): Set<String> {
        return setOf("ConversionFragment", "BraveDorFragment")
    }
}
