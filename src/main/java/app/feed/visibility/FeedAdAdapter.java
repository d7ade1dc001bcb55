/*
 * Drives a RecyclerView list with ads inserted between data items, using an AdPlacement for its
 * slot and ad tables. placeAdsInRange fills free slots within a shown-position range with objects
 * polled from the AdPool; the removal methods and destroy take ads out again. The getAdjusted and
 * getOriginal methods convert between data positions and shown positions. Each ad's renderer is
 * chosen by accept and identified by a view type counting down from -255, and bindAdViewHolder
 * keeps a two-way map between ads and the ViewHolders drawing them. Set itemCount, the shown count
 * including ads, through setItemCount before placing, because placing stops at it.
 */
package app.feed.visibility;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * 页面广告 RecyclerView 的 Adapter
 */
public final class FeedAdAdapter {
    /* 单页面广告置位偏移位置数量上限 */
    private static final int LOCATION_LIMIT = 100;

    /**
     * A shared no-op listener, so adLoadListener is never null after setAdLoadedListener.
     */
    @NonNull
    public static final NoOpAdLoadListener DEFAULT_LISTENER = new NoOpAdLoadListener();

    @NonNull
    public AdLoadListener adLoadListener = DEFAULT_LISTENER;

    /**
     * Weak keys here and weak values in adToViewHolder let a ViewHolder dropped by the
     * RecyclerView be collected while still mapped. bindAdViewHolder updates both maps together.
     */
    @NonNull
    public final WeakHashMap<RecyclerView.ViewHolder, RecyclableAdObject> viewHolderToAd;
    @NonNull
    public final HashMap<RecyclableAdObject, WeakReference<RecyclerView.ViewHolder>> adToViewHolder;
    /**
     * Registration order sets view types: the renderer at index k has view type -255 - k, and the
     * first renderer that accepts an ad is used.
     */
    public final ArrayList adRenderers;
    public final AdPool adPool;
    /* 广告置位起始位置 */
    public int placeCursor;
    /* 广告拦截器 */
    @Nullable
    public AdInterceptor placeInterceptor;

    @NonNull
    public final AdPlacement placement;
    /* 包含广告所在 RV 的 item 数量 */
    public int itemCount;

    /**
     * 初始化
     *
     * @param adPool    广告管理池
     * @param placement 广告放置策略
     */
    public FeedAdAdapter(@NonNull AdPool adPool, @NonNull AdPlacement placement) {
        adRenderers = new ArrayList();
        this.adPool = adPool;
        this.placement = placement;
        viewHolderToAd = new WeakHashMap();
        adToViewHolder = new HashMap();
        this.placeCursor = 0;
    }

    public void registerAdRenderer(@NonNull AdRenderer adRenderer) {
        adRenderers.add(adRenderer);
    }

    /**
     * 广告位被替换调用
     *
     * @param adData 广告数据源
     * @param holder 广告 ViewHolder
     */
    public void bindAdViewHolder(@NonNull RecyclableAdObject adData, @NonNull RecyclerView.ViewHolder holder) {
        // 判定是否需要替换广告数据
        WeakReference objectCurrentlyAtAdPosition = adToViewHolder.get(adData);
        Object currentViewHolder = null;
        if (objectCurrentlyAtAdPosition != null) {
            currentViewHolder = objectCurrentlyAtAdPosition.get();
        }

        // Skips re-rendering when this holder already shows this ad, unless a refresh has swapped
        // the ad's data.
        if (holder.equals(currentViewHolder) && !adData.shouldRefresh()) {
            return;
        }

        // 拿到广告后，在渲染器中找到匹配的渲染器
        AdRenderer adRenderer = null;
        // getAdViewType uses the same first-accepting rule, so the view type and the renderer used
        // here agree.
        for (Object adRenderObj : this.adRenderers) {
            AdRenderer renderer = (AdRenderer) adRenderObj;
            if (renderer.accept(adData.getFeedAdObject())) {
                adRenderer = renderer;
                break;
            }
        }

        if (adRenderer == null) {
            throw new IllegalStateException("Render not found for type" +
                    adData.getFeedAdObject().getAdObject().getClass().getName());
        } else {
            if (adData.shouldRefresh()) {
                AdLog.i("RecycleAdObject# refresh  processing:" + adData);
            }

            // The flag is cleared here so the next bind of this ad to the same holder is skipped.
            adData.setNeedRefresh(false);
            // 将缓存到 WVH 的 ViewHolder 和广告对象都解除对象持有关系
            if (currentViewHolder != null) {
                Object currentAd = this.viewHolderToAd.get(currentViewHolder);
                if (currentAd != null) {
                    this.viewHolderToAd.remove(currentViewHolder);
                    this.adToViewHolder.remove(currentAd);
                }

            }

            Object currentAdView1 = this.viewHolderToAd.get(holder);
            if (currentAdView1 != null) {
                this.viewHolderToAd.remove(holder);
                this.adToViewHolder.remove(currentAdView1);
            }

            // 重新建立持有关系
            this.adToViewHolder.put(adData, new WeakReference<>(holder));
            this.viewHolderToAd.put(holder, adData);
            adRenderer.renderAdView(holder, adData.getFeedAdObject());
        }
    }

