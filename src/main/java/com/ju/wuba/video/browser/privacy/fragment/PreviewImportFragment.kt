/*
 * Shows a swipeable preview of the media items in one tab of the activity-shared import view
 * model, where the user can check items and start the import. newInstance stores the tab name and
 * start page in the arguments, and lazy properties read them back and find the matching tab. The
 * first importMediaDates emission builds the pager adapter and jumps to the start page. Later
 * emissions skip that setup. The selectedMedia observer and the page-change callback both keep the
 * check mark in step with the item on screen.
 */
package com.ju.wuba.video.browser.privacy.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.databinding.FragmentPreviewImportBinding
import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia
import com.ju.wuba.video.browser.privacy.vm.ImportMediaViewModel
import com.ju.wuba.video.browser.ui.base.BaseFragment
import app.privacy.preview.PreviewImportClickListener
import app.datastore.Logger2

class PreviewImportFragment : BaseFragment<FragmentPreviewImportBinding>() {


    companion object {
        fun newInstance(tabName: String, position: Int): PreviewImportFragment {
            val args = Bundle()
            args.putString("EXT_NAME", tabName)
            args.putInt("EXT_POSITION", position)
            val fragment = PreviewImportFragment()
            fragment.arguments = args
            return fragment
        }
    }

    val isVideo: Boolean by lazy {
        viewModel.mimeType == "EXT_VIDEO"
    }

    val tabName: String? by lazy {
        arguments?.getString("EXT_NAME")
    }

    /**
     * getInt falls back to 0, so this is null only when arguments are absent.
     */
    val position: Int? by lazy {
        arguments?.getInt("EXT_POSITION", 0)
    }

    /**
     * Computed once on first access and cached. If importMediaDates has no value yet, it stays
     * null. If no tab name matches, it is -1.
     */
    val tabPosition: Int? by lazy {
        viewModel.importMediaDates.value?.tabs?.indexOfFirst {
            it.tabName == tabName
        }
    }

    val viewModel: ImportMediaViewModel by activityViewModels()

    /**
     * Recomputed on every read from the current pager page. It uses tab 0 when tabPosition is null
     * and page 0 without a binding. getOrNull returns null for a page past the list end.
     */
    val media: PrivacyMedia?
        get() {
            val tab = viewModel.importMediaDates.value?.tabs?.get(tabPosition ?: 0) ?: return null
            val dates = tab.tabDates ?: return null
            return dates.getOrNull(binding?.viewPager2?.currentItem ?: 0)
        }

    var adapter: FragmentStateAdapter? = null

    override fun FragmentPreviewImportBinding.init(savedInstanceState: Bundle?) {
        // The index tells the listener which view was clicked.
        ivBack.setOnClickListener(PreviewImportClickListener(this@PreviewImportFragment, 0))
        tvImport.setOnClickListener(PreviewImportClickListener(this@PreviewImportFragment, 1))
        ivCheck.setOnClickListener(PreviewImportClickListener(this@PreviewImportFragment, 2))

        viewModel.selectedMedia.observe(this@PreviewImportFragment) {
            Logger2.debug("PreviewImportFragment", "selectedMedia ${it.size} ${it.contains(media)}")
            // Membership is decided by comparing originPath values, not the media objects
            // themselves.
            ivCheck.isSelected = it.map { it.originPath }.contains(media?.originPath)
            tvImport.isEnabled = it.isNotEmpty()
            tvImport.setTextColor(if (it.isNotEmpty()) Color.WHITE else Color.parseColor("#99ffffff"))
            tvImport.text = if (it.isNotEmpty()) {
                // With 3 items selected, the label is privacy_import_long formatted with 3.
                String.format(getString(R.string.privacy_import_long), it.size)
            } else {
                getString(R.string.privacy_import_short)
            }
        }


        viewModel.importMediaDates.observe(this@PreviewImportFragment) {
            // Only the first emission creates the adapter and registers the callback, so repeated
            // emissions add no duplicate callbacks.
            if (adapter == null) {
                adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {

                    override fun getItemCount(): Int {
                        // Counts the items of the tab whose name matches this fragment's. It
                        // returns 0 when no tab matches.
                        val tab =
                            it?.tabs?.find { tab -> tab.tabName == tabName }
                                ?: return 0
                        return tab.tabDates?.size ?: 0
                    }

                    override fun createFragment(position: Int): Fragment {
                        // Each page gets only the mime type, tab name and index, and builds its
                        // own view of that item.
                        return PreviewImportPageFragment.newInstance(
                            viewModel.mimeType ?: "EXT_VIDEO",
                            this@PreviewImportFragment.tabName ?: "",
                            position
                        )
                    }

                }

                // Keeps three pages on each side of the current one alive.
                viewPager2.offscreenPageLimit = 3
                viewPager2.adapter = adapter
                viewPager2.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // The selectedMedia observer fires only when the selection changes, so
                        // swiping needs its own recheck.
                        ivCheck.isSelected =
                            viewModel.selectedMedia.value?.map { it.originPath }
                                ?.contains(media?.originPath) == true
                    }
                })
                // Runs after the adapter is attached and jumps without animation to the requested
                // start page.
                position?.let { viewPager2.setCurrentItem(it, false) }
            }
        }
    }

}
