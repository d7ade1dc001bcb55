/*
 * Groups history records under one date label, with a toggleable expanded flag.
 */
package app.browser

data class HistoryGroup(
    val date: String,
    val records: MutableList<HistoryRecord>,
    var expanded: Boolean = true,
    val isToday: Boolean = false,
)
