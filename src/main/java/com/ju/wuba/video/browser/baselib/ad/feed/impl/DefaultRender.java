/*
 * Binds feed ad items to RecyclerView rows. accept admits only FeedAdObject items, and
 * createAdViewHolder inflates a row around a single FrameLayout container that renderAdView then
 * fills. If a view is already stored on the item, it is reattached at once. Otherwise the ad
 * runtime renders into the container, and the success callback stores the view back on the item so
 * that a later bind of the same item reuses it. Dismissals go to the optional remove listener
 * along with the row's current position.
 */
package com.ju.wuba.video.browser.baselib.ad.feed.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ad2.AdEventListener;
import app.ad2.AdRuntime;
import app.ad2.AdRuntimeDelegate;
import app.ad2.AspectRatioViewKt;
import ads.pangle.AdAspectRatios;

import app.feed.visibility.AdRenderer;
import app.feed.visibility.FeedAdObject;

import com.ju.wuba.video.browser.R;
import feedad.AdRemoveListener;

/**
 * Feed ad renderer for FeedAdObject items; it shows a cached ad view when one exists, otherwise
 * asks the ad runtime to render one into the holder's container.
 */
public final class DefaultRender implements AdRenderer<FeedAdObject> {

    /**
     * Receives dismissal callbacks; when null, dismissals are dropped without any report.
     */
    @Nullable
    public final AdRemoveListener listener;
    /**
     * When non-null, replaces each item's own scene tag in renderRaw; it is public and mutable, so
     * a change only affects binds made after it.
     */
    public String sceneTag;

    public DefaultRender(int position, @Nullable AdRemoveListener listener) {
        this.listener = listener;
    }

    public DefaultRender(@NonNull AdRemoveListener listener) {
        this(-1, listener);
    }

    /**
     * A scene tag set here overrides the tag carried by each FeedAdObject when rendering.
     */
    public DefaultRender(String sceneTag, @NonNull AdRemoveListener listener) {
        this(-1, listener);
        this.sceneTag = sceneTag;
    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean accept(Object obj) {
        return obj instanceof FeedAdObject;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createAdViewHolder(@NonNull Context parent, @NonNull ViewGroup viewType) {
        View view = LayoutInflater.from(parent).inflate(R.layout.item_feed_ad_default, viewType, false);
        return new TTViewHolder(view);
    }

    @Override
    public void renderAdView(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull FeedAdObject adInfo) {
        TTViewHolder holder = (TTViewHolder) viewHolder;
        // A recycled holder may still show the previous ad, so the container is emptied before
        // either path adds a view; otherwise views would stack.
        holder.container.removeAllViews();
        View renderedView = adInfo.getAdView();
        FrameLayout container = holder.container;
        // Cached path: the view from an earlier successful render is attached using the aspect
        // ratio chosen for this ad index, and no new render is requested.
        if (renderedView != null) {
            AspectRatioViewKt.attachRenderedView(
                    container,
                    renderedView,
                    AdAspectRatios.aspectRatioFor(adInfo.getAdIndex()));
            return;
        }
        Context context = container.getContext();
        // renderRaw needs an AppCompatActivity. If the container's context is anything else, or no
        // runtime is registered, the row stays empty and nothing is cached, so the next bind tries
        // again.
        if (!(context instanceof AppCompatActivity) || AdRuntime.get() == null) {
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) container.getContext();
        AdRuntimeDelegate delegate = AdRuntime.get();
        FrameLayout frame = holder.container;
        int adIndex = adInfo.getAdIndex();
        Object adObject = adInfo.getAdObject();
        String tag = sceneTag;

        // For example, with sceneTag "home" and an item tag "feed" the runtime gets "home"; with
        // sceneTag null it gets "feed".
        delegate.renderRaw(
                activity,
                frame,
                adIndex,
                adObject,
                tag == null ? adInfo.getSceneTag() : tag, // an explicitly set scene tag takes precedence
                new AdEventListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Storing the view here is what lets the cached branch above run on the
                        // next bind of this item.
                        adInfo.setAdView(view);
                    }

                    @Override
                    public void onDismiss() {
                        if (listener != null) {
                            // The position is read when the dismissal fires, so it reflects any
                            // shifts since binding; if the holder is no longer bound, RecyclerView
                            // returns NO_POSITION (-1).
                            listener.onAdRemove(viewHolder.getAbsoluteAdapterPosition(), adInfo.getAdObject());
                        }
                    }
                }
        );
    }

    /**
     * Holds the one container that both render paths write into.
     */
    public static class TTViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout container;

        public TTViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.feed_ad_container);
        }
    }
}
