/*
 * Hosts a feedback chat screen: it shows the message list, sends text and image messages through
 * FeedBackSessionViewModel, and can request a refund from inside the chat. Setup in init reads the
 * intent extras written by newIntent. It then either asks for feedback history (submit mode) or
 * starts polling the detail for one feedbackId. Outgoing messages are built in
 * createAndSendMessage and appended through addMessages. The list state lives in mChatList, which
 * the observers and helpers launched in init share with this class.
 */
package com.ju.wuba.video.browser.feedback.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.Gravity

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import com.ju.wuba.video.browser.databinding.ActivityFeedbackSessionBinding
import com.ju.wuba.video.browser.feedback.adapter.FeedBackChatAdapter
import com.ju.wuba.video.browser.feedback.helper.KeyboardStatusWatcher
import com.ju.wuba.video.browser.feedback.vm.FeedBackSessionViewModel
import com.ju.wuba.video.browser.refund.RefundFailedDialog
import com.ju.wuba.video.browser.refund.RefundSuccessDialog
import com.ju.wuba.video.browser.u.screenHeight
import com.ju.wuba.video.browser.u.visible
import com.ju.wuba.video.browser.ui.base.BaseBindActivity

import billing.BillingWrapper
import app.datastore.confirmTradeNo
import app.datastore.getDataStore
import app.datastore.toast
import app.config.AppConfig
import app.date.DateUtils
import app.error.EncryptionException
import app.model.ApiResult
import app.model.FailureState
import app.model.MessageInfo
import model.MessageStatus
import app.feedback.session.LoadingDialog2
import app.feedback.session.ObserveDetailCoroutine
import app.feedback.session.ObserveFeedbackHistory
import app.feedback.session.ObserveMessagesCoroutine
import app.feedback.session.PollFeedbackDetail
import app.feedback.session.RefreshUserInfo
import app.feedback.session.ScrollChatToBottom
import app.feedback.session.SessionKeyListener
import app.feedback.session.SessionToolbarClickListener

import java.util.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 反馈会话界面
 *
 * 功能：
 * - 显示反馈聊天记录
 * - 支持发送文本和图片消息
 * - 实时更新反馈状态
 * - 支持软键盘和键盘占位处理
 */
class FeedbackSessionActivity : BaseBindActivity<ActivityFeedbackSessionBinding>() {

    /**
     * Stays 0 until init reads it from the intent in non-submit mode.
     */
    internal var feedbackId: Long = 0
    internal val viewModel: FeedBackSessionViewModel by ViewModelLazy(
        FeedBackSessionViewModel::class,
        SessionViewModelStoreProvider(this),
        SessionViewModelFactoryProvider(this),
        SessionCreationExtrasProvider(null, this)
    )
    /**
     * Comes from the "submit" extra and decides in init whether history is requested or detail
     * polling starts.
     */
    private var submitMode: Boolean = false
    /**
     * Comes from the "feedbackStatus" extra; the value 2 makes the chat read-only.
     */
    private var feedbackStatus = 0

    /**
     * Holds the current polling coroutine so that starting a new one cancels the old one first.
     */
    private var pollingJob: Job? = null

    /**
     * This is the working list; the adapter only ever receives copies of it.
     */
    internal val mChatList = ArrayList<MessageInfo>()
    internal val mChatAdapter: FeedBackChatAdapter by lazy {
        FeedBackChatAdapter(
            Glide.with(this),
            this,
            AutoRefundAction(this)
        )
    }

    internal val mLoadingDialog by lazy {
        LoadingDialog2(this)
    }

    /**
     * Shows the loading dialog, reads the stored trade number, and sends it to
     * BillingWrapper.refundApply. Every emitted result dismisses the dialog before showing an
     * outcome.
     */
    fun autoRefund() {
        mLoadingDialog.show()
        lifecycleScope.launch {
            // Takes only the first stored value; a missing context, data store or key, or a blank
            // value, all fall back to "".
            val tradeNo = PrivacyPlayerApplication.context?.getDataStore()?.data?.let {
                it.map { pre ->
                    pre[confirmTradeNo]?.let {
                        if (it.isNotBlank()) it
                        else null
                    }
                }
            }?.firstOrNull() ?: ""
            BillingWrapper.refundApply(tradeNo)
                .collect {
                    // ApiResult means success. A FailureState caused by EncryptionException shows
                    // a toast instead of the failure dialog. Any other emission counts as a
                    // failure.
                    when (it) {
                        is ApiResult -> {
                            mLoadingDialog.dismiss()
                            showRefundSuc()
                        }

                        is FailureState -> {
                            mLoadingDialog.dismiss()
                            if (it.exception is EncryptionException) {
                                toast("已经退过款了")
                            } else {
                                showRefundFailed()
                            }
                        }

                        else -> {
                            mLoadingDialog.dismiss()
                            showRefundFailed()
                        }
                    }
                }
        }
    }

