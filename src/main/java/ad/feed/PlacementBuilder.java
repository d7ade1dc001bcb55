/*
 * Collects the settings that AdPlacement.fromAdPositioning turns into slots: a sorted,
 * duplicate-free list of fixed positions and a repeat interval, where Integer.MAX_VALUE means no
 * repeating.
 */
package ad.feed;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;

public final class PlacementBuilder {

    @NonNull
    public final ArrayList<Integer> fixedPositions = new ArrayList<>();

    public int repeatInterval = Integer.MAX_VALUE;

    @NonNull
    public PlacementBuilder addFixedPosition(@IntRange(from = 0, to = Integer.MAX_VALUE) int position) {
        // Inserts at the binary-search insertion point, which keeps the list sorted; an existing
        // value is skipped.
        int index = Collections.binarySearch(fixedPositions, position);
        if (index < 0) fixedPositions.add(~index, position);
        return this;
    }

    /**
     * @param interval min is 1
     */
    @NonNull
    public PlacementBuilder enableRepeatingPositions(@IntRange(from = 1, to = Integer.MAX_VALUE) int interval) {
        repeatInterval = interval;
        return this;
    }
}
