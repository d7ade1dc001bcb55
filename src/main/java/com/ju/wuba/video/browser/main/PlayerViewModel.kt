/*
 * Keeps the player's tab list and selected index in LiveData and mirrors each write into
 * SavedStateHandle, so both survive process recreation and are restored at construction.
 */
package com.ju.wuba.video.browser.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.ju.wuba.video.browser.bean.TabItem

class PlayerViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * The setters below use setValue, so they must run on the main thread.
     */
    private val mutableTabs = MutableLiveData<List<TabItem>>()
    val tabs: LiveData<List<TabItem>> = mutableTabs

    private val mutableSelectedIndex = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int> = mutableSelectedIndex

    // 从 SavedStateHandle 恢复标签列表和选中位置
    init {
        savedStateHandle.get<List<TabItem>>(KEY_TABS)?.let { restored ->
            mutableTabs.value = restored
        }
        savedStateHandle.get<Int>(KEY_SELECTED_INDEX)?.let { restored ->
            mutableSelectedIndex.value = restored
        }
    }

    /**
     * Only fills an absent or empty list: if three restored tabs exist, the call is ignored and
     * nothing is saved.
     */
    fun initTabs(tabs: List<TabItem>) {
        if (mutableTabs.value.isNullOrEmpty()) {
            mutableTabs.value = tabs
            savedStateHandle[KEY_TABS] = tabs
        }
    }

    fun refreshTabs(tabs: List<TabItem>) {
        // Unlike initTabs, the new list replaces the one held.
        mutableTabs.value = tabs
        savedStateHandle[KEY_TABS] = tabs
    }

    /**
     * The index is stored as given, with no check against the tab list.
     */
    fun selectTab(index: Int) {
        mutableSelectedIndex.value = index
        savedStateHandle[KEY_SELECTED_INDEX] = index
    }

    companion object {
        private const val KEY_TABS = "key_tabs"
        private const val KEY_SELECTED_INDEX = "key_selected_index"
    }
}
