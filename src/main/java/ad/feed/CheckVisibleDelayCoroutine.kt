/*
 * Each time the owner is RESUMED, it waits 250 ms and sends the adapter's first and last visible
 * positions to visibilityChange. It then ends by cancelling the calling coroutine instead of
 * returning.
 */
package ad.feed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ju.wuba.video.browser.a.feed.FeedAdAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay

 suspend fun checkVisibleDelay(lifeCycleOwner:LifecycleOwner, startTimes:Int, feedAdAdapter: FeedAdAdapter) {
    // cancel 作用于调用方协程，而不是单次 repeatOnLifecycle 的执行块
    val callerScope = CoroutineScope(currentCoroutineContext())
    var times=0
    lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED){
        try {
            delay(250)
            feedAdAdapter.visibilityChange(feedAdAdapter.visibleRange.getFirstVisible(),feedAdAdapter.visibleRange.getLastVisible())
            callerScope.cancel()
        }finally {
            // A startTimes of -1 means no limit. Otherwise every run that ends counts, even one
            // cut off during the delay by leaving RESUMED, and reaching startTimes cancels the
            // caller.
            if (startTimes !=-1){
                times+=1
                if (times>=startTimes){
                    callerScope.cancel()
                }
            }
        }

    }
}
