/*
 * Holds main screen state as flows. Shared flows carry video actions and feedback status, and a
 * state flow holds wallpaper mode, starting from isBuyU. The function lists are read from
 * PrivacyConfig.
 */
package com.ju.wuba.video.browser.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.settings.MainHotBean
import com.ju.wuba.video.browser.feedback.data.FeedBackStatus
import com.ju.wuba.video.browser.u.isBuyU
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.datastore.Logger2
import app.model.Holder
import app.privacy.PrivacyConfig
import feedback.repository.FeedBackRepository

class MainViewModel(application: Application) : AndroidViewModel(application) {

    val videoAction = MutableSharedFlow<MainHotBean>()
    val checkFeedbackStatus = MutableSharedFlow<Holder<FeedBackStatus>>()
    val wallpaperModeState = MutableStateFlow(isBuyU())

    val localFuncList = PrivacyConfig.localPrivacyFuncList

    val mainTopList = PrivacyConfig.privacyMainTopList

    /**
     * The repository is created on the first status check and reused after that.
     */
    private val feedbackChecker: Lazy<FeedBackRepository> = lazy { FeedBackRepository(this) }

    fun getCheckFeedbackStatus() {
        // The checkFeedbackStatus flow is handed to the repository for it to use.
        feedbackChecker.value.checkFeedbackReplyStatus(checkFeedbackStatus)
    }

    fun refreshWallpaperMode() {
        Logger2.debug("LOG_BUY", "refreshFaceMode() called:" + isBuyU() + " current:" + wallpaperModeState.value)
        // Only a change to true is written. If isBuyU becomes false, the state keeps its old
        // value.
        if (wallpaperModeState.value != isBuyU()) {
            if (isBuyU()) {
                wallpaperModeState.value = true
            }
        }
    }

}
