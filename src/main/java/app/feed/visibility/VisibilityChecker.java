/*
 * Answers two questions for ad impressions: whether enough time has passed since a start time, and
 * whether enough of a view is on screen, measured by pixel count or by percentage.
 */
package app.feed.visibility;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 广告展示监听器，监听广告在可视区域的时间以及展示百分比
 */
public final class VisibilityChecker {
    /**
     * Reused by each isVisible call, so after a call it holds the last visible rectangle measured.
     */
    public final Rect visibleRect = new Rect();

    public boolean hasRequiredTimeElapsed(long startTimeMillis,
                                          int minVisibleTimeMillis) {
        // startTimeMillis must come from SystemClock.uptimeMillis for this difference to be
        // meaningful.
        return SystemClock.uptimeMillis() - startTimeMillis >= minVisibleTimeMillis;
    }

    public boolean isVisible(@Nullable View rootView,
                             @Nullable View view,
                             int minPercentageViewed,
                             @Nullable Integer minPixelsViewed) {
        if (view == null) {
            return false;
        }
        // view 是否支持展示
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // 根 view 是否有挂载界面
        if (rootView != null && rootView.getParent() == null) {
            // A root with no parent means the view hierarchy is detached.
            return false;
        }
        // 获取可视区域区域，并判定是否展示的像素占比
        if (!view.getGlobalVisibleRect(visibleRect)) {
            // getGlobalVisibleRect returns false when the view is fully clipped.
            return false;
        }

        // The areas are long so width times height cannot overflow int.
        long visArea = (long) visibleRect.height() * visibleRect.width();
        long viewArea = (long) view.getHeight() * view.getWidth();
        if (viewArea <= 0) {
            return false;
        }
        // A positive pixel minimum replaces the percentage test.
        if (minPixelsViewed != null && minPixelsViewed > 0) {
            return visArea >= minPixelsViewed;
        }

        // Cross-multiplied to avoid division: a 100x200 view with 100x100 visible passes a 50%
        // minimum, since 10000*100 equals 50*20000.
        return visArea * 100 >= minPercentageViewed * viewArea;
    }
}
