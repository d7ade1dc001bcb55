/*
 * Shows the browsing history as date groups in a list, with a search field on top. The groups come
 * as a flow from a view model scoped to the hosting activity, so any fragment of that activity
 * sees the same state. While the view is resumed, each emission shows or hides the empty
 * placeholder, then is sorted by date and handed to the adapter as fresh copies. Tapping a group
 * header asks the view model to flip that group's expanded flag, and the change returns through
 * the same flow; tapping a record opens its URL in SearchWebActivity.
 */
package com.ju.wuba.video.browser.browser

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.browser.HistoryGroup
import app.history.repo.HistoryRecordRepository
import app.media.extract.EditorActionHandler
import app.media.extract.BrowseHistoryStore.DateDescComparator as GroupDateComparator
import app.media.extract.SearchTextWatcher
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.baselib.base.BaseFragment
import com.ju.wuba.video.browser.browser.adapter.HistoryListItemAdapter
import com.ju.wuba.video.browser.browser.vm.HistoryRecordViewModel
import com.ju.wuba.video.browser.browser.vm.HistoryRecordViewModelFactory
import com.ju.wuba.video.browser.databinding.FragmentBrowserHistoryBinding
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 浏览器-历史页面
 */
class BrowserHistoryFragment : BaseFragment<FragmentBrowserHistoryBinding,AndroidViewModel>(){


    /**
     * The factory runs only when the activity has no instance yet, and the repository is built on
     * the application context, so it outlives this fragment; the `!!` throws if `getContext()`
     * returns null.
     */
    internal val recordViewModel: HistoryRecordViewModel by activityViewModels {
        HistoryRecordViewModelFactory(
            repository = HistoryRecordRepository(
                context = PrivacyPlayerApplication.getContext()!!.applicationContext!!
            )
        )
    }

    /**
     * Null until init runs; updateHistoryUI does nothing with it before then.
     */
    private var historyAdapter: HistoryListItemAdapter? = null

    override fun onBundle(bundle: Bundle) {

    }

    override fun init(savedInstanceState: Bundle?) {
        // 初始化
        historyAdapter = HistoryListItemAdapter(
            onToggle = { date ->
                // 处理分组标题点击事件，例如展开/折叠分组
                recordViewModel.toggleGroupExpanded(date)
            },
            onRecordClick = { historyRecord ->
                // 处理历史记录点击事件，打开对应网页
                startActivity(
                    SearchWebActivity.newInstance(requireContext(), historyRecord.title, historyRecord.recordUrl)
                )
            }
        )
        // If binding is null the list gets no layout manager or adapter, and nothing else here
        // sets them later.
        binding?.rvHistory?.let { rv ->
            rv.layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, expanding or collapsing a group updates rows in place with no
            // change animations.
            rv.itemAnimator = null
            rv.adapter = historyAdapter
        }

        // The job is tied to the view lifecycle scope, so it is cancelled when the view is
        // destroyed, before onDestroy runs.
        uiStateJob = viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops whenever the view drops below RESUMED and restarts from the current
            // value on resume, so the list is not updated while paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The placeholder is toggled before the list is submitted, so an empty emission
                // still clears the old rows.
                recordViewModel.uiState.collect { uiState ->
                    if (uiState.isEmpty()) {
                        binding?.llHistoryEmpty?.visible()
                    } else {
                        binding?.llHistoryEmpty?.gone()
                    }
                    updateHistoryUI(uiState)
                }
            }
        }

        // The keyboard action and text-change handling are passed this fragment so they can act on
        // it.
        binding?.edSearchKey?.setOnEditorActionListener(EditorActionHandler(this, 0))
        binding?.edSearchKey?.addTextChangedListener(SearchTextWatcher(this))
    }


    /**
     * Sorting uses the DateDescComparator from BrowseHistoryStore; each group object is new, but
     * its records list is the same one passed through.
     */
    private fun updateHistoryUI(uiState: List<HistoryGroup>) {
        // 分组展示逻辑
        val groups = uiState.sortedWith(GroupDateComparator())
        historyAdapter?.submitList(
            // 关键：每次都创建新对象，避免复用
            groups.map { g ->
                HistoryGroup(
                    g.date,
                    g.records,
                    g.expanded
                )
            }
        )
    }

    override fun createObserver() {

    }

    /**
     * Set once in init; onDestroy is the only place that reads it.
     */
    private var uiStateJob: Job? = null
    override fun onDestroy() {
        super.onDestroy()
        // If the view lifecycle scope has already ended the job, cancel has no effect.
        uiStateJob?.cancel()
    }


    companion object{
        /**
         * An empty arguments bundle is attached so arguments is never null for this fragment.
         */
        fun newInstance() : BrowserHistoryFragment {
            return BrowserHistoryFragment().apply { arguments = Bundle() }
        }
    }


}
