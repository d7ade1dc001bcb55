/*
 * Builds fragments by name for the FragmentFactory lookup. Only the PlaylistFragment name is
 * served, producing a new PlayListFragment that takes the passed bundle, possibly null, as its
 * arguments.
 */
package app.fragment2

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.fragment.FragmentFactory
import com.ju.wuba.video.browser.playlist.PlayListFragment

class PlaylistFragmentFactory : FragmentFactory {

    override fun create(name: String, bundle: Bundle?): Fragment? {
        return when (name) {
            PLAY_LIST_FRAGMENT -> {
                PlayListFragment.newInstance().apply {
                    arguments = bundle
                }
            }

            else -> {
                // An unknown name yields null instead of throwing, so a caller must handle a
                // missing fragment.
                null
            }
        }
    }

    /**
     * Lists the same single name that create accepts.
     */
    override fun supportTags(): Set<String> =
        setOf(PLAY_LIST_FRAGMENT)

    companion object {
        private const val PLAY_LIST_FRAGMENT = "PlaylistFragment"
    }
}
