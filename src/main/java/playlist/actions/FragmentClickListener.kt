/*
 * Click listener for the playlist fragment. Every action code, including 0, opens the add-folder
 * dialog, so the action value never changes the result.
 */
package playlist.actions

import android.view.View
import com.ju.wuba.video.browser.playlist.PlayListFragment

class FragmentClickListener(private val fragment: PlayListFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.showAddFolderDialog()
            }
            else -> {
                fragment.showAddFolderDialog()
            }
        }
    }

}
