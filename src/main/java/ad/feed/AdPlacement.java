/*
 * Keeps ad slots for a list in ascending parallel int arrays: positions and offsets hold free
 * slots (the first count entries are live), and the pending arrays pair slots with RecyclableAd
 * objects (the first pendingCount entries are live). The factories compute the initial slots, and
 * the constructor copies them into both free arrays. incrementFrom and decrementFrom shift slots
 * when list items are inserted or deleted, and removeInRange moves pending slots back into the
 * free arrays. Every lookup binary-searches the live prefix, so each array must stay sorted.
 */
package ad.feed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("ManualArrayCopy")
public final class AdPlacement {

    /**
     * Capacity of every array; the constructor truncates longer input to this size.
     */
    private static final int MAX_SIZE = 200;

    @NonNull
    public final int[] positions;

    @NonNull
    public final int[] offsets;

    public int count = 0;

    /**
     * Returns the index of key within the first length entries, or ~insertionPoint when it is
     * absent; for example, key 5 in [2,4,6] returns ~2.
     */
    public static int binarySearch(int[] array, int length, int key) {
        int low = 0, high = length - 1;

        while (low <= high) {
            final int mid = (low + high) >>> 1;
            final int midVal = array[mid];

            if (midVal < key) {
                low = mid + 1;
            } else if (midVal > key) {
                high = mid - 1;
            } else {
                return mid; // key found
            }
        }
        return ~low; // key not found.
    }

    /**
     * First index whose value is >= key; on a hit it walks back over duplicates, so key 4 in
     * [2,4,4,6] gives 1.
     */
    public static int lowerBound(int[] array, int length, int key) {
        int i = binarySearch(array, length, key);
        if (i < 0) {
            return ~i;
        } else {
            int value = array[i];
            while (i >= 0 && array[i] == value) i--;
            return i + 1;
        }
    }

    /**
     * First index whose value is > key; for example, key 4 in [2,4,4,6] gives 3.
     */
    public static int upperBound(int[] array, int length, int key) {
        int i = binarySearch(array, length, key);
        if (i < 0) {
            return ~i;
        } else {
            int value = array[i];
            while (i < length && array[i] == value) i++;
            return i;
        }
    }

    @NonNull
    public final int[] pendingPositions;

    @NonNull
    public final int[] pendingOffsets;

    @NonNull
    public final RecyclableAd[] pendingAds;

    public int pendingCount = 0;

    public AdPlacement(@NonNull int[] positionArray) {
        AdLogger.info("Placement#" + Arrays.toString(positionArray));
        positions = new int[MAX_SIZE];
        offsets = new int[MAX_SIZE];
        pendingPositions = new int[MAX_SIZE];
        pendingOffsets = new int[MAX_SIZE];
        pendingAds = new RecyclableAd[MAX_SIZE];

        count = Math.min(positionArray.length, MAX_SIZE);
        System.arraycopy(positionArray, 0, offsets, 0, count);
        System.arraycopy(positionArray, 0, positions, 0, count);
    }

    @NonNull
    public static AdPlacement fromAdPositioning(@NonNull PlacementBuilder builder) {
        final ArrayList<Integer> fixed = builder.fixedPositions;
        final int repeat = builder.repeatInterval;
        // Without a repeat interval only the fixed slots are produced; with one, the array is
        // padded out to MAX_SIZE.
        final int size = repeat == Integer.MAX_VALUE ? fixed.size() : MAX_SIZE;
        final int[] positionArray = new int[size];
        int pst = 0;
        int idx = 0;

        for (Integer pst0 : fixed) {
            // Each fixed position drops by the number of fixed positions before it, so [1,4]
            // becomes [1,3].
            pst = pst0 - idx;
            positionArray[idx] = pst;
            idx++;
        }

        while (idx < size) {
            // Later slots follow in steps of interval minus one, so after [1,3] with interval 5
            // come 7, 11 and 15.
            pst += (repeat - 1);
            positionArray[idx] = pst;
            idx++;
        }
        return new AdPlacement(positionArray);
    }

