/*
 * Function object that opens GalroNexInfoActivity for a given index and optional bean, using the
 * fragment to start it.
 */
package app.main.ui

import com.ju.wuba.video.browser.mockabs.GalroNexInfoActivity
import com.ju.wuba.video.browser.mockabs.data.GalroNexBean
import com.ju.wuba.video.browser.newmain.fragment.MainFragment

class OpenGalroNexInfoAction(private val fragment: MainFragment) : (Int, GalroNexBean?) -> Unit {
    override fun invoke(index: Int, bean: GalroNexBean?) {
        fragment.startActivity(
            GalroNexInfoActivity.newIntent(fragment.requireContext(), index, bean)
        )
    }
}
