/*
 * Shows browsing history as date groups in a list, driven by the activity-scoped
 * HistoryRecordViewModel. init builds the adapter, whose toggle callback writes back to the view
 * model and whose record click opens SearchWebActivity. It then collects uiState while the
 * fragment is resumed. Each emission switches between the empty placeholder and the list with its
 * header views, then sorts and resubmits the groups.
 */
package com.ju.wuba.video.browser.browser.common

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.history.repo.HistoryRecordRepository
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.baselib.base.BaseFragment
import com.ju.wuba.video.browser.browser.SearchWebActivity
import com.ju.wuba.video.browser.browser.adapter.HistoryListItemAdapter
import com.ju.wuba.video.browser.browser.vm.HistoryRecordViewModel
import com.ju.wuba.video.browser.browser.vm.HistoryRecordViewModelFactory
import com.ju.wuba.video.browser.databinding.FragmentGeneralBrowserHistoryBinding
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.media.extract.BrowseHistoryStore.DateDescComparator as GroupComparator
import app.browser.HistoryGroup

class GeneralBrowserHistoryFragment :
    BaseFragment<FragmentGeneralBrowserHistoryBinding, AndroidViewModel>() {

    /**
     * Created in init and read by updateHistoryUI; it stays null until init runs.
     */
    private var adapter: HistoryListItemAdapter? = null

    // Shared with the hosting activity
    private val recordViewModel by activityViewModels<HistoryRecordViewModel> {
        // The factory runs only when the activity has no instance yet; the !! operators throw
        // NullPointerException if the application context is unavailable at that moment.
        HistoryRecordViewModelFactory(
            HistoryRecordRepository(PrivacyPlayerApplication.getContext()!!.applicationContext!!)
        )
    }

    companion object {

        /**
         * The arguments bundle is empty, which is why onBundle has nothing to read.
         */
        fun newInstance(): GeneralBrowserHistoryFragment {
            val args = Bundle()
            val fragment = GeneralBrowserHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Keeps the collection started in init so onDestroy can cancel it.
     */
    private var collectJob: Job? = null

    override fun onBundle(bundle: Bundle) {

    }

    override fun createObserver() {
    }

    override fun init(bundle: Bundle?) {
        // onToggle only forwards the group date; the fragment never flips expanded state itself
        // and only renders what uiState emits.
        adapter = HistoryListItemAdapter(
            onToggle = { date ->
                recordViewModel.toggleGroupExpanded(date)
            },
            onRecordClick = { record ->
                // 打开历史记录
                requireContext().let {
                    /**
                     * The record's title and recordUrl are passed to SearchWebActivity.
                     */
                    startActivity(
                        SearchWebActivity.newInstance(
                            it,
                            record.title,
                            record.recordUrl
                        )
                    )
                }
            }
        )

        binding?.rvHistory?.let { rv ->
            rv.layoutManager = LinearLayoutManager(requireContext())
            // With no animator, rows change without animation when groups expand, collapse or are
            // replaced.
            rv.itemAnimator = null
            rv.adapter = adapter
        }

        // 观察数据变化
        collectJob = viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is RESUMED: it is cancelled on pause and started
            // again on each resume, so nothing is rendered while the fragment is paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                recordViewModel.uiState.collect { groups ->
                    if (groups.isEmpty()) {
                        // An empty list shows only the placeholder; the header chip, title and
                        // description are hidden along with the list.
                        binding?.llHistoryEmpty?.visible()
                        binding?.rvHistory?.gone()
                        binding?.tvHistoryChip?.gone()
                        binding?.tvHistoryTitle?.gone()
                        binding?.tvHistoryDesc?.gone()
                    } else {
                        binding?.llHistoryEmpty?.gone()
                        binding?.rvHistory?.visible()
                        binding?.tvHistoryChip?.visible()
                        binding?.tvHistoryTitle?.visible()
                        binding?.tvHistoryDesc?.visible()
                    }
                    // Also runs for an empty list, so the adapter is given an empty list as well.
                    updateHistoryUI(groups)
                }
            }
        }
    }

    private fun updateHistoryUI(groups: List<HistoryGroup>) {
        // Sorting is redone on every emission, so the displayed order does not depend on the order
        // in uiState.
        val sortedGroups = groups.sortedWith(GroupComparator())
        // Each group is rebuilt as a new HistoryGroup with the same date, records and expanded
        // flag, so the adapter receives new objects rather than the ones held in uiState.
        val newGroups = sortedGroups.map { group ->
            HistoryGroup(
                date = group.date,
                records = group.records,
                expanded = group.expanded
            )
        }
        adapter?.submitList(newGroups)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the collection from init if it is still active.
        collectJob?.cancel()
    }

}