    @NonNull
    public static AdPlacement fromAdPositioningByList(@NonNull final RowSpanConfig config) {

        List<Integer> listRow = config.getSpanList();
        int startRow = config.getStartRow();
        int repeatRow = config.getRepeatRow();
        int rowSpanSize = config.getRowSpanSize();


        final int[] positionArray = new int[MAX_SIZE];

        int sum = 0;
        int temp = 0;
        int indexPst = 0;

        // Marks the index just after the item whose running span sum reaches startRow*rowSpanSize;
        // for example, spans [1,1,2,1,1,2] with rowSpanSize 2 and startRow 1 give 2.
        for (int i = 0; i < listRow.size(); i++) {
            temp = i;
            sum += listRow.get(i);
            if (sum >= startRow * rowSpanSize) {
                positionArray[indexPst] = i + 1;
                sum = 0;
                indexPst++;
                break;
            }
        }
        // Resumes after that item, or starts past the list if the threshold was never reached, and
        // marks a slot each time repeatRow*rowSpanSize is reached; with repeatRow 1 the example
        // adds 3, 5 and 6.
        temp = temp + 1;
        for (int i = temp; i < listRow.size() && indexPst < MAX_SIZE; i++) {
            sum += listRow.get(i);
            if (sum >= repeatRow * rowSpanSize) {
                positionArray[indexPst] = i + 1;
                indexPst++;
                sum = 0;
            }
        }

        // Pads the rest with count*10+index+1, well past the last slot (65, 66 and so on in the
        // example); when no slot was found, count 500 gives 5001, 5002 and so on.
        int count = positionArray[indexPst == 0 ? 0 : indexPst - 1];
        if (count == 0) count = 500;

        while (indexPst < MAX_SIZE) {
            positionArray[indexPst] = count * 10 + indexPst + 1;
            indexPst++;
        }

        return new AdPlacement(positionArray);
    }

    /**
     * 移除偏移在[startOffset, endOffset)内的暂存广告，并把其位置放回可用位置
     *
     * @return 移除数量
     */
    public int removeInRange(int startOffset, int endOffset) {
        int[] offsetArray = new int[pendingCount];
        int[] positionArray = new int[pendingCount];
        int removed = 0;
        // Collects the removed entries (offsetArray gets their positions, and positionArray gets
        // their offsets minus the number removed before them) and compacts the kept entries to the
        // left, lowering their offsets by that number.
        for (int i = 0; i < pendingCount; i++) {
            final int position = pendingPositions[i];
            final int offset = pendingOffsets[i];
            final RecyclableAd ad = pendingAds[i];

            if (startOffset <= offset && offset < endOffset) {
                offsetArray[removed] = position;
                positionArray[removed] = offset - removed;
                // An ad that cannot go back to its pool is unlinked from it instead.
                if (!ad.recycle()) {
                    ad.destroy();
                }
                pendingAds[i] = null;
                removed++;
            } else if (removed > 0) {
                final int dst = i - removed;
                pendingPositions[dst] = position;
                pendingOffsets[dst] = offset - removed;
                pendingAds[dst] = ad;
            }
        }
        if (removed == 0) return 0;

        // 可能插入的位置
        int insertAt = lowerBound(offsets, count, positionArray[0]);

        // Runs backward so the free slots from insertAt move up by removed without overwriting
        // each other; this needs count+removed <= MAX_SIZE.
        for (int i = count - 1; i >= insertAt; i--) {
            final int src = i;
            final int dst = i + removed;
            positions[dst] = positions[src];
            offsets[dst] = offsets[src] - removed;
        }

        for (int i = 0; i < removed; i++) {
            positions[insertAt + i] = offsetArray[i];
            offsets[insertAt + i] = positionArray[i];
        }
        count += removed;
        pendingCount -= removed;
        return removed;
    }

    /**
     * 数据插入
     * 2 ------> 3
     * 4 ------> 5
     * 6 ------> 7
     */
    public void incrementFrom(int startOffset) {
        // Uses lowerBound so that a slot at exactly startOffset also moves back.
        int idx = lowerBound(positions, count, startOffset);
        for (int i = idx; i < count; i++) {
            positions[i]++;
            offsets[i]++;
        }

        final int size = pendingCount;
        final int[] array = pendingPositions;

        int idx2 = lowerBound(array, size, startOffset);
        for (int i = idx2; i < pendingCount; i++) {
            pendingPositions[i]++;
            pendingOffsets[i]++;
        }
    }

    /**
     * 数据删除
     * 2 ------> 1
     * 4 ------> 3
     * 6 ------> 5
     */
    public void decrementFrom(int startOffset) {
        // Uses upperBound so that a slot at startOffset stays in place: [2,4,6] with startOffset 4
        // becomes [2,4,5].
        int idx = upperBound(positions, count, startOffset);
        for (int i = idx; i < count; i++) {
            offsets[i]--;
            positions[i]--;
        }
        int idx2 = upperBound(pendingPositions, pendingCount, startOffset);
        for (int i = idx2; i < pendingCount; i++) {
            pendingOffsets[i]--;
            pendingPositions[i]--;
        }
    }
}
