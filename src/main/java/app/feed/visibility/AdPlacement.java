/*
 * Keeps two sorted tables that place ads between list items. The first holds free slots:
 * fixedPositions is each slot's position in the data without ads, and fixedOffsets is its current
 * shown position in the list. The second holds placed ads: adOffsets is the data position,
 * adPositions the shown position, and adObjects the ad. The factories build the first slot list.
 * FeedAdAdapter moves a slot into the ad table when it places an ad, and removeRange moves removed
 * ads back into free slots. shiftForInsert and shiftForRemove keep both tables aligned with data
 * changes. Every lookup binary-searches the first count entries, so each array must stay
 * ascending.
 */
package app.feed.visibility;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 广告置位计算器
 */
public final class AdPlacement {
    /** 广告位数组容量 */
    private static final int MAX_SIZE = 200;

    /** 广告按照自然起始顺序所应该出现的位置 */
    @NonNull
    public final int[] fixedPositions = new int[MAX_SIZE]; // fixed -> 没有插入广告的原顺序位置
    /** 广告出现时偏移的位置映射 */
    @NonNull
    public final int[] fixedOffsets = new int[MAX_SIZE];
    /** 当前可用的广告位数量 */
    public int fixedCount = 0;

    /** 广告的偏移位置 */
    @NonNull
    public final int[] adOffsets = new int[MAX_SIZE];// 广告有插入广告的原顺序位置
    /** 广告在 {@code RecyclerView} 中真实展示的位置 */
    @NonNull
    public final int[] adPositions = new int[MAX_SIZE];
    /** 广告数据 */
    @NonNull
    public final RecyclableAdObject[] adObjects = new RecyclableAdObject[MAX_SIZE];
    /** 当前广告数量 */
    public int adCount = 0;

    /**
     * @param fixedPositions 预期的广告位置
     */
    public AdPlacement(@NonNull int[] fixedPositions) {
        AdLog.i("Placement#" + Arrays.toString(fixedPositions));
        // Entries past MAX_SIZE are dropped. No ad is placed yet, so each slot's shown position
        // equals its data position, and both arrays start as the same copy.
        fixedCount = Math.min(fixedPositions.length, MAX_SIZE);
        //将最大 fixedCount 个广告位的数据同步到广告置位数组中
        System.arraycopy(fixedPositions, 0, this.fixedOffsets, 0, fixedCount);
        System.arraycopy(fixedPositions, 0, this.fixedPositions, 0, fixedCount);
    }

    /**
     * The builder's fixed positions are shown positions; subtracting the number of earlier slots
     * turns them into data positions, so [2,5,9] becomes [2,4,7]. With repeating enabled, the
     * array is filled to MAX_SIZE in data steps of repeatInterval-1, which is one shown step of
     * repeatInterval once each ad is counted; interval 4 continues 10, 13, 16. Without repeating,
     * the array holds only the fixed entries and the second loop does nothing.
     */
    @NonNull
    public static AdPlacement fromAdPositioning(@NonNull PositioningBuilder builder) {
        final ArrayList<Integer> fixedPositions = builder.fixedPositions;
        final int repeatInterval = builder.repeatInterval;
        // 如果不允许重复循环，则就初始化数组大小就是插入广告的个数，否去默认就初始化为数组的默认大小
        final int[] positions = new int[repeatInterval == Integer.MAX_VALUE ? fixedPositions.size() : MAX_SIZE];
        int previousIndex = 0;
        int index;
        int position = 0;
        //最终每次出广告要去的真实位置顺序
        for (index = 0; index < fixedPositions.size(); index++, previousIndex++) {
            position = fixedPositions.get(index) - previousIndex;
            positions[index] = position;
        }

        for (; index < positions.length; index++) {
            position += repeatInterval - 1;
            positions[index] = position;
        }

        return new AdPlacement(positions);
    }

