/*
 * Builds a PlayListViewModel with the given repository for a ViewModelProvider, and rejects any
 * other requested class.
 */
package com.ju.wuba.video.browser.playlist.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.playlist.repo.PlayListRepository

class PlayListViewModelFactory(
    private val repository: PlayListRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for PlayListViewModel or any supertype of it, such as ViewModel itself.
        if (modelClass.isAssignableFrom(PlayListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PlayListViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
