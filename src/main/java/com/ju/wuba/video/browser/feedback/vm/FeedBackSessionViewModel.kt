/*
 * Connects a feedback conversation screen to FeedBackRepository: each public call passes the
 * repository one of three shared flows, and the repository pushes its answer into that flow for
 * the screen to collect. Image messages differ, because they upload the file on the IO dispatcher
 * before sending. The flows keep no replay, so a collector must already be active when a call is
 * made or it misses the answer.
 */
package com.ju.wuba.video.browser.feedback.vm

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.UploadManager
import app.model.Failure
import app.model.Holder
import app.model.MessageInfo
import com.ju.wuba.video.browser.feedback.data.FeedBackDetail
import com.ju.wuba.video.browser.feedback.data.FeedBackHistory
import com.ju.wuba.video.browser.feedback.data.LocalMedia
import com.ju.wuba.video.browser.feedback.data.UserFeedBack
import feedback.repository.FeedBackRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class FeedBackSessionViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built on first use, with this ViewModel passed to the repository.
     */
    private val repository by lazy { FeedBackRepository(this) }
    val sendMessage = MutableSharedFlow<Holder<MessageInfo>>()
    val feedbackDetail = MutableSharedFlow<Holder<FeedBackDetail>>()
    val userFeedbackHistory = MutableSharedFlow<Holder<List<FeedBackHistory>>>()

    /**
     * Uploads one local file and sends its URL as the message content. A failure is logged and
     * emitted to sendMessage as a Failure, as a failed send is.
     */
    fun sendImageMessage(messageId: Long = 0, uri: Uri?, messageInfo: MessageInfo) {
        viewModelScope.launch {
            try {
                var imageUrl: String? = null
                withContext(Dispatchers.IO) {
                    // Only the first URL of the returned list is used; an empty list throws here
                    // and ends in the Failure emit below.
                    imageUrl = UploadManager.getManager()
                        .uploadFeedbackFiles(listOf(LocalMedia(uri, false)))[0]
                }
                // Set before the null check, so a null URL leaves the message with no content, and
                // then nothing is sent or emitted.
                messageInfo.messageContent = imageUrl
                if (imageUrl != null) {
                    repository.sendMessage(messageId, messageInfo, sendMessage)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                sendMessage.emit(Failure(e))
            }
        }
    }

    fun sendMessage(messageId: Long = 0, messageInfo: MessageInfo) {
        repository.sendMessage(messageId, messageInfo, sendMessage)
    }

    /**
     * 请求反馈详情
     */
    fun userFeedbackDetail(applyId: Long = 0) {
        repository.userFeedbackDetail(
            UserFeedBack(applyId = applyId),
            this.feedbackDetail
        )
    }

    /**
     * 请求反馈详情 - 单次
     */
    fun userFeedbackDetailSingle(applyId: Long = 0) {
        repository.userFeedbackDetailSingle(
            UserFeedBack(applyId = applyId),
            this.feedbackDetail
        )
    }

    /**
     * 请求更新用户反馈记录
     */
    fun getUserFeedbackHistory() {
        repository.userFeedbackHistory(this.userFeedbackHistory)
    }

    companion object
}