    /**
     * 动态广告位置
     *
     * @param rowSpanConfig 广告行配置
     * @return 广告计算器 {@link AdPlacement}
     */
    @NonNull
    public static AdPlacement fromAdPositioningByList(RowSpanConfig rowSpanConfig) {
        // Here slots are data positions just after the item that completes a span total, so items
        // are counted by the span they take rather than one each.
        final List<Integer> spanList = rowSpanConfig.getSpanList();
        final int startRow = rowSpanConfig.getStartRow();
        final int repeatRow = rowSpanConfig.getRepeatRow();
        final int rowSpanSize = rowSpanConfig.getRowSpanSize();
        final int[] positions = new int[MAX_SIZE];

        int previousIndex = 0, index;
        int rowCount = 0;
        int position;
        // The first slot goes after the item where the running span sum reaches startRow *
        // rowSpanSize. With spans [1,1,2,1,1], rowSpanSize 2 and startRow 1, the sum reaches 2 at
        // index 1, so positions[0] = 2. If no item reaches the target, index ends equal to the
        // list size and the next loop does not run.
        for (index = 0; index < spanList.size(); index++) {
            rowCount += spanList.get(index);
            if (rowCount >= startRow * rowSpanSize) {
                previousIndex = 1;
                positions[0] = index + 1;
                rowCount = 0;
                break;
            }
        }

        // Each later slot follows the item where the sum, restarted at zero after the previous
        // slot, reaches repeatRow * rowSpanSize. Continuing the example with repeatRow 1, the sums
        // reach 2 at index 2 and at index 4, giving slots 3 and 5. previousIndex counts the slots
        // written so far.
        for (int i = index + 1; i < spanList.size() && previousIndex < MAX_SIZE; i++) {
            rowCount += spanList.get(i);
            if (rowCount >= repeatRow * rowSpanSize) {
                previousIndex++;
                positions[index - index + previousIndex - 1] = i + 1;
                rowCount = 0;
            }
        }

        // The last found slot seeds the filler. With none found, this reads positions[0], which is
        // still 0.
        if (previousIndex == 0) {
            position = positions[previousIndex];
        } else {
            position = positions[previousIndex - 1];
        }
        //兜底策略
        if (position == 0) {
            // A zero seed would make the filler start at 1; this replaces it with 500.
            position = 500;
        }

        // The rest is padded past the last slot with seed*10 + index + 1, which stays ascending.
        // Slots 2, 3, 5 are followed by 54, 55, and so on; the 500 seed gives 5001, 5002, and so
        // on.
        for (; previousIndex < MAX_SIZE; previousIndex++) {
            positions[previousIndex] = position * 10 + previousIndex + 1;
        }

        return new AdPlacement(positions);
    }

