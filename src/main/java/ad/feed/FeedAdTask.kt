/*
 * A Runnable that applies one ad update to an adapter position, chosen by action: refresh the
 * carousel ad, redraw the item, remove and re-place the ad, or place it.
 */
package ad.feed

import com.ju.wuba.video.browser.a.feed.FeedAdAdapter

// action：0 刷新轮播广告，1 刷新条目，2 移除后重新放置广告，其他 放置广告
class FeedAdTask(private val adapter: FeedAdAdapter, private val position:Int,
                            private val action:Int) : Runnable{

    override fun run() {
        when(action){
            1 -> {
                adapter.notifyItemChanged(position)
            }
            2 -> {
                adapter.run {
                    // A positive removal result defers placement by 100 ms through a new task with
                    // action 3, which falls to the else branch. Any other result places the ad at
                    // once.
                    val removeType=adPlacer.removeAdsInAdjustedRange(position, position + 1)
                    if (removeType > 0) {
                        val task = FeedAdTask(this, position, 3)
                        recyclerView.postDelayed(task, 100)
                    }else{
                        adPlacer.placeAdsInRange(position, position + 1)
                    }
                }
            }
            0 -> {
                adapter.refreshCarouselAd(position)
            }
            else -> {
                adapter.adPlacer.placeAdsInRange(position, position + 1)
            }
        }

    }
}