    internal fun showRefundSuc() {
        // The flag is set before the dialog is shown, then user info is refreshed in a separate
        // coroutine.
        AppConfig.refundSuc = true
        RefundSuccessDialog.newInstance()
            .show(supportFragmentManager, "refundSuc")
        lifecycleScope.launch { RefreshUserInfo() }
    }

    internal fun showRefundFailed() {
        RefundFailedDialog.newInstance()
            .show(supportFragmentManager, "refundFailed")
    }

    companion object {
        /**
         * 创建Intent
         */
        fun newIntent(
            context: Context,
            feedbackId: Long,
            submit: Boolean = false,
            feedbackStatus: Int = 0
        ): Intent {
            // The keys "feedbackId", "submit" and "feedbackStatus" must match the ones read in
            // init.
            return Intent(context, FeedbackSessionActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putLong("feedbackId", feedbackId)
                    putBoolean("submit", submit)
                    putInt("feedbackStatus", feedbackStatus)
                })
            }
        }
    }

    internal lateinit var imagePickerLauncher: ActivityResultLauncher<String>

    private fun createAndSendMessage(
        content: String?,
        timestamp: String,
        skipSend: Boolean,
        imagePath: String?,
        messageType: Int,
    ): MessageInfo {
        // The timestamp must be a decimal millisecond string; Date(timestamp.toLong()) throws on
        // anything else.
        val messageInfo = MessageInfo(
            createTime = DateUtils.getTimeStringAutoShort2(Date(timestamp.toLong())),
            dispatchType = 0,
            messageType = messageType,
            messageContent = content,
        ).apply {
            // Only image messages (type 1) keep imagePath; for text it is left unset.
            if (messageType == 1) {
                this.imagePath = imagePath
            }
            // Status starts as SENDING, and the same object is passed to the view model before it
            // is returned.
            messageStatus = MessageStatus.SENDING
            // skipSend 时只在本地展示，不提交到服务器
            if (!skipSend) {
                // Type 0 goes to sendMessage; every other type goes to sendImageMessage, with a
                // null Uri if imagePath is null.
                if (messageType == 0) {
                    viewModel.sendMessage(feedbackId, this)
                } else {
                    viewModel.sendImageMessage(
                        feedbackId,
                        this.imagePath?.let { Uri.parse(it) },
                        this
                    )
                }
            } else {
                // Local-only messages are marked SUCCESS at once because nothing will confirm
                // them.
                messageStatus = MessageStatus.SUCCESS
            }
        }
        return messageInfo
    }

    internal fun addMessages(vararg messages: MessageInfo) {
        mChatList.addAll(messages)
        // Passes a fresh copy so that later changes to mChatList do not touch the list already
        // handed to the adapter.
        mChatAdapter.submitList(ArrayList(mChatList))
        scrollToEndPosition()
    }

    internal fun scrollToEndPosition() {
        binding(ScrollChatToBottom(this))
    }

    /**
     * Adds a local "form submitted" message with dispatchType 0 and a reply with role 1. Neither
     * message is sent to the server.
     */
    internal fun localMessage() {
        addMessages(
            sendMessage(
                content = "我已提交了表单",
                messageType = 0,
                timestamp = System.currentTimeMillis().toString(),
                skipSend = true
            ),
            receiveMessage(
                "您的反馈已送达，请耐心等待一下哈",
                0,
                System.currentTimeMillis().toString(),
                null,
                1
            )
        )
    }

    internal fun updateMessage(messageInfo: MessageInfo?) {
        // Null input is tolerated; the status, scroll and messageUid changes all go through safe
        // calls.
        messageInfo?.messageStatus = MessageStatus.SUCCESS
        binding?.rvChatList?.scrollToPosition(mChatList.size - 1)
        mChatAdapter.messageUid = messageInfo?.uuid
    }

    internal fun timeLoopFeedBackCall(feedbackId: Long) {
        pollingJob?.cancel()
        // launchWhenResumed suspends the polling block while the activity is below RESUMED and
        // continues it when the activity resumes.
        pollingJob = lifecycleScope.launchWhenResumed {
            PollFeedbackDetail(
                this@FeedbackSessionActivity,
                feedbackId
            )
        }
    }

    override fun ActivityFeedbackSessionBinding.init() {
        // The three observers run concurrently in lifecycleScope and share mChatList through this
        // activity.
        lifecycleScope.launch { ObserveMessagesCoroutine(this@FeedbackSessionActivity).run() }
        lifecycleScope.launch { ObserveDetailCoroutine(this@FeedbackSessionActivity).run() }
        lifecycleScope.launch { this@FeedbackSessionActivity.ObserveFeedbackHistory() }

        binding?.flLoading?.visible()
        binding?.rvChatList?.apply {
            layoutManager = LinearLayoutManager(this@FeedbackSessionActivity)
            adapter = mChatAdapter
        }

        // Only heights below half the screen are applied. With a screen height of 2000, kh 800
        // sets an 800px bottom padding and scrolls to the last message, while kh 1200 changes
        // nothing.
        KeyboardStatusWatcher(this@FeedbackSessionActivity, this@FeedbackSessionActivity) { _, kh ->
            if (kh < screenHeight / 2) {
                binding?.keyboardPlaceholder?.apply {
                    setPadding(paddingLeft, paddingTop, paddingRight, kh)
                }
                binding?.rvChatList?.apply {
                    scrollToPosition(mChatList.size - 1)
                }
            }
        }

        submitMode = intent.getBooleanExtra("submit", false)
        feedbackStatus = intent.getIntExtra("feedbackStatus", 0)

        // In submit mode feedbackId is not read here, so it stays at its current value.
        if (submitMode) {
            viewModel.getUserFeedbackHistory()
        } else {
            feedbackId = intent.getLongExtra("feedbackId", 0L)
            // Repeats what timeLoopFeedBackCall does, so only one polling job exists.
            pollingJob?.cancel()
            pollingJob = lifecycleScope.launchWhenResumed {
                PollFeedbackDetail(
                    this@FeedbackSessionActivity,
                    feedbackId
                )
            }
        }

        mChatAdapter.submitList(ArrayList(mChatList))
        // The launcher is created here and stored in the lateinit field, so it must not be used
        // before init runs.
        imagePickerLauncher = registerForActivityResult(
            object : ActivityResultContract<String, Uri>() {
                override fun createIntent(context: Context, mimeType: String): Intent {
                    return Intent(Intent.ACTION_PICK).apply {
                        type = mimeType
                    }
                }

                // The message is added inside parseResult itself; the result callback below is
                // empty. resultCode is not checked, so a returned intent with data is sent
                // regardless of it.
                override fun parseResult(resultCode: Int, intent: Intent?): Uri {
                    val uri = intent?.data
                    if (intent != null && uri != null) {
                        // 选中的图片直接作为图片消息发送
                        addMessages(
                            sendMessage(
                                messageType = 1,
                                timestamp = System.currentTimeMillis().toString(),
                                imagePath = intent.data.toString()
                            )
                        )
                        return uri
                    }
                    // Uri.EMPTY marks a cancelled pick or a pick with no data.
                    return Uri.EMPTY
                }

            }
        ) {

        }

        // The same listener class is used for back with 0 and for add with 1.
        binding?.ivBack?.setOnClickListener(SessionToolbarClickListener(this@FeedbackSessionActivity, 0))
        binding?.edDescription?.apply {
            // Together these settings let the input wrap and grow to at most three lines, with
            // text aligned to the top.
            inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
            gravity = Gravity.TOP
            isSingleLine = false
            maxLines = 3
            setHorizontallyScrolling(false)
        }
        binding?.edDescription?.setOnKeyListener(SessionKeyListener(this@FeedbackSessionActivity))

        binding?.ivAdd?.setOnClickListener(SessionToolbarClickListener(this@FeedbackSessionActivity, 1))

        // This runs after the add listener has been set so that it can clear it. Status 2 disables
        // typing and image picking.
        if (feedbackStatus == 2) {
            binding?.edDescription?.isEnabled = false
            binding?.ivAdd?.setOnClickListener(null)
            binding?.ivAdd?.isClickable = false
        }
    }

    /**
     * Named defaults make skipSend false, so callers send unless they ask for a local-only
     * message.
     */
    internal fun sendMessage(
        content: String? = null,
        messageType: Int,
        timestamp: String,
        imagePath: String? = null,
        skipSend: Boolean = false
    ): MessageInfo {
        return createAndSendMessage(
            content,
            timestamp,
            skipSend,
            imagePath,
            messageType
        )
    }

    /**
     * Builds a message with dispatchType set to role and never sends it. No messageStatus is
     * assigned here.
     */
    internal fun receiveMessage(
        content: String,
        messageType: Int,
        timestamp: String,
        imagePath: String?,
        role: Int
    ): MessageInfo {
        val messageInfo = MessageInfo(
            createTime = DateUtils.getTimeStringAutoShort2(Date(timestamp.toLong())),
            dispatchType = role,
            messageType = messageType,
            messageContent = content
        )
        if (messageType == 1) {
            messageInfo.imagePath = imagePath
        }

        return messageInfo
    }

}
