/*
 * Captures a view's visibility, attachment and size at one moment, so the whole state can be
 * logged as one line.
 */
package app.ads

data class FeedDebugViewSnapshot(
    val label: String,
    val className: String,
    val viewIdName: String?,
    val visibility: Int,
    val attached: Boolean,
    val windowVisibility: Int,
    val width: Int,
    val height: Int,
    val measuredWidth: Int,
    val measuredHeight: Int,
    val childCount: Int
) {
    /**
     * Visibility fields go through ViewDebugger.visibilityName, so unknown codes print as raw
     * numbers; a null id prints as no-id.
     */
    fun toLogString(): String {
        return "$label{" +
            "class=$className " +
            "id=${viewIdName ?: "no-id"} " +
            "visibility=${ViewDebugger.visibilityName(visibility)} " +
            "attached=$attached " +
            "windowVisibility=${ViewDebugger.visibilityName(windowVisibility)} " +
            "width=$width height=$height " +
            "measuredWidth=$measuredWidth measuredHeight=$measuredHeight " +
            "childCount=$childCount" +
            "}"
    }
}
