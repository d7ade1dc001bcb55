/*
 * Decides whether an ad view counts as seen: isVisible compares the on-screen part of a view's
 * area against either a percentage or a fixed pixel area, and hasRequiredTimeElapsed checks how
 * much uptime has passed since showing began. The two checks are independent, so a caller combines
 * them itself.
 */
package ad.feed;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;

public final class VisibilityChecker {
    /**
     * Reused by every isVisible call to receive the global visible rectangle, so one instance
     * serves one caller at a time.
     */
    public final Rect visibleRect = new Rect();

    /**
     * The second argument is compared directly against elapsed uptime milliseconds: with start
     * 1000, now 1600 and argument 500 the result is true.
     */
    public boolean hasRequiredTimeElapsed(long startTimeMs, int minShownTimePercentage) {
        if (SystemClock.uptimeMillis() - startTimeMs < minShownTimePercentage)
            return false;
        return true;
    }
    public boolean isVisible(@Nullable View parent, @Nullable View view, int minViewability, @Nullable Integer minEffectiveViewMinShownPx) {
        long viewableDimensions;
        if (view != null && view.getVisibility() == 0) {
            boolean hasArea = true;
            // Reaching the area check needs a visible view (0 is View.VISIBLE) and either no
            // parent or a parent that itself has a parent; every other path returns false.
            if (parent == null || parent.getParent() != null) {
                Rect rect = this.visibleRect;
                if (!view.getGlobalVisibleRect(rect)) {
                    return false;
                } else {
                    // Both areas are multiplied as longs so large views cannot overflow int.
                    viewableDimensions = (long) rect.height() * rect.width();
                    long viewDimension = (long) view.getHeight() * view.getWidth();
                    if (viewDimension <= 0L) {
                        hasArea = false;
                    }

                    if (!hasArea) {
                        return false;
                    } else {
                        // A positive pixel threshold replaces the percentage, and the visible area
                        // must reach that many pixels. Otherwise the test is visible*100 >=
                        // total*minViewability: a 100x200 view showing 100x100 passes at 50
                        // because 1,000,000 >= 1,000,000.
                        if (minEffectiveViewMinShownPx != null && minEffectiveViewMinShownPx > 0) {
                            viewDimension = minEffectiveViewMinShownPx;
                            return viewableDimensions >= viewDimension;
                        } else {

                            viewableDimensions *= 100;
                            viewDimension *= minViewability;

                            return viewableDimensions >= viewDimension;
                        }
                    }
                }
            }
        }
        return false;
    }
}
