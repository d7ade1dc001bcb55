/*
 * Builds debug log text for feed views. snapshotOf reads a view's state into a
 * FeedDebugViewSnapshot, snapshot and renderViewSummary format that state, and isContainerReady
 * judges from it whether a container can host content. Trace ids combine a feed position with a
 * counter shared across the process.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import java.util.concurrent.atomic.AtomicInteger

object ViewDebugger {
    private val traceCounter = AtomicInteger(1)

    /**
     * The counter starts at 1 and is atomic, so ids taken on different threads differ; for
     * example, the first call with position 3 gives feed-3-1.
     */
    fun newTraceId(position: Int): String {
        return "feed-$position-${traceCounter.getAndIncrement()}"
    }

    fun snapshot(label: String, view: View?): String {
        return snapshotOf(label, view).toLogString()
    }

    fun renderViewSummary(label: String, view: View?): String {
        if (view == null) {
            return "$label{null}"
        }
        // Only this summary adds the parent class and layout params; snapshot alone leaves them
        // out.
        val parent = view.parent?.javaClass?.simpleName ?: "null"
        return "${snapshot(label, view)} parent=$parent layoutParams=${layoutParamsSummary(view.layoutParams)}"
    }

    fun snapshotOf(label: String, view: View?): FeedDebugViewSnapshot {
        // A null view gets -1 for its sizes and child count and GONE for its visibility, so it can
        // never pass isContainerReady.
        if (view == null) {
            return FeedDebugViewSnapshot(
                label = label,
                className = "null",
                viewIdName = null,
                visibility = View.GONE,
                attached = false,
                windowVisibility = View.GONE,
                width = -1,
                height = -1,
                measuredWidth = -1,
                measuredHeight = -1,
                childCount = -1
            )
        }
        return FeedDebugViewSnapshot(
            label = label,
            className = view.javaClass.simpleName,
            viewIdName = runCatching {
                // getResourceEntryName throws for ids with no resource entry; runCatching turns
                // that case into a null id.
                if (view.id == View.NO_ID) null else view.resources.getResourceEntryName(view.id)
            }.getOrNull(),
            visibility = view.visibility,
            attached = view.isAttachedToWindow,
            windowVisibility = view.windowVisibility,
            width = view.width,
            height = view.height,
            measuredWidth = view.measuredWidth,
            measuredHeight = view.measuredHeight,
            childCount = (view as? ViewGroup)?.childCount ?: 0
        )
    }

    /**
     * The fallback label is used only for a CardView primary paired with a FrameLayout fallback.
     */
    fun preferredContainerLabel(primary: FeedDebugViewSnapshot, fallback: FeedDebugViewSnapshot): String {
        return if (primary.className == "CardView" && fallback.className == "FrameLayout") {
            fallback.label
        } else {
            primary.label
        }
    }

    fun isContainerReady(view: View?): Boolean {
        return isContainerReady(snapshotOf("container", view))
    }

    /**
     * Both the view and its window must be VISIBLE, the view attached and its measured width above
     * zero. Height is not checked, so a container of zero height still counts as ready.
     */
    fun isContainerReady(snapshot: FeedDebugViewSnapshot): Boolean {
        return snapshot.visibility == View.VISIBLE &&
            snapshot.attached &&
            snapshot.windowVisibility == View.VISIBLE &&
            snapshot.measuredWidth > 0
    }

    fun visibilityName(value: Int): String {
        return when (value) {
            View.VISIBLE -> "VISIBLE"
            View.INVISIBLE -> "INVISIBLE"
            View.GONE -> "GONE"
            else -> value.toString()
        }
    }

    fun lifecycleState(lifecycle: Lifecycle?): String {
        // A null lifecycle gives unknown; otherwise this is the state name, such as RESUMED.
        return lifecycle?.currentState?.name ?: "unknown"
    }

    fun layoutParamsSummary(params: ViewGroup.LayoutParams?): String {
        if (params == null) {
            return "null"
        }
        // For example, MATCH_PARENT width with WRAP_CONTENT height prints as -1x-2, the raw
        // constant values.
        return "${params.javaClass.simpleName}(${params.width}x${params.height})"
    }
}
