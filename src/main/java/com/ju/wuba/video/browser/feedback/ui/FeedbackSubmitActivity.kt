/*
 * Shows a screen that passes the user on to the feedback session screen for one feedback id. The
 * id starts from the intent extra. When the user's feedback history returns code "0", the id is
 * replaced by the first history entry, and that entry's detail is requested. The session opens
 * three seconds after the screen starts, or when the user taps the underlined session link. Either
 * path then finishes this screen, while back only returns RESULT_OK.
 */
package com.ju.wuba.video.browser.feedback.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ju.wuba.video.browser.databinding.ActivityFeedbackSubmitBinding
import com.ju.wuba.video.browser.feedback.vm.FeedBackSessionViewModel
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model.ApiResult
import app.model.Failure
import model.Loading

class FeedbackSubmitActivity : BaseBindActivity<ActivityFeedbackSubmitBinding>() {

    /**
     * startSession reads this when it fires, so the session gets whichever id is held at that
     * moment.
     */
    var feedbackId = UNSET_CODE.toLong()
    private val viewModel: FeedBackSessionViewModel by viewModels()
    override fun ActivityFeedbackSubmitBinding.init() {
        binding?.tvFeedbackSession?.apply {
            paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        }

        // A missing extra yields 0, the same as UNSET_CODE.
        feedbackId = intent.getLongExtra(KET_FEEDBACK_ID, 0L)

        // 3 秒后自动进入反馈会话
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends this block while the activity is stopped, so the three
            // seconds only count while it is started.
            delay(3000L)
            startSession()
            // Finishing comes after startActivity, so the session screen takes this screen's
            // place.
            finishAfterTransition()
        }
        binding?.ivBack?.setOnClickListener {
            setResult(Activity.RESULT_OK, null)
            finishAfterTransition()
        }
        viewModel.getUserFeedbackHistory()
        lifecycleScope.launch {
            viewModel.userFeedbackHistory
                .collect { apiResponse ->
                    when (apiResponse) {
                        is ApiResult -> { // 成功
                            // Any other code leaves feedbackId at the intent value.
                            if (apiResponse.code == "0") {
                                // first() throws on an empty list; runCatching catches it, prints
                                // the trace and leaves feedbackId unchanged.
                                runCatching {
                                    // Null data or a null id also leaves feedbackId unchanged.
                                    apiResponse.data?.first()?.id?.let {
                                        feedbackId = it
                                        viewModel.userFeedbackDetailSingle(it)
                                    }
                                }.getOrElse {
                                    it.printStackTrace()
                                }
                            }
                        }
                        is Loading -> {
                            // 加载中
                        }

                        is Failure -> {
                            // 请求失败
                        }
                    }
                }
        }
        lifecycleScope.launch {
            viewModel.feedbackDetail
                .collect { apiResponse ->
                    when (apiResponse) {
                        is ApiResult -> { // 成功
                            if (apiResponse.code == "0") {
                            }
                        }
                        is Loading -> {
                            // 加载中
                        }

                        is Failure -> {
                            // 请求失败
                        }
                    }
                }
        }
        binding?.tvFeedbackSession?.setOnClickListener {
            startSession()
            // The result is set before the 300 ms delay, so it is already in place when the screen
            // finishes.
            setResult(Activity.RESULT_OK, null)
            lifecycleScope.launch {
                delay(300L)
                finishAfterTransition()
            }

        }
    }

    private fun startSession() {
        startActivity(
            FeedbackSessionActivity.newIntent(
                this@FeedbackSubmitActivity,
                feedbackId,
                true
            )
        )
    }

    companion object {
        const val UNSET_CODE = 0
        const val KET_FEEDBACK_ID = "feedbackId"
        /**
         * Stores the id under the same key that init reads back.
         */
        fun newIntent(context: Context, feedbackTicketId: Long): Intent =
            Intent(context, FeedbackSubmitActivity::class.java)
                .putExtra(KET_FEEDBACK_ID, feedbackTicketId)
    }


}
