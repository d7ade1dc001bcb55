/*
 * Backs the feedback form and its history screen. Type lists, reply status and history are fetched
 * by handing a shared flow to FeedBackRepository, which emits the answer into it. Submitting first
 * uploads any chosen files and then posts the form through SubscriptionRepository. This class, not
 * a repository, emits the submit result into userFeedback. Two LiveData fields and a
 * BehaviorSubject hold the screen's selection state.
 */
package com.ju.wuba.video.browser.feedback.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.datastore.UploadManager
import app.model.ApiResult
import app.model.ErrorInfo
import app.model.FailureState
import app.model.Holder
import app.subscription.SubscriptionRepository
import com.ju.wuba.video.browser.feedback.data.FeedBackHistory
import com.ju.wuba.video.browser.feedback.data.FeedBackStatus
import com.ju.wuba.video.browser.feedback.data.FeedBackTypeItem
import com.ju.wuba.video.browser.feedback.data.LocalMedia
import com.ju.wuba.video.browser.feedback.data.UserFeedBack
import feedback.repository.FeedBackRepository
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FeedBackViewModel(application: Application) : AndroidViewModel(application) {
    private val repository by lazy { FeedBackRepository(this) }

    /**
     * 反馈仓库类
     */
    private val payBackRepository by lazy { SubscriptionRepository() }
    val currentPreviewIndex = MutableLiveData(0)
    val typeId = MutableLiveData(0L)
    /**
     * Keeps the last selected type and replays it to each new subscriber; it stays empty until
     * selectType is first called.
     */
    val selectFeedBackType: BehaviorSubject<String> = BehaviorSubject.create()
    val feedbackTypeList = MutableSharedFlow<Holder<List<FeedBackTypeItem>>>()
    val userFeedback = MutableSharedFlow<Holder<Any>>()
    val userFeedbackHistory = MutableSharedFlow<Holder<List<FeedBackHistory>>>()

    /**
     * The history as a plain list for the history screen; any answer other than a result gives an
     * empty list.
     */
    val feedbackHistory: Flow<List<FeedBackHistory>> =
        userFeedbackHistory.map { (it as? ApiResult<List<FeedBackHistory>>)?.data.orEmpty() }
    val checkFeedbackStatus = MutableSharedFlow<Holder<FeedBackStatus>>()

    fun selectType(type: String) {
        selectFeedBackType.onNext(type)
    }

    fun getCheckFeedbackStatus() {
        repository.checkFeedbackReplyStatus(checkFeedbackStatus)
    }

    fun getFeedbackTypeList() {
        repository.getFeedbackTypeList(feedbackTypeList)
    }
    fun getUserFeedbackHistory() {
        repository.userFeedbackHistory(this.userFeedbackHistory)
    }
    /**
     * ===================== 反馈上传 =====================
     */
    fun addUserFeedBack(paths: List<LocalMedia>,feedback: UserFeedBack,onError: () -> Unit) {
        // Runs in viewModelScope, so clearing the ViewModel cancels an unfinished upload or
        // submit.
        viewModelScope.launch {
            try {
                // The form's pictures are uploaded first; their URLs go with the text.
                val pictures = if (paths.isEmpty()) emptyList() else UploadManager.getManager().uploadFeedbackFiles(paths)
                // The login token is read at submit time, and a null description or email is sent
                // as an empty string.
                payBackRepository.submitFeedback(
                    AppConfig.getLoginInfo().token,
                    feedback.feedbackDescription ?: "",
                    feedback.email ?: "",
                    pictures = pictures
                )

                // This success result is built here with code "0" and no data, and it is emitted
                // only when the submit call returns without throwing.
                userFeedback.emit(
                    ApiResult.new(
                        data = null,
                        msg = "反馈提交成功",
                        code = "0"
                    )
                )
            } catch (e: Throwable) {
                // Any failure, in the upload or in the submit, calls onError before the
                // FailureState carrying the exception message is emitted.
                onError.invoke()
                userFeedback.emit(
                    FailureState(
                        ErrorInfo(e.message),
                        e.message,
                        null
                    )
                )
                e.printStackTrace()
            }
        }
    }

    companion object
}
