/*
 * Tracks which ad positions have been recorded and answers interceptor checks against that list.
 * Both record and interceptor translate positions the same way, and reset empties the list.
 */
package app.feed.ad

import app.feed.visibility.AdInterceptor
import com.ju.wuba.video.browser.a.feed.FeedAdAdapter

/**
 * 信息流广告位的过滤
 */
class FeedAdPositionFilter(val adapter: FeedAdAdapter) : AdInterceptor {
    private val recordedPositions = arrayListOf<Int>()
    override fun interceptor(position: Int): Boolean {
        var pos = position
        // Position 0 stays 0, while position 3 becomes adapter.getOriginalPosition(2).
        if (pos > 0) {
            pos = adapter.getOriginalPosition(pos - 1)
        }
        return recordedPositions.contains(pos)
    }

    fun record(position: Int) {
        var pos = position
        if (pos > 0) {
            pos = adapter.getOriginalPosition(pos - 1)
        }
        recordedPositions.add(pos)
    }

    fun reset() {
        recordedPositions.clear()
    }

    companion object
}
