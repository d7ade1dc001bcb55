package app.browser

/**
 * Groups records under one date label; expanded starts true and can be toggled.
 */
data class HistoryRecordGroupItem(
    val date: String,
    val records: List<HistoryRecord>,
    var expanded: Boolean = true
)
