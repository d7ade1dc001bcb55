/*
 * Interleaves ads into the rows of a host RecyclerView adapter: item count, view types, ids and
 * binding all pass through the placer, which maps between adjusted positions (ads included) and
 * the host's original positions, and non-ad calls are forwarded to the host with the original
 * position. The placer reports inserted, removed and updated ad slots through a load listener that
 * this class turns into notify calls, while a data observer on the host turns host changes into
 * adjusted-position notifications. Scroll callbacks update the shared visibleRange and schedule
 * checkVisibleAds, which records when each ad slot is first seen and creates a carousel controller
 * for it. Pool and ON_RESUME events go to onNewAdLoaded, which either swaps the ad in a shown slot
 * whose interval has passed or places ads in the visible range.
 */
package com.ju.wuba.video.browser.a.feed

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ju.wuba.video.browser.a.feed.impl.DefaultRender
import app.config.AppConfig
import app.feed.visibility.AdLog
import app.feed.visibility.AdLoadListener as AdLoadedListener
import app.feed.visibility.AdInterceptor as AdPlaceInterceptor
import app.feed.visibility.RowSpanConfig as AdPositioningList
import ad.feed.AdCarouselController as CarouselAdController
import app.feed.visibility.RecyclableAdObject as FeedAdData
import app.feed.visibility.AdPlacement as FeedAdListener
import app.feed.visibility.FeedAdObject
import app.feed.visibility.FeedAdAdapter as FeedAdPlacer
import app.feed.visibility.PositioningBuilder as InterstitialAdListener
import app.feed.visibility.VisibilityChecker as VisibilityTracker
import ad.feed.FeedAdTask as adRunnable
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wraps originalAdapter; when adPositioning is non-null it decides ad placement and
 * adPositioningList is ignored. The recyclerView argument is used for scrolling and posting work,
 * while visibility checks use the instance passed to onAttachedToRecyclerView.
 */
