/*
 * Shows the user's feedback history as a vertical list and switches between a loading overlay, an
 * empty state and the list. On init the activity sets up the RecyclerView, then asks the view
 * model to reload the history whenever the screen reaches RESUMED. A separate collector copies
 * each emitted list into historyList and the adapter, then picks which view to show. Tapping a
 * FeedBackHistory row opens its session screen, while the back and submit buttons each hand
 * FeedbackHistoryClickListener a different integer code.
 */
package com.ju.wuba.video.browser.feedback.ui

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ju.wuba.video.browser.baselib.decoration.SpaceItemDecoration
import com.ju.wuba.video.browser.databinding.ActivityFeedbackHistoryBinding
import com.ju.wuba.video.browser.feedback.adapter.FeedBackHistoryAdapter
import com.ju.wuba.video.browser.feedback.data.FeedBackHistory
import com.ju.wuba.video.browser.feedback.vm.FeedBackViewModel
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.invisible
import com.ju.wuba.video.browser.u.visible
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import app.feedback.session.FeedbackHistoryClickListener
import kotlinx.coroutines.launch
import app.util3.getDp

class FeedbackHistoryActivity :
    BaseBindActivity<ActivityFeedbackHistoryBinding>() {

    internal val viewModel by viewModels<FeedBackViewModel>()

    internal val historyAdapter by lazy {
        FeedBackHistoryAdapter()
    }

    /**
     * Mirrors the list last submitted to the adapter, so the item click handler can map a position
     * back to its entry. It is refilled only in the feedbackHistory collector.
     */
    internal val historyList = mutableListOf<Any>()


    companion object {
        fun newIntent(context: Context) = Intent(context, FeedbackHistoryActivity::class.java)
    }

    /**
     * The empty layout and the list exclude each other. The list is made invisible rather than
     * gone, so it keeps its layout space, and the bottom submit button is removed because the
     * empty view carries its own.
     */
    internal fun showEmpty() {
        binding?.vFeedbackEmpty?.clEmptyFeedback?.visible()
        binding?.rvFeedbackList?.invisible()
        binding?.btnSubmit?.gone()
    }

    internal fun showHistoryList() {
        binding?.vFeedbackEmpty?.clEmptyFeedback?.gone()
        binding?.rvFeedbackList?.visible()
        binding?.btnSubmit?.visible()
    }

    override fun ActivityFeedbackHistoryBinding.init() {

        binding?.rvFeedbackList?.apply {
            layoutManager = LinearLayoutManager(this@FeedbackHistoryActivity, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(SpaceItemDecoration(20.getDp().toInt(), 16.getDp().toInt()))
            adapter = historyAdapter
        }

        // load page
        binding?.flLoading?.visible()

        // refresh the history every time the page is resumed
        lifecycleScope.launch {
            // repeatOnLifecycle cancels this block when the activity drops below RESUMED and runs
            // it again on the next resume, so coming back from a session screen reloads the
            // history.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getUserFeedbackHistory()
            }
        }

        binding?.ivBack?.setOnClickListener(FeedbackHistoryClickListener(this@FeedbackHistoryActivity, 0))
        binding?.vFeedbackEmpty?.btnSubmit?.setOnClickListener(FeedbackHistoryClickListener(this@FeedbackHistoryActivity, 1))
        binding?.btnSubmit?.setOnClickListener(FeedbackHistoryClickListener(this@FeedbackHistoryActivity, 2))
        historyAdapter.setOnItemClickListener { _, _, position ->
            val temp = historyList.getOrNull(position)

            // getOrNull returns null for a stale position, and only FeedBackHistory entries open a
            // session, so other row types and out-of-range taps do nothing.
            if (temp is FeedBackHistory) {
                val intent = FeedbackSessionActivity.newIntent(this@FeedbackHistoryActivity, temp.id, false, temp.feedBackStatus)
                // CLEAR_TOP with SINGLE_TOP reuses a FeedbackSessionActivity already in the task
                // and clears the activities above it, instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }
        }


        lifecycleScope.launch {
            // This collector lives for the whole lifecycleScope, not only while resumed, so
            // emissions that arrive in the background still update the views.
            viewModel.feedbackHistory.collect { list ->
                binding?.flLoading?.gone()
                historyList.clear()
                historyList.addAll(list)
                historyAdapter.submitList(list)
                if (list.isEmpty()) showEmpty() else showHistoryList()
            }
        }
    }
}
