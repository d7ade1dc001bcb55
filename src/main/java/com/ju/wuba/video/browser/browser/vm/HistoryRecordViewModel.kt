/*
 * Holds the state for the browsing-history screen. Repository groups are combined with a search
 * query and per-date expand overrides into uiState, which stays live while observed and for five
 * seconds after the last observer leaves. Inserts and deletes go to the repository in
 * viewModelScope, and getAllRecords relays each repository emission into recordList.
 */
package com.ju.wuba.video.browser.browser.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.Logger2
import app.browser.HistoryGroup
import app.browser.HistoryRecord
import app.history.repo.HistoryRecordRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class HistoryRecordViewModel(private val repository: HistoryRecordRepository) : ViewModel() {

    private val searchQuery = MutableStateFlow("")
    private val groupsState = MutableStateFlow<List<HistoryGroup>>(emptyList())
    /**
     * Expand overrides keyed by group date; a date with no entry keeps the group's own expanded
     * flag.
     */
    private val expandedState = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    // Filters groups by the search query and applies the user's expand/collapse overrides
    val uiState = combine(
        repository.historyGroups,
        searchQuery,
        expandedState
    ) { groups, query, expandedStates ->
        val filteredGroups = if (query.isBlank()) {
            groups
        } else {
            // Keeps the records whose title or URL contains the query, ignoring case, so the query
            // "news" matches the title "World News"; groups left with no records are dropped.
            groups.mapNotNull { group ->
                val filteredRecords = group.records.filter { record ->
                    record.title.contains(query, ignoreCase = true) ||
                            record.recordUrl.contains(query, ignoreCase = true)
                }
                if (filteredRecords.isNotEmpty()) {
                    group.copy(records = filteredRecords.toMutableList())
                } else {
                    null
                }
            }
        }

        filteredGroups.map { group ->
            group.copy(expanded = expandedStates[group.date] ?: group.expanded)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * The flow has no replay or buffer, so emissions made while nothing is collecting recordList
     * are lost.
     */
    private val recordEvents = MutableSharedFlow<List<HistoryGroup>>()
    val recordList = recordEvents.asSharedFlow()


    fun insertGroup(date: String, records: List<HistoryRecord>) {
        viewModelScope.launch {
            repository.insertGroupWithRecords(date, records)
        }
    }


    fun deleteGroup(date: String) {
        viewModelScope.launch {
            repository.deleteGroup(date)
        }
    }


    fun updateSearchQuery(query: String) {
        searchQuery.value = query
    }

    fun toggleGroupExpanded(date: String) {
        // A missing override counts as collapsed, so the first toggle for a date stores true even
        // if that group was already expanded.
        val isExpanded = expandedState.value[date] ?: false
        expandedState.update { current ->
            val currentState = current.toMutableMap()
            currentState[date] = !isExpanded
            currentState
        }
    }



    /**
     * Collects for as long as the repository flow runs, so this call suspends its caller until
     * that flow completes or the caller is cancelled.
     */
    suspend fun getAllRecords() = withContext(Dispatchers.IO) {
        repository.historyGroups.collect {
            Logger2.info("LOG_SEARCH", "viewModel recordList is $it")
            recordEvents.emit(it)
        }
    }

}