class FeedAdAdapter(
    val lifecycleOwner: LifecycleOwner,
    originalAdapter: RecyclerView.Adapter<*>,
    val feedAdPools: FeedAdPools = FeedAdPools.getInstance(),
    adPositioning: InterstitialAdListener?,
    adPositioningList: AdPositioningList?,
    val recyclerView: RecyclerView,
    // 列表信息流场景标识，用于区分不同场景的广告池
    private val adScene: String = "列表信息流",
    private val carouselEnabled: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdPlaceInterceptor,
    FeedAdPools.LoadedListener {

    /**
     * Generic erasure means this cast is not checked at runtime; the holders later handed to the
     * host for non-ad positions are ones its own createViewHolder made in onCreateViewHolder.
     */
    @Suppress("UNCHECKED_CAST")
    private val originalAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> =
        originalAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    /**
     * Listener given to the placer built in init; setStreamAdPlacerByPositioning installs a
     * simpler one without the scroll-to-top and the visibility recheck.
     */
    private val loadedListener =
        object : AdLoadedListener {

            override fun onAdLoaded(adjustedPosition: Int) {
                AdLog.i("FeedAdAdapter#insert:" + adjustedPosition)

                // Position 0 inserted while the list is idle and the first visible row is 0 or 1:
                // scroll to the top so the new head ad comes into view; while dragging or settling
                // the list is left where it is.
                notifyItemInserted(adjustedPosition)
                //插入在头部
                if ((adjustedPosition == 0) && (recyclerView?.scrollState
                        ?: 0) == RecyclerView.SCROLL_STATE_IDLE && visibleRange.firstVisible <= 1
                ) {
                    recyclerView?.smoothScrollToPosition(0)
                }
                // The recheck waits 500 ms; rows not yet laid out have no holder and
                // checkVisibleAds skips them.
                checkVisibleDelay()
            }


            override fun onAdRemoved(adjustedPosition: Int) {
                AdLog.i("FeedAdAdapter#remove:" + adjustedPosition)

                notifyItemRemoved(adjustedPosition)
            }


            override fun onAdUpdate(adjustedPosition: Int) {
                AdLog.i("FeedAdAdapter#update:" + adjustedPosition)

                notifyItemChanged(adjustedPosition)
                checkVisibleDelay()
            }
        }

    private fun checkVisibleDelay() {
        // The previous job is not cancelled here, unlike the scroll path in init, so an earlier
        // pending check still runs; jobs in lifecycleScope end when the owner is destroyed.
        visibilityJob = lifecycleOwner.lifecycleScope.launch {
            delay(500)
            checkVisibleAds()
        }
    }

    /**
     * Reached from the 25 ms scroll debounce in init; checkVisibleAds rescans every adjusted
     * position rather than only the given range.
     */
    internal fun visibilityChange(firstVisible: Int, lastVisible: Int) {
        checkVisibleAds()
    }

    /**
     * Assigned in init and replaced by setStreamAdPlacerByPositioning; every position mapping in
     * this class goes through it.
     */
    internal var adPlacer: FeedAdPlacer
    /**
     * Created in init and added to the list only between onAttachedToRecyclerView and
     * onDetachedFromRecyclerView; also called directly with dy=1 to force a placement pass.
     */
    private val scrollListener: FeedScrollListener
    private val dataObserver: RecyclerView.AdapterDataObserver
    /**
     * Outside interceptor that interceptor() delegates to; while null every position reads as not
     * intercepted.
     */
    private var placeInterceptor: AdPlaceInterceptor? = null

    /**
     * Non-null only between attach and detach; checkVisibleAds does nothing while it is null.
     */
    private var attachedRecyclerView: RecyclerView? = null

    /**
     * ON_RESUME reruns onNewAdLoaded, picking up pool events that were ignored while the owner was
     * below RESUMED.
     */
    private var lifecycleEventObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                onNewAdLoaded()
            }

            else -> {}
        }
    }


    // 可见性检测任务
    private var visibilityJob: Job? = null
    private val visibilityTracker = VisibilityTracker()
    /**
     * Mutable range written by the scroll listener and read by onNewAdLoaded, refreshCarouselAd
     * and the data observer; first and last both 0 is treated as "no range yet" and triggers a
     * forced scroll pass instead of placeAdsInRange.
     */
    internal val visibleRange = FeedScrollListener.VisibleState(0, 0)
    /**
     * One controller per adjusted position, created the first time that slot is seen visible;
     * reset and cleared by clearAds, destroyed by destroy.
     */
    private val carouselStates = mutableMapOf<Int, CarouselAdController>()
    /**
     * Adjusted positions seen visible at least once; entries are not shifted by later host inserts
     * or removals.
     */
    private val shownPositions = mutableSetOf<Int>()

    // 最近首次展示的广告位置和需要轮播刷新的位置
    private var lastShownPosition = -1
    /**
     * Slot chosen for a swap by the latest onNewAdLoaded; set back to -1 at the start of each
     * call.
     */
    private var carouselPosition = -1

    // 记录每个位置的首次展示时间和最后刷新时间
    private val firstShowTimes = mutableMapOf<Int, Long>()
    /**
     * Time of the latest successful swap per slot; onNewAdLoaded prefers it over firstShowTimes as
     * the start of the interval.
     */
    private val refreshTimes = mutableMapOf<Int, Long>()


    // 添加View到位置的映射，用于可见性检测
    private val viewPositions = WeakHashMap<View, Int>()

    // 记录由广告放置器创建的ViewHolder
    private val adHolders = WeakHashMap<RecyclerView.ViewHolder, Boolean>()


    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * 替换广告对象的 f 字段
         * @param sourceAd 原广告对象
         * @param targetAd 目标广告对象
         * @return 是否替换成功
         */
        fun replaceAdObject(sourceAd: FeedAdData, targetAd: FeedAdData): Boolean {
            // Writes targetAd.feedAdObject into sourceAd's declared field f, then sets field b to
            // false and field c to -1 and raises needRefresh. Any exception, such as a missing
            // field, is logged and gives false, but fields written before the failure keep their
            // new values; e.g. if b is missing, f has already been replaced.
            return try {
                // 获取 f 字段
                val fField = FeedAdData::class.java.getDeclaredField("f")
                fField.isAccessible = true

                val newFAdObject = fField.get(sourceAd)
                // 类型检查
                if (newFAdObject is FeedAdObject) {}

                val newF = targetAd.feedAdObject
                // 使用反射替换字段值
                fField.set(sourceAd, newF)

                // 修改isShowRecorded字段为false
                val isShowRecordedField = FeedAdData::class.java.getDeclaredField("b")
                isShowRecordedField.isAccessible = true
                isShowRecordedField.setBoolean(sourceAd, false)

                // 修改showTime字段为-1
                val showTimeField = FeedAdData::class.java.getDeclaredField("c")
                showTimeField.isAccessible = true
                showTimeField.setLong(sourceAd, -1L)
                // 标记需要刷新
                sourceAd.needRefresh = true
                AdLog.i("FeedAdAdapter", "FeedAdAdapter 直接替换广告对象成功")
                true
            } catch (e: Exception) {
                AdLog.e("FeedAdAdapter 直接替换广告对象失败: ${e.message}")
                e.printStackTrace()
                false
            }
        }
    }


    /**
     * 轮播刷新广告
     */
    fun refreshCarouselAd(position: Int) {
        // Swaps the ad at an adjusted position for a new one from the pool. On a successful swap
        // it posts an adRunnable with code 1 and advances the slot's controller; if the swap
        // fails, the new ad goes back to the pool and code 2 is posted; with no ad at the position
        // or an empty pool it falls back to placing ads in the visible range. Every exception is
        // logged and swallowed.
        try {
            // 3. 获取广告数据
            val adData = adPlacer.getAdData(position)
            if (adData != null) {
                AdLog.i(
                    "FeedAdAdapter",
                    "FeedAdAdapter 轮播刷新广告: position=$position, scene=$adScene"
                )

                // A null result means the pool has nothing to offer now, which leads to the plain
                // placement branch below.
                val newAd = feedAdPools.tempPoll()
                if (newAd != null) {
                    // 6. 直接替换广告数据
                    val success = replaceAdObject(adData, newAd)
                    if (success) {
                        // 替换成功，通知刷新
                        val state = carouselStates[position]
                        AdLog.i(
                            "FeedAdAdapter",
                            "FeedAdAdapter 轮播刷新广告: 直接替换成功，通知刷新, index=${state?.currentCarouselIndex}/${state?.carouselCount}"
                        )
                        // Posted so the adRunnable runs on a later main-loop turn rather than
                        // inside this call.
                        recyclerView?.post(
                            adRunnable(
                                this,
                                position,
                                1
                            )
                        )
                        // 更新轮播状态和时间
                        if (state != null) {
                            state.onAdRefreshed(position)
                            // Stamped only when a controller exists for the slot; onNewAdLoaded
                            // measures the next interval from this time.
                            refreshTimes[position] = System.currentTimeMillis()
                            AdLog.i(
                                "FeedAdAdapter",
                                "FeedAdAdapter 轮播刷新广告: 位置 $position 刷新时间已更新"
                            )
                            // 如果达到最大次数，停止该位置的进一步刷新
                            if (state.currentCarouselIndex >= state.carouselCount) {
                                AdLog.i(
                                    "FeedAdAdapter",
                                    "FeedAdAdapter 轮播刷新广告: 位置 $position 已达到最大轮播次数，内循环"
                                )

                                state.setCurrentCarouseRelax()
                                state.stop()
                            }
                        }
                        return
                    } else {
                        // 5. 直接替换失败，将新广告放回广告池
                        feedAdPools.reAttach(newAd.feedAdObject)
                        AdLog.i(
                            "FeedAdAdapter",
                            "FeedAdAdapter 轮播刷新广告: 直接替换失败，使用移除再放置方式"
                        )
                        recyclerView?.post(
                            adRunnable(
                                this,
                                position,
                                2
                            )
                        )
                    }
                } else {
                    // 4. 广告池暂无新广告，使用默认逻辑
                    AdLog.i("FeedAdAdapter", "FeedAdAdapter 轮播刷新广告: 广告池暂无新广告，使用默认逻辑")
                    // 在可见区域放置广告
                    if (visibleRange.firstVisible > 0 || visibleRange.lastVisible > 0) {
                        adPlacer.placeAdsInRange(visibleRange.firstVisible, visibleRange.lastVisible)
                    } else {
                        //强制放置
                        scrollListener.onScrolled(recyclerView, 0, 1)
                    }
                }
            } else {
                // 2. 该位置没有广告，使用默认逻辑
                AdLog.i("FeedAdAdapter", "FeedAdAdapter 轮播刷新广告: 位置 $position 没有广告，使用默认逻辑")
                // 在可见区域放置广告
                if (visibleRange.firstVisible > 0 || visibleRange.lastVisible > 0) {
                    adPlacer.placeAdsInRange(visibleRange.firstVisible, visibleRange.lastVisible)
                } else {
                    //强制放置
                    scrollListener.onScrolled(recyclerView, 0, 1)
                }
            }
        } catch (e: Exception) {
            AdLog.e("FeedAdAdapter 轮播刷新广告异常: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * 检查可见的广告位，记录首次展示
     */
    fun checkVisibleAds() {
        // Walks every adjusted position, skipping non-ads and rows without a laid-out holder, so
        // an ad scrolled out and recycled keeps its last visible flag. Each visible ad is marked
        // visible on every pass; only its first sighting records the time, sets lastShownPosition
        // and creates and notifies its controller. The cost grows with the whole adjusted count,
        // not the visible range.
        if (attachedRecyclerView == null) return

        val childCount = adPlacer.getAdjustedCount(originalAdapter.itemCount)
        for (i in 0 until childCount) {
            val adData = adPlacer.getAdData(i) ?: continue

            val view = attachedRecyclerView?.findViewHolderForAdapterPosition(i)?.itemView ?: continue


            val isVisible = visibilityTracker.isVisible(
                attachedRecyclerView,
                view,
                25,
                null
            )
            val isAlreadyShown = shownPositions.contains(i)
            if (isVisible) {
                // 立即更新广告数据的可见状态，不等待后续处理
                adData.setVisible(true)
                if (!isAlreadyShown) {
                    shownPositions.add(i)
                    lastShownPosition = i
                    AdLog.i("FeedAdAdapter", "广告首次展示: position=$i, scene=$adScene")
                    // 记录首次展示时间
                    firstShowTimes[i] = System.currentTimeMillis()
                    // 获取或创建轮播状态
                    val state = carouselStates.getOrPut(i) {
                        CarouselAdController(lifecycleOwner, feedAdPools, adScene, carouselEnabled).also {
                            it.initCarouselConfig()
                        }
                    }
                    // 标记广告已展示（只记录一次）
                    state.onAdShown(i)
                }
            } else {
                // 更新广告数据的不可见状态
                adData.setVisible(false)
            }
        }


    }

    /**
     * 清除所有广告
     */
    fun clearAds() {
        // Resets placed ads and all per-slot tracking, so slots shown afterwards count as first
        // shows again.
        AdLog.i("FeedAdAdapter#clearAds()")
        adPlacer.clearAds()
        shownPositions.clear()
        lastShownPosition = -1
        firstShowTimes.clear()
        refreshTimes.clear()
        carouselStates.values.forEach {
            it.reset()
        }
        carouselStates.clear()
    }

    /**
     * 销毁所有的广告
     */
    fun destroy() {
        // 移除DataObserver
        try {
            // RecyclerView throws IllegalStateException when the observer is not registered, which
            // is ignored so destroy can run more than once.
            originalAdapter.unregisterAdapterDataObserver(dataObserver)
        } catch (ignore: IllegalStateException) {
        }

        // 移除广告池加载监听器
        feedAdPools.removeLoadedListener(this)
        // The scroll listener is left to onDetachedFromRecyclerView; destroy undoes the
        // data-observer, pool and lifecycle registrations.
        lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
        adPlacer.destroy()

        // 清理所有轮播状态
        carouselStates.values.forEach {
            it.destroy()
        }
        carouselStates.clear()
        shownPositions.clear()
    }

    /**
     * 获取修正后的位置
     *
     * @param originalPosition 原始位置信息
     */
    fun getAdjustedPosition(originalPosition: Int): Int {
        return adPlacer.getAdjustedPosition(originalPosition)
    }

    /**
     * 获取列表项数量
     */
    override fun getItemCount(): Int {
        // The host count plus the ads the placer holds for that count.
        return adPlacer.getAdjustedCount(originalAdapter.itemCount)
    }

    /**
     * 获取item ID
     */
    override fun getItemId(position: Int): Long {
        // Without stable ids on the host every row gets NO_ID. Ad ids are the negated identity
        // hash of the ad object, so the id follows the object, not its position; host rows keep
        // the host's id for their original position.
        if (!originalAdapter.hasStableIds()) return RecyclerView.NO_ID
        val adData = adPlacer.getAdData(position)

        if (adData != null) {
            return -System.identityHashCode(adData).toLong()
        }
        val adjustedPosition = adPlacer.getOriginalPosition(position)
        return originalAdapter.getItemId(adjustedPosition)
    }

    /**
     * 获取item类型
     */
    override fun getItemViewType(position: Int): Int {
        // A type of 0 means the placer did not claim the position, so the host's type at the
        // original position is used.
        var type = adPlacer.getAdViewType(position)

        // 如果广告渲染器没有处理该位置，则交由原始适配器处理
        if (type == 0) {
            val originalPosition = adPlacer.getOriginalPosition(position)
            type = originalAdapter.getItemViewType(originalPosition)
        }
        return type
    }

    /**
     * 获取原始位置
     *
     * @param adjustedPosition 修正后的广告位置信息
     */
    fun getOriginalPosition(adjustedPosition: Int): Int {
        return adPlacer.getOriginalPosition(adjustedPosition)
    }

    override fun interceptor(position: Int): Boolean {
        // The placer calls this for each candidate slot; the decision is delegated to
        // placeInterceptor.
        return placeInterceptor?.interceptor(position) ?: false
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Visibility checks only run after this, since checkVisibleAds needs attachedRecyclerView.
        attachedRecyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Ad rows are bound by the placer and never reach the host. For host rows any exception
        // from the host's bind is printed and swallowed, leaving the holder with whatever it
        // showed before.
        val adData = adPlacer.getAdData(position)
        if (adData != null) {
            // 这是广告 - 直接绑定
            adPlacer.bindAdViewHolder(adData, viewHolder)
            return
        }

        // 存储View到位置的映射，用于可见性检测
        viewPositions[viewHolder.itemView] = position

        // 这是原始内容 - 绑定到源适配器
        try {
            val adjustedPosition = adPlacer.getOriginalPosition(position)
            @Suppress("UNCHECKED_CAST")
            (originalAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
                .onBindViewHolder(viewHolder, adjustedPosition)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The placer gets the first chance to build a holder for the type; holders it makes go
        // into a weak map so the recycle callbacks can recognise them when their position is gone.
        val adVh = adPlacer.createAdViewHolder(viewGroup.context, viewGroup, viewType)
        if (adVh != null) adHolders[adVh] = true
        return adVh ?: originalAdapter.createViewHolder(viewGroup, viewType)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Requires a prior onAttachedToRecyclerView; otherwise the non-null assertion throws.
        attachedRecyclerView!!.removeOnScrollListener(scrollListener)
        lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
        attachedRecyclerView = null
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // adapterPosition can be NO_POSITION after removal, so holders made by the placer are
        // recognised by themselves.
        return if (adHolders.containsKey(holder) || adPlacer.isAd(holder.adapterPosition)) {
            super.onFailedToRecycleView(holder)
        } else {
            originalAdapter.onFailedToRecycleView(holder)
        }
    }

    override fun onNewAdLoaded() {

        // Ignored unless the owner is RESUMED; the ON_RESUME observer calls this again.
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }

        // 检查是否有已展示的广告需要进行轮播
        // 优先检查最近展示的广告位置
        val carouselIntervalSeconds = if (AppConfig.adControl.carouselInterval > 0) {
            AppConfig.adControl.carouselInterval
        } else {
            60
        }
        val carouselIntervalMill = carouselIntervalSeconds * 1000L // 默认60秒
        val currentTime = System.currentTimeMillis()

        // 检查当前位置广告是否需要轮播刷新
        var lastTime: Long? = 0L
        // Log of the previous choice before carouselPosition is cleared for this pass.
        AdLog.i("FeedAdAdapter", "展示广告位置" + lastShownPosition + " " + carouselPosition)
        carouselPosition = -1
        if (lastShownPosition >= 0) {
            val state = carouselStates[lastShownPosition]
            // lastTime is reassigned for every slot examined, so when a slot is chosen it holds
            // that slot's latest swap time, falling back to its first show time.
            lastTime = refreshTimes[lastShownPosition] ?: firstShowTimes[lastShownPosition]
            if (state != null && state.shouldRefreshAdAtPosition(lastShownPosition)) {
                // 记录需要刷新的位置
                carouselPosition = lastShownPosition
                AdLog.i(
                    "FeedAdAdapter",
                    "onNewAdLoaded 找到需要轮播的位置: $carouselPosition (最近展示)"
                )
            }
        }

        // 如果没有找到最近展示需要刷新的，再从后往前查找
        if (carouselPosition < 0) {
            // When the latest shown slot does not qualify, shown slots are tried from the highest
            // position down and the first one its controller accepts wins.
            val sortedPositions = shownPositions.sortedDescending() // 从后往前
            for (position in sortedPositions) {
                val state = carouselStates[position]
                lastTime = refreshTimes[position] ?: firstShowTimes[position]
                if (state != null && state.shouldRefreshAdAtPosition(position)) {
                    // 记录需要刷新的位置
                    carouselPosition = position
                    AdLog.i("FeedAdAdapter", "onNewAdLoaded 找到需要轮播的位置: $carouselPosition")
                    break
                }
            }
        }


        if (carouselPosition >= 0) {
            AdLog.i("FeedAdAdapter", "轮播场景: 刷新位置 $carouselPosition")
            // 检查时间间隔
            if (lastTime != null) {
                // Example: no swap yet, first shown at t0, now t0 + 70000 with a 60000 ms interval
                // gives 70000 >= 60000, so the slot is refreshed.
                val timeSinceRefresh = currentTime - lastTime
                if (timeSinceRefresh >= carouselIntervalMill) {
                    AdLog.i("FeedAdAdapter", "onNewAdLoaded 找到需要轮播的位置: $carouselPosition" +
                            ", 时间间隔=${timeSinceRefresh}ms, 需要间隔=${carouselIntervalMill}ms")
                    // RecyclerView正在计算布局时延迟刷新
                    if (recyclerView.isComputingLayout) {
                        recyclerView.post(
                           adRunnable(
                               this,
                               carouselPosition,
                               0
                           )
                        )
                    } else {
                        refreshCarouselAd(carouselPosition)
                    }
                } else {
                    AdLog.i("FeedAdAdapter", "onNewAdLoaded 位置 $carouselPosition 还未到刷新时间: ${timeSinceRefresh}ms < ${carouselIntervalMill}ms")
                }
            } else {
                // Reached when neither time map has an entry for the chosen slot.
                AdLog.i("FeedAdAdapter", "onNewAdLoaded 位置 $carouselPosition 还没有记录时间，不允许刷新")
            }
        } else {
            // 没有轮播需求，检查可见区域，直接放置广告
            // 普通场景：检查可视区域并放置广告
            AdLog.i("FeedAdAdapter", "普通场景: firstVisible=" + visibleRange.firstVisible + ", lastVisible=" + visibleRange.lastVisible)
            // No range reported yet, so a forced scroll pass computes one; otherwise placement is
            // skipped, not deferred, while a layout is being computed.
            if (visibleRange.firstVisible <= 0 && visibleRange.lastVisible <= 0) {
                scrollListener.onScrolled(recyclerView, 0, 1)
            } else {
                // RecyclerView正在计算布局时不放置
                if (recyclerView?.isComputingLayout != true) {
                    adPlacer.placeAdsInRange(visibleRange.firstVisible, visibleRange.lastVisible)
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Routed by position only, unlike the detach and recycle callbacks, which also check the
        // holders the placer created.
        if (adPlacer.isAd(holder.adapterPosition)) {
            super.onViewAttachedToWindow(holder)
        } else {
            originalAdapter.onViewAttachedToWindow(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (adHolders.containsKey(holder) || adPlacer.isAd(holder.adapterPosition)) {
            super.onViewDetachedFromWindow(holder)
        } else {
            originalAdapter.onViewDetachedFromWindow(holder)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (adHolders.containsKey(holder) || adPlacer.isAd(holder.adapterPosition)) {
            super.onViewRecycled(holder)
        } else {
            originalAdapter.onViewRecycled(holder)
        }
    }

    /**
     * 注册广告渲染
     *
     * @param adRenderer 广告渲染器
     */
    fun registerAdRenderer(adRenderer: DefaultRender) {
        adPlacer.registerAdRenderer(adRenderer)
    }

    /**
     * 移除广告
     *
     * @param adjustedPosition 修正后的位置信息
     */
    fun removeAd(adjustedPosition: Int) {
        // Passes the position and the one after it as the range bounds for the placer.
        adPlacer.removeAdsInAdjustedRange(
            adjustedPosition,
            adjustedPosition + 1
        )
    }

    /**
     * 设置广告项放置拦截器
     */
    fun setAdPlaceInterceptor(interceptor: AdPlaceInterceptor?) {
        // Pass null to let every position take ads.
        placeInterceptor = interceptor
    }

    /**
     * 设置 setHasStableIds
     *
     * @param hasStableIds 广告项是否有稳定的id标识
     */
    override fun setHasStableIds(hasStableIds: Boolean) {
        // RecyclerView throws if stable ids change while observers are registered, so the host's
        // observer is removed around the change; the super call makes the same demand of this
        // adapter, so this must be called before it is attached.
        super.setHasStableIds(hasStableIds)

        // 需要更新适配器观察者
        originalAdapter.unregisterAdapterDataObserver(dataObserver)
        originalAdapter.setHasStableIds(hasStableIds)
        originalAdapter.registerAdapterDataObserver(dataObserver)
    }

    /**
     * 设置流视频广告放置器
     *
     * @param adPositioning 流视频广告位置
     */
    fun setStreamAdPlacerByPositioning(adPositioning: InterstitialAdListener) {
        // Built on FeedAdPools.getInstance() rather than the constructor's feedAdPools, and
        // setScene is not called for it.
        adPlacer =
            FeedAdPlacer(
                FeedAdPools.getInstance(),
                FeedAdListener.fromAdPositioning(adPositioning)
            )
        adPlacer.setAdPlaceInterceptor(this)
        // Plain notify forwarding only, with no scroll-to-top and no visibility recheck.
        adPlacer.setAdLoadedListener(object : AdLoadedListener {
            override fun onAdLoaded(adjustedPosition: Int) {
                AdLog.i("insert:" + adjustedPosition)
                notifyItemInserted(adjustedPosition)
            }

            override fun onAdRemoved(adjustedPosition: Int) {
                AdLog.w("remove:" + adjustedPosition)
                notifyItemRemoved(adjustedPosition)
            }

            override fun onAdUpdate(adjustedPosition: Int) {
                AdLog.i("update:" + adjustedPosition)
                notifyItemChanged(adjustedPosition)
            }
        })

        // 首次加载广告
        adPlacer.setItemCount(originalAdapter.itemCount)
    }

    /**
     * Calls super.setHasStableIds directly because the override would use dataObserver, which is
     * not assigned yet at this point.
     */
    init {
        // 默认情况下inherit原始适配器的稳定ID
        super.setHasStableIds(originalAdapter.hasStableIds())

        // 根据广告配置类型创建适当的放置器
        val adListener = if (adPositioning != null) {
            // The scene is set on the pool before each placer is built, in both branches.
            feedAdPools.setScene(adScene)
            FeedAdPlacer(
                feedAdPools,
                FeedAdListener.fromAdPositioning(adPositioning)
            )
        } else {
            feedAdPools.setScene(adScene)
            FeedAdPlacer(
                feedAdPools,
                FeedAdListener.fromAdPositioningByList(adPositioningList)
            )
        }

        adPlacer = adListener
        adPlacer.setAdPlaceInterceptor(this)
        // 设置广告成功加载后的监听器
        adPlacer.setAdLoadedListener(loadedListener)

        // 创建滚动监听器并跟踪可见范围
        scrollListener = FeedScrollListener(feedAdPools)
            .also { listener ->
                listener.setVisibleItemsChangeListener(object :
                    FeedScrollListener.VisibleItemsChangeListener {
                    // Stores the new range and restarts a 25 ms debounce, so bursts of scroll
                    // callbacks less than 25 ms apart end in one visibility check.
                    override fun onVisitableChange(visibleState: FeedScrollListener.VisibleState) {
                        val firstVisible = visibleState.firstVisible
                        val lastVisible = visibleState.lastVisible
                        visibleRange.also {
                            it.firstVisible = firstVisible
                            it.lastVisible = lastVisible

                            AdLog.i("FeedAdAdapter#firstVisible:$firstVisible lastVisible:$lastVisible")
                        }

                        visibilityJob?.cancel()
                        visibilityJob = lifecycleOwner.lifecycleScope.launch {
                            delay(25)
                            visibilityChange(firstVisible, lastVisible)
                        }

                    }
                }
                )
            }

        // 将原始适配器的数据变化转发为修正后位置的通知
        dataObserver = object : RecyclerView.AdapterDataObserver() {

            @SuppressLint("NotifyDataSetChanged")
            override fun onChanged() {
                super.onChanged()

                AdLog.i("onChanged()")

                // The placer's count is synced before the full refresh; placement is posted so it
                // runs after the new layout.
                adPlacer.setItemCount(originalAdapter.itemCount)
                notifyDataSetChanged()
                recyclerView.post(
                    Runnable {
                        if (visibleRange.firstVisible > 0 || visibleRange.lastVisible > 0) {
                            adPlacer.placeAdsInRange(
                                visibleRange.firstVisible,
                                visibleRange.lastVisible
                            )
                        } else {
                            //强制放置
                            scrollListener.onScrolled(recyclerView, 0, 1)
                        }
                    }
                )
            }


            override fun onItemRangeChanged(originalStart: Int, originalCount: Int) {
                super.onItemRangeChanged(originalStart, originalCount)
                // Example: start 2, count 3 gives original end 4; if these map to adjusted 3 and 6
                // because an ad sits between, rows 3 to 6 are notified, the ad included.
                val originalEnd = originalStart + originalCount - 1
                val adjustedEnd = adPlacer.getAdjustedPosition(originalEnd)
                val adjustedStart = adPlacer.getAdjustedPosition(originalStart)
                notifyItemRangeChanged(
                    adjustedStart,
                    adjustedEnd - adjustedStart + 1
                )
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onItemRangeInserted(originalStart: Int, originalCount: Int) {
                super.onItemRangeInserted(originalStart, originalCount)

                // Mapped before setItemCount, using the placer's layout from before the insert.
                val adjustedStart = adPlacer.getAdjustedPosition(originalStart)
                val originalItemCount = originalAdapter.itemCount
                adPlacer.setItemCount(originalItemCount)

                // Example: host now has 10 items and 2 were inserted at 8; 8 + 2 >= 10 means the
                // insert reached the end, so the whole list is refreshed.
                if (originalStart + originalCount >= originalItemCount) {
                    // 插入到末尾，整体刷新
                    notifyDataSetChanged()
                } else {
                    // 计算实际视图中的插入项
                    for (i in 0 until originalCount) {
                        // Called once per inserted item at the same original start so the placer
                        // shifts its ads past each new item; the notify then counts only the host
                        // items.
                        adPlacer.insertItem(originalStart)
                    }
                    notifyItemRangeInserted(adjustedStart, originalCount)
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onItemRangeMoved(
                originalFromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
                super.onItemRangeMoved(originalFromPosition, toPosition, itemCount)
                // Moves are not mapped to adjusted positions; the whole list is refreshed.
                notifyDataSetChanged()
            }


            @SuppressLint("NotifyDataSetChanged")
            override fun onItemRangeRemoved(originalStart: Int, originalCount: Int) {
                super.onItemRangeRemoved(originalStart, originalCount)

                // Mapped before the placer learns of the removal.
                val adjustedStart = adPlacer.getAdjustedPosition(originalStart)
                val originalItemCount = originalAdapter.itemCount
                adPlacer.setItemCount(originalItemCount)

                // A removal that reached the end of the host list leads to a full refresh.
                if (originalStart + originalCount >= originalItemCount) {
                    // 删除到末尾，整体刷新
                    notifyDataSetChanged()
                } else {
                    // 计算视图中实际删除的项目
                    val currentLength = adPlacer.getAdjustedCount(originalItemCount + originalCount)
                    for (i in 0 until originalCount) {
                        adPlacer.removeItem(originalStart)
                    }
                    val newLength = adPlacer.getAdjustedCount(originalItemCount)
                    val removedCount = currentLength - newLength
                    val firstRemovedIndex = adjustedStart - (removedCount - originalCount)

                    // Notifies the computed run of removed rows in one call.
                    notifyItemRangeRemoved(firstRemovedIndex, removedCount)
                }
            }
        }

        // 注册观察者
        originalAdapter.registerAdapterDataObserver(dataObserver)
        // the pool tells this adapter of each loaded ad (destroy removes it)
        feedAdPools.addLoadedListener(this)

        // 首次加载广告
        adPlacer.setItemCount(originalAdapter.itemCount)
    }
}
