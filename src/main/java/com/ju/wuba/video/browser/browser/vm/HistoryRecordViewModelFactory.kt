/*
 * Lets ViewModelProvider build HistoryRecordViewModel with its repository, because the default
 * factory cannot supply constructor arguments.
 */
package com.ju.wuba.video.browser.browser.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.history.repo.HistoryRecordRepository

class HistoryRecordViewModelFactory(private val repository: HistoryRecordRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check also passes when a supertype such as ViewModel is requested; any unrelated
        // class falls through to the exception.
        if (modelClass.isAssignableFrom(HistoryRecordViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HistoryRecordViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