    /**
     * Works like Arrays.binarySearch but only over the first n entries, which must be ascending.
     * It returns the index when found, otherwise ~insertionPoint, so ~result is the number of
     * smaller entries.
     */
    public static int binarySearch(int[] a, int n, int value) {
        int low = 0;
        int high = n - 1;
        while (low <= high) {
            // Because + binds tighter than >>>, this is (low+high)>>>1; the unsigned shift keeps
            // mid correct even if the sum overflows int.
            int mid = low + high >>> 1;
            int midVal = a[mid];
            if (midVal < value) {
                low = mid + 1;
            } else if (midVal > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }

        return ~low;
    }

    /**
     * Returns the first index holding value, or the insertion point when absent. For a=[2,4,4,7],
     * value 4 gives 1 and value 5 gives 3.
     */
    public static int startOfRun(int[] a, int n, int value) {
        int i = binarySearch(a, n, value);
        if (i < 0) {
            return ~i;
        } else {
            while (i >= 0 && a[i] == value) {
                --i;
            }

            return i + 1;
        }
    }

    /**
     * Returns one past the last index holding value, or the insertion point, which is the count of
     * entries <= value. For [2,4,4,7], value 4 gives 3 and value 1 gives 0. The adapter uses this
     * to count ads placed at or before a data position.
     */
    public static int endOfRun(int[] a, int n, int value) {
        int i = binarySearch(a, n, value);
        if (i < 0) {
            return ~i;
        } else {
            while (i < n && a[i] == value) {
                ++i;
            }

            return i;
        }
    }

    /**
     * Removes each ad whose shown position lies in [start, end), turns it back into a free slot,
     * and returns how many were removed. Kept ads after a removed one move to lower indexes, and
     * their shown positions drop by the number removed before them.
     */
    public int removeRange(int _startPosition, int _endPosition) {
        // 原有广告数量
        int[] mTempAdPositions = new int[adCount];
        int[] mTempAdIndices = new int[adCount];
        int count = 0;

        // 移除广告数据或者改变广告的位置索引
        for (int adIndex = 0; adIndex < this.adCount; ++adIndex) {
            int indexForPosition = this.adOffsets[adIndex];//获取广告原有的顺序位置索引
            int pos = this.adPositions[adIndex];//获取广告已经显示了的位置
            RecyclableAdObject ad = this.adObjects[adIndex];
            if (_startPosition <= pos && pos < _endPosition) {
                // 找到被移除的广告
                mTempAdIndices[count] = indexForPosition;
                // The new slot's shown position is the ad's position minus the ads already removed
                // ahead of it. Ads at shown 3 and 8 with data offsets 3 and 7 become slots (3,3)
                // and (7,7).
                mTempAdPositions[count] = pos - count;
                // recycle returns the ad to its pool. If it declines, because the ad is attached
                // or has no pool, destroy drops the pool reference instead.
                if (!ad.recycle()) {
                    ad.destroy();
                }
                adObjects[adIndex] = null;
                ++count;
            } else if (count > 0) {
                // 将被移除广告之后的广告重新定位索引
                int newIndex = adIndex - count;
                adOffsets[newIndex] = indexForPosition;
                adPositions[newIndex] = pos - count;
                adObjects[newIndex] = ad;
            }
        }

        // With no ad in range, both tables are left untouched.
        if (count == 0) {
            return 0;
        } else {
            // 还原广告被占用的广告位
            int fixedStartIndex = startOfRun(this.fixedOffsets, this.fixedCount, mTempAdPositions[0]);

            int j;
            // The removed slots go in at the index where the first one's shown position belongs in
            // fixedOffsets. Later slots move up count places, copied from the end so none is
            // overwritten before it is moved, and their shown positions drop by count.
            for (j = this.fixedCount - 1; j >= fixedStartIndex; --j) {
                this.fixedPositions[j + count] = this.fixedPositions[j];
                this.fixedOffsets[j + count] = this.fixedOffsets[j] - count;
            }

            for (j = 0; j < count; ++j) {
                this.fixedPositions[fixedStartIndex + j] = mTempAdIndices[j];
                this.fixedOffsets[fixedStartIndex + j] = mTempAdPositions[j];
            }

            this.fixedCount += count;
            this.adCount -= count;
            return count;
        }
    }

    /**
     * 插入广告位的偏移计算
     * {@link #fixedOffsets} 和 {@link #adOffsets}
     *
     * @param insertPosition the position to shift
     */
    public void shiftForInsert(int insertPosition) {
        // insertPosition is a data position. startOfRun also moves slots and ads sitting exactly
        // at it, so the new item lands before them; both data and shown positions rise by one.
        for (int i = startOfRun(fixedPositions, fixedCount, insertPosition); i < fixedCount; i++) {
            fixedPositions[i] += 1;
            fixedOffsets[i] += 1;
        }

        for (int i = startOfRun(adOffsets, adCount, insertPosition); i < adCount; i++) {
            adOffsets[i] += 1;
            adPositions[i] += 1;
        }
    }

    /**
     * 移除广告位的偏移
     * {@link #fixedOffsets} 和 {@link #adOffsets}
     *
     * @param removePosition the position to shift
     */
    public void shiftForRemove(int removePosition) {
        // endOfRun leaves entries sitting exactly at removePosition in place and lowers only the
        // ones after it, mirroring shiftForInsert.
        for (int i = endOfRun(fixedPositions, fixedCount, removePosition); i < this.fixedCount; i++) {
            fixedPositions[i] -= 1;
            fixedOffsets[i] -= 1;
        }

        for (int i = endOfRun(adOffsets, adCount, removePosition); i < adCount; i++) {
            adOffsets[i] -= 1;
            adPositions[i] -= 1;
        }
    }
}
