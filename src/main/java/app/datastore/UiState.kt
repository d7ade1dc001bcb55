/*
 * A closed set of UI states: a refresh flag, lock or hot-video data, a main-page selection, or any
 * message payload.
 */
package app.datastore

import app.settings.MainHotBean

sealed class UiState {

    data class Refresh(val isRefresh: Boolean) : UiState()

    data class Lock(val data: MainHotBean) : UiState()

    data class Message(val data: Any? = null) : UiState()

    data class MainPage(val data: MainPageSelect) : UiState()

    data class HotVideo(val data: MainHotBean) : UiState()


}
