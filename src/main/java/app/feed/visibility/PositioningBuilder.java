package app.feed.visibility;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Positions are adjusted and count earlier ads; fromAdPositioning subtracts them.
 */
public final class PositioningBuilder {
    @NonNull
    public final ArrayList<Integer> fixedPositions;
    public int repeatInterval;

    public PositioningBuilder() {
        // Integer.MAX_VALUE is the no-repeat marker that fromAdPositioning checks for.
        fixedPositions = new ArrayList<>();
        // Default to no repeat
        repeatInterval = Integer.MAX_VALUE;
    }

    /**
     * Inserts the fixed position in the set. The list will continue to be sorted
     * in ascending order.
     *
     * @param position an index that must be non-negative
     * @return this builder to facilitate chaining
     */
    @NonNull
    public PositioningBuilder addFixedPosition(@IntRange(from = 0) int position) {
        // Duplicates are ignored and the list stays ascending.
        int index = Collections.binarySearch(fixedPositions, position);
        if (index < 0) {
            int insertionIndex = ~index;
            fixedPositions.add(insertionIndex, position);
        }

        return this;
    }

    @NonNull
    public PositioningBuilder enableRepeatingPositions(@IntRange(from = 1) int interval) {
        repeatInterval = interval;
        return this;
    }
}
