/*
 * Builds PlayListDetailViewModel with the given repository for ViewModelProvider. Any other
 * requested class throws IllegalArgumentException.
 */
package com.ju.wuba.video.browser.playlist.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.playlist.repo.PlayListRepository

class PlayListDetailViewModelFactory(private val repository: PlayListRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches ViewModel or any other supertype of the detail model,
        // which then receives a detail model.
        return if (modelClass.isAssignableFrom(PlayListDetailViewModel::class.java)) {
            PlayListDetailViewModel(repository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
