/*
 * Turns vertical scroll events of a RecyclerView into updates of the visible item range for a
 * feed. On each such event it also calls start on the given FeedAdPools. The first and last
 * visible adapter positions are read from the layout manager, written into one shared
 * VisibleState, and passed to an optional VisibleItemsChangeListener. Any other layout manager is
 * only logged as an error.
 */
package com.ju.wuba.video.browser.a.feed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import ad.feed.AdLogger;

public class FeedScrollListener extends RecyclerView.OnScrollListener {
    public VisibleItemsChangeListener visibleListener;
    public final FeedAdPools adPools;
    /**
     * Starts at -1, the value the find*VisibleItemPosition methods return when no item is visible,
     * so "not yet scrolled" and "nothing visible" look the same.
     */
    public final VisibleState visibleState = new VisibleState(-1, -1);

    public FeedScrollListener(FeedAdPools adPools) {
        this.adPools = adPools;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Events with no vertical movement leave the pool and the range untouched. This includes
        // horizontal-only scrolls and the zero-delta call RecyclerView makes after a layout pass.
        if (dy == 0) {
            return;
        }

        // start returns early while the pool is running, so calling it on every scroll only arms
        // the carousel once.
        adPools.start();
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // The same VisibleState object is updated in place and passed each time, so a listener
            // that keeps it must clone it to hold a snapshot.
            visibleState.setFirstVisible(firstVisibleItem);
            visibleState.setLastVisible(lastVisibleItem);
            if (visibleListener != null) {
                visibleListener.onVisitableChange(visibleState);
            }
        } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            int firstVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            visibleState.setFirstVisible(firstVisibleItem);
            visibleState.setLastVisible(lastVisibleItem);
            if (visibleListener != null) {
                visibleListener.onVisitableChange(visibleState);
            }
        } else {
            // Logs instead of throwing, so an unsupported layout manager still starts the pool but
            // never reports ranges.
            AdLogger.error("onScrolled() dx = [" + dx + "], dy = [" + dy + "]", new IllegalStateException("Not support for this type of LayoutManager: " + recyclerView.getLayoutManager()));
        }
    }

    public void setVisibleItemsChangeListener(VisibleItemsChangeListener listener) {
        this.visibleListener = listener;
    }

    public interface VisibleItemsChangeListener {
        void onVisitableChange(VisibleState visibleState);
    }

    /**
     * A value compared by both positions. clone returns an independent copy that stays fixed while
     * the shared instance keeps changing.
     */
    public final static class VisibleState implements Cloneable{
        public int firstVisible;
        public int lastVisible;

        public VisibleState(int firstVisible, int lastVisible) {
            this.firstVisible = firstVisible;
            this.lastVisible = lastVisible;
        }

        @Override
        public final Object clone() {
            return new VisibleState(firstVisible, lastVisible);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            VisibleState that = (VisibleState) o;
            return firstVisible == that.firstVisible && lastVisible == that.lastVisible;
        }

        public int getFirstVisible() {
            return firstVisible;
        }

        public int getLastVisible() {
            return lastVisible;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields equals compares, so equal states hash alike.
            return Objects.hash(firstVisible, lastVisible);
        }

        public void setFirstVisible(int firstVisible) {
            this.firstVisible = firstVisible;
        }

        public void setLastVisible(int lastVisible) {
            this.lastVisible = lastVisible;
        }

        @NonNull
        @Override
        public String toString() {
            return "VisibleState{" +
                    "firstVisible=" + firstVisible +
                    ", lastVisible=" + lastVisible +
                    '}';
        }
    }
}