    /**
     * Removes ads from data position 0 up to itemCount through removeAdsInRange. Unlike destroy,
     * this sends onAdRemoved and lowers itemCount for each ad.
     */
    public void clearAds() {
        removeAdsInRange(0, this.itemCount);
    }

    /**
     * Returns null for a view type that maps to no registered renderer.
     */
    public RecyclerView.ViewHolder createAdViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int vieyType) {
        AdRenderer adRenderer = this.getAdRenderForViewType(vieyType);
        if (adRenderer != null) {
            return adRenderer.createAdViewHolder(context, viewGroup);
        }
        return null;
    }

    public void destroy() {
        // The end is one past the highest shown ad position, since adPositions is ascending, so
        // every ad is recycled or destroyed. No onAdRemoved is sent and itemCount is not changed.
        // The listener and interceptor are reset afterwards.
        if (this.placement.adCount != 0) {
            this.placement.removeRange(0,
                    this.placement.adPositions[this.placement.adCount - 1] + 1);
        }

        // 销毁所有的广告渲染器
        Iterator<?> adRenderIterator = this.adRenderers.iterator();
        while (adRenderIterator.hasNext()) {
            AdRenderer renderer = (AdRenderer) adRenderIterator.next();
            renderer.destroy();
        }

        this.setAdLoadedListener(null);
        this.setAdPlaceInterceptor(null);
    }

    @Nullable
    public RecyclableAdObject getAdData(int position) {
        // Exact match on shown position; a position holding a data item returns null.
        int index = AdPlacement.binarySearch(this.placement.adPositions, this.placement.adCount,
                position);
        return index < 0 ? null : placement.adObjects[index];
    }

    @Nullable
    public AdRenderer getAdRenderForViewType(int viewType) {
        // 广告的 viewType 从 -255 开始递减
        int index = -255 - viewType;
        // View type -255 maps to index 0 and -256 to index 1. Any other value, including the 0
        // returned for non-ads, gives null.
        if ((index >= 0) && (index < adRenderers.size())) {
            return (AdRenderer) this.adRenderers.get(index);
        } else {
            return null;
        }
    }

    /**
     * Returns 0 for a position that is not an ad, otherwise -255 minus the renderer's index.
     * Throws if no renderer accepts the ad.
     */
    public int getAdViewType(int position) {
        RecyclableAdObject adData = this.getAdData(position);
        if (adData == null) {
            return 0;
        }

        AdRenderer adRenderer = null;
        for (Object adRenderObj : this.adRenderers) {
            AdRenderer renderer = (AdRenderer) adRenderObj;
            if (renderer.accept(adData.getFeedAdObject())) {
                adRenderer = renderer;
                break;
            }
        }

        if (adRenderer == null) {
            throw new IllegalStateException("Render not found for type" +
                    adData.getFeedAdObject().getAdObject().getClass().getName());
        }
        return -255 - this.adRenderers.indexOf(adRenderer);
    }

    public int getAdViewTypeCount() {
        return this.adRenderers.size();
    }

    /**
     * 根据实际数据源中的元素数量获取包含广告时的真实外部元素数量
     *
     * @param originRecyclerViewItemCount 实际数据源中的元素数量
     * @return 数据源总数加上广告位置总数
     */
    public int getAdjustedCount(int originRecyclerViewItemCount) {
        // Adds the ads whose data offset is at most the last data index n-1. With n=10 and ads at
        // data offsets [3,7,12], the count is 10+2=12; the ad at 12 lies past the data. Zero data
        // items give zero, so an empty list shows no ad.
        int positionCount = originRecyclerViewItemCount == 0 ? 0 :
                originRecyclerViewItemCount - 1 + 1 +
                        AdPlacement.endOfRun(this.placement.adOffsets, this.placement.adCount, originRecyclerViewItemCount - 1);
        return positionCount;
    }

    /**
     * 根据实际数据源的 position 获取 RecyclerView 中的真正的位置索引
     *
     * @param originRecyclerViewPosition 实际数据源的 position 获得的真实位置索引
     * @return 真实位置索引
     */
    public int getAdjustedPosition(int originRecyclerViewPosition) {
        // Each ad at a data offset <= p sits before item p and adds one. With ads at offsets
        // [3,7], p=3 gives 4 and p=2 gives 2.
        return originRecyclerViewPosition + AdPlacement.endOfRun(this.placement.adOffsets,
                this.placement.adCount, originRecyclerViewPosition);
    }

    /**
     * 根据总数获得不包含广告的实际数据源数量
     *
     * @param positionCount 包含广告的数据源总数量
     * @return 不包含广告时的数据源数量
     */
    public int getOriginalCount(int positionCount) {
        if (positionCount == 0) {
            return 0;
        } else {
            int originRecyclerViewItemCountReverseMapping = -1;
            // If the last shown position is an ad, -1 is returned. Otherwise that position minus
            // the ads before it is the last data index. With ads at shown [2,5] and count 8, the
            // last position is 7 with two ads before it, so the count is 7-2+1 = 6 items.
            int index = AdPlacement.binarySearch(this.placement.adPositions,
                    this.placement.adCount, positionCount - 1);
            if (index < 0) {
                originRecyclerViewItemCountReverseMapping = positionCount - 1 - ~index;
            }

            return originRecyclerViewItemCountReverseMapping == -1 ? -1 : originRecyclerViewItemCountReverseMapping + 1;
        }
    }

    /**
     * 根据真实位置找到不包含广告数量的实际数据源 position
     *
     * @param adjustedPosition 包含广告的位置
     * @return 实际数据源 position
     */
    public int getOriginalPosition(int adjustedPosition) {
        // Subtracts the ads before the shown position, which ~index counts; an ad position returns
        // -1. With ads at [2,5], shown 4 maps to data 3.
        int index = AdPlacement.binarySearch(this.placement.adPositions,
                this.placement.adCount, adjustedPosition);
        return index < 0 ? adjustedPosition - ~index : -1;
    }

    /**
     * Takes a data position. Call it after an item is inserted in the data, so slots and ads at or
     * after that position move one place later.
     */
    public void insertItem(int position) {
        this.placement.shiftForInsert(position);
    }

    public boolean isAd(int position) {
        return AdPlacement.binarySearch(this.placement.adPositions, this.placement.adCount,
                position) >= 0;
    }

    /**
     * Handled as a removal at fromPosition then an insertion at toPosition, both data positions;
     * no ad itself is moved.
     */
    public void moveItem(int fromPosition, int toPosition) {
        this.placement.shiftForRemove(fromPosition);
        this.placement.shiftForInsert(toPosition);
    }

    /**
     * Try to display ads
     */

    public void placeAdsInRange(int startPosition, int endPosition) {
        // The range is in shown positions. The end is capped at 100 positions past the start, then
        // widened by two.
        this.placeCursor = startPosition;
        endPosition = Math.min(endPosition, placeCursor + LOCATION_LIMIT);// 最多处理 100 个占位
        endPosition += 2;

        // 循环每一个广告占用的位置
        for (int i = this.placeCursor; i <= endPosition && i != -1; i = AdPlacement.endOfRun(
                this.placement.fixedOffsets, this.placement.fixedCount, i) == placement.fixedCount ?
                -1 : this.placement.fixedOffsets[AdPlacement.endOfRun(this.placement.fixedOffsets,
                this.placement.fixedCount, i)]) {

            // Each step jumps to the first free slot whose shown position is above i, or ends with
            // -1 when none is left. So after the start, i is always some slot's shown position.
            // The pass stops at itemCount, since a slot past the list end cannot be shown.
            if (i >= itemCount) {
                AdLog.w(String.format(Locale.US, "tryPlaceAdsInRange# position %1$d over %2$d", i,
                        this.itemCount));
                break;
            }

            // At a free slot, an ad is polled unless the interceptor vetoes it. An empty pool or a
            // veto ends the whole pass, leaving later slots empty.
            if (AdPlacement.binarySearch(this.placement.fixedOffsets, this.placement.fixedCount, i)
                    >= 0) {
                // 已经找到一个合适的位置
                if (placeInterceptor == null || !placeInterceptor.interceptor(i)) {
                    RecyclableAdObject adObject = adPool.tempPoll();
                    if (adObject != null) { // 找到可显示的广告数据
                        // ensure that start position is within bounds of native ad indices
                        // first index with offset = adjusted position
                        int startIndex = AdPlacement.startOfRun(this.placement.fixedOffsets,
                                this.placement.fixedCount, i);
                        if (startIndex != this.placement.fixedCount &&
                                this.placement.fixedOffsets[startIndex] == i) {
                            // adRenderOffset is the slot's data position. endOfRun gives the index
                            // that keeps adOffsets ascending, after any ad with the same offset.
                            final int adRenderOffset = this.placement.fixedPositions[startIndex];// 在原始数据源 offset 的位置
                            final int insertIndex = AdPlacement.endOfRun(this.placement.adOffsets,
                                    placement.adCount, adRenderOffset);// 预期插入的位置

                            // Ads from insertIndex onward move one index up to open a gap for the
                            // new ad.
                            if (insertIndex < this.placement.adCount) {// 开始移动虚位广告到实际的位置，还剩 isRange 条数据等待移动
                                int isRange = this.placement.adCount - insertIndex;
                                System.arraycopy(this.placement.adOffsets, insertIndex,
                                        this.placement.adOffsets, insertIndex + 1,
                                        isRange);

                                System.arraycopy(this.placement.adPositions, insertIndex,
                                        this.placement.adPositions, insertIndex + 1, isRange);

                                System.arraycopy(this.placement.adObjects, insertIndex,
                                        this.placement.adObjects, insertIndex + 1, isRange);
                            }

                            this.placement.adOffsets[insertIndex] = adRenderOffset;// 数据源中的真实 offset
                            this.placement.adPositions[insertIndex] = i; // 真实位置
                            this.placement.adObjects[insertIndex] = adObject;// 广告 data
                            placement.adCount += 1;
                            // The slot is deleted by shifting the later slots one index down, and
                            // fixedCount drops by one.
                            int isRange = this.placement.fixedCount - startIndex - 1;

                            // 移动数据源中的偏移
                            System.arraycopy(this.placement.fixedOffsets, startIndex + 1,
                                    this.placement.fixedOffsets, startIndex, isRange);

                            System.arraycopy(this.placement.fixedPositions, startIndex + 1,
                                    this.placement.fixedPositions, startIndex, isRange);

                            this.placement.fixedCount -= 1;

                            // 调整实际的 count
                            for (int j = startIndex; j < this.placement.fixedCount; ++j) {
                                // Free slots after the new ad, and ads after it, now sit one shown
                                // position later. With slots at shown [2,4,7], filling 2 leaves
                                // slots at [5,8], and the next step goes to 5.
                                this.placement.fixedOffsets[j] += 1;
                            }

                            for (int j = insertIndex + 1; j < this.placement.adCount; ++j) {
                                this.placement.adPositions[j] += 1;
                            }
                        } else {
                            AdLog.w("Attempted to insert an ad at an invalid position");
                        }

                        // The list grows by the ad, and the end moves with it so the same data
                        // range is still covered.
                        ++itemCount;
                        endPosition += 1;
                        adLoadListener.onAdLoaded(i);
                    } else {
                        break;
                    }

                } else {
                    AdLog.e("ad intercept for position:" + i);
                    break;
                }

            } else {
                // 该位置已有广告时，尝试刷新广告
                if (isAd(i)) {
                    // Only the start position can reach this branch, as each later i is a free
                    // slot. An ad there is reported with onAdUpdate when refreshed() has swapped
                    // its data, which happens after it has been attached for over 20 minutes and
                    // the pool supplies a replacement.
                    RecyclableAdObject recyclableAdObject = getAdData(i);
                    if (recyclableAdObject != null) {
                        if (recyclableAdObject.refreshed()) {
                            adLoadListener.onAdUpdate(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据真实位置移除对应数量的广告
     *
     * @param adjustedRecyclerViewPositionStart 开始真实位置
     * @param endPositionCursor                 结束真实位置
     * @return 总移除广告的数量
     */
    public int removeAdsInAdjustedRange(int adjustedRecyclerViewPositionStart, int endPositionCursor) {
        // 将现在的广告数组进行拷贝
        int[] positionCopy = new int[this.placement.adCount];
        // Works on shown positions [start, end). Matching ads are collected from the highest down,
        // and placeCursor and itemCount are lowered for each before the placement changes.
        System.arraycopy(this.placement.adPositions, 0, positionCopy, 0,
                this.placement.adCount);
        ArrayList adsToRemove = new ArrayList();
        for (int i = positionCopy.length - 1; i >= 0; --i) {
            int adPosition = positionCopy[i];
            // placement.adPositions 中的数字始终保持升序排序，所有在此倒序操作
            // 找出需要移除的广告的位置
            if (adPosition >= adjustedRecyclerViewPositionStart && adPosition < endPositionCursor) {
                adsToRemove.add(adPosition);
                // An ad removed before placeCursor moves the cursor one place back.
                if (adPosition < placeCursor) {
                    placeCursor -= 1;
                }
                itemCount -= 1;
            }
        }

        // 移除广告之后，原有的广告占位数量也就缺失了
        int adPositionsRemoved = this.placement.removeRange(adjustedRecyclerViewPositionStart, endPositionCursor);
        // Listeners hear onAdRemoved highest position first, after the tables are updated, so
        // removing each reported position in turn does not shift the ones still to come.
        Iterator adListener = adsToRemove.iterator();

        while (adListener.hasNext()) {
            int removeAdRealPosition = (Integer) adListener.next();
            adLoadListener.onAdRemoved(removeAdRealPosition);
        }
        return adPositionsRemoved;
    }

    /**
     * 根据虚位置移除对应数量的广告
     *
     * @param recyclerViewPosition 开始虚位置
     * @param range                结束虚位置
     * @return 总移除广告的数量
     */
    public int removeAdsInRange(int recyclerViewPosition, int range) {
        // Converts data positions to shown ones by the same rule as getAdjustedPosition, so an ad
        // whose data offset equals the start sits before it and is kept. For an ad at offset 3,
        // the range (3,5) maps to shown [4,6), and the ad at shown 3 stays.
        int adjustedPositionStart = recyclerViewPosition + AdPlacement.endOfRun(this.placement.adOffsets,
                this.placement.adCount, recyclerViewPosition);
        int adjustedPositionEnd = range + AdPlacement.endOfRun(this.placement.adOffsets,
                this.placement.adCount, range);
        return this.removeAdsInAdjustedRange(adjustedPositionStart, adjustedPositionEnd);

    }

    /**
     * Takes a data position. Call it after removing the item from the data: slots and ads after it
     * move one place earlier, and those at it stay.
     */
    public void removeItem(int position) {
        this.placement.shiftForRemove(position);
    }

    /**
     * @param adLoadListener 广告加载监听器
     */
    public void setAdLoadedListener(@Nullable AdLoadListener adLoadListener) {
        // Passing null selects the shared no-op listener.
        this.adLoadListener = adLoadListener == null ? DEFAULT_LISTENER : adLoadListener;
    }

    /**
     * 设置广告拦截器
     *
     * @param placeInterceptor 广告拦截器
     */
    public void setAdPlaceInterceptor(@Nullable AdInterceptor placeInterceptor) {
        this.placeInterceptor = placeInterceptor;
    }

    public void setItemCount(int originRecyclerViewItemCount) {
        AdLog.d("Origin item count:" + originRecyclerViewItemCount);
        // Stores the shown count including ads, derived from the data count by getAdjustedCount.
        // placeAdsInRange stops at this count and raises it for each ad it places.
        this.itemCount = getAdjustedCount(originRecyclerViewItemCount);
    }
}
