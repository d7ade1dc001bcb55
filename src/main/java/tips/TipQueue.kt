/*
 * Tips are kept per slot index in a concurrent map of concurrent queues. push creates a slot's
 * queue on first use and appends in arrival order.
 */
package tips

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Notices waiting to be shown over the full-screen ad of a slot (e.g. "watch to the end for the
 * reward"), queued per slot before the ad shows.
 */
object TipQueue {
    /** A notice and how long it stays on screen. */
    data class Tip(val text: String, val durationMillis: Long)

    private val queues = ConcurrentHashMap<Int, ConcurrentLinkedQueue<Tip>>()

    fun push(index: Int, tip: Tip) {
        /**
         * For a ConcurrentMap, getOrPut stores through putIfAbsent, so two threads racing on a new
         * index still add to the same queue.
         */
        queues.getOrPut(index) { ConcurrentLinkedQueue() }.add(tip)
    }
}
