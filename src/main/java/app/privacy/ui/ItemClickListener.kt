/*
 * Toggles the checked state of a tapped media item, with type choosing the adapter and view model:
 * 0 the picture fragment, 1 the video fragment, 2 the library activity, and any other value the
 * import fragment. The adapter and target given to the constructor are used, not the adapter
 * passed to onItemClick, so type must match their classes or the casts throw ClassCastException.
 */
package app.privacy.ui

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.ju.wuba.video.browser.main.PrivacyPicFragment
import com.ju.wuba.video.browser.main.PrivacyVideoFragment
import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import com.ju.wuba.video.browser.privacy.fragment.ImportMediaFragment
import com.ju.wuba.video.browser.ui.adapter.MediaImportAdapter
import com.ju.wuba.video.browser.ui.adapter.MediaLibAdapter

class ItemClickListener(private val adapter: BaseQuickAdapter<*, *>, private val target: Any, private val type: Int) :
    BaseQuickAdapter.OnItemChildClickListener<PrivacyMedia> {
    override fun onItemClick(adapter: BaseQuickAdapter<PrivacyMedia, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                val t = (this.adapter as MediaLibAdapter)
                val t1 = target as PrivacyPicFragment
                // A position at or past items.size does nothing, so nothing is indexed out of
                // range.
                if (position < t.items.size) {
                    // The item is wrapped in a one-element list and passed with the inverse of its
                    // current checked flag, e.g. checked false is passed as true.
                    t1.viewModel.check(listOf(t.items[position] as PrivacyMedia), !(t.items[position] as PrivacyMedia).checked)
                }
            }

            1 -> {
                val t = (this.adapter as MediaLibAdapter)
                val t1 = target as PrivacyVideoFragment
                if (position < t.items.size) {
                    t1.viewModel.check(listOf(t.items[position] as PrivacyMedia), !(t.items[position] as PrivacyMedia).checked)
                }
            }

            2 -> {
                val t = (this.adapter as MediaLibAdapter)
                val t1 = target as PrivacyLibActivity
                if (position < t.items.size) {
                    t1.viewModel.check(listOf(t.items[position] as PrivacyMedia), !(t.items[position] as PrivacyMedia).checked)
                }
            }

            else -> {
                val t = (this.adapter as MediaImportAdapter)
                val t1 = target as ImportMediaFragment
                if (position < t.items.size) {
                    t1.viewModel.check(listOf(t.items[position] as PrivacyMedia), !(t.items[position] as PrivacyMedia).checked)
                }
            }
        }
    }
}
