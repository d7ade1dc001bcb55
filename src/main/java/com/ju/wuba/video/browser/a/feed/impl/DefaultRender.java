/*
 * Renders FeedAdObject items in RecyclerView rows inflated with a FrameLayout container.
 * renderAdView clears the container first. If the ad has a stored view, it attaches that view at
 * the aspect ratio for the ad's index. If not, and the row's context is an AppCompatActivity, it
 * passes the raw ad object to FeedAds.renderRaw. The callbacks save the rendered view on the ad
 * and report a dismissal, with the row position, to the optional AdRemoveListener.
 */
package com.ju.wuba.video.browser.a.feed.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ju.wuba.video.browser.R;

import app.feed.visibility.AdRenderer;
import app.feed.visibility.FeedAdObject;

import feedad.AdRemoveListener;

import ads.pangle.AdAspectRatios;
import ads.pangle.FeedEventCallback;
import ads.pangle.FeedAds;

import app.ad2.AspectRatioViewKt;

/**
 * Shows a FeedAdObject inside a FrameLayout container, reusing an already rendered view when there is
 * one.
 */
public final class DefaultRender implements AdRenderer<FeedAdObject> {
    /**
     * Null when built through the int constructor with null; onDismiss checks for that.
     */
    @Nullable
    public final AdRemoveListener listener;
    /**
     * When set, replaces each ad's own scene tag during rendering; when null, the ad's tag is
     * used.
     */
    public String sceneTag;

    public static class TTViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout container;

        public TTViewHolder(@NonNull View t) {
            super(t);
            container = t.findViewById(R.id.container);
        }
    }

    public DefaultRender(int adIndex, @Nullable AdRemoveListener listener) {
        this.listener = listener;
    }

    public DefaultRender(@NonNull AdRemoveListener listener) {
        this(-1, listener);
    }

    public DefaultRender(String sceneTag, @NonNull AdRemoveListener listener) {
        this(-1, listener);
        this.sceneTag = sceneTag;
    }

    @Override
    public boolean accept(Object adObject) {
        return adObject instanceof FeedAdObject;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder createAdViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.aviate_item_tt_ad, parent, false);
        return new TTViewHolder(view);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void renderAdView(@NonNull RecyclerView.ViewHolder holder, @NonNull FeedAdObject ad) {
        TTViewHolder ttViewHolder = (TTViewHolder) holder;
        // Holders are recycled, so without this clear an earlier ad's view would remain in the
        // container beside the new one.
        ttViewHolder.container.removeAllViews();
        View adView = ad.getAdView();
        FrameLayout container = ttViewHolder.container;
        if (adView != null) {
            AspectRatioViewKt.attachRenderedView(container, adView, AdAspectRatios.aspectRatioFor(ad.getAdIndex()));
        } else {
            // Without an AppCompatActivity context the row stays empty for this bind and nothing
            // is requested.
            if (!(container.getContext() instanceof AppCompatActivity)) {
                return;
            }

            AppCompatActivity activity = (AppCompatActivity) container.getContext();
            FrameLayout frameLayout = ttViewHolder.container;
            int adIndex = ad.getAdIndex();
            Object adObject = ad.getAdObject();
            String sceneTag;
            if (this.sceneTag == null) {
                sceneTag = ad.getSceneTag();
            } else {
                sceneTag = this.sceneTag;
            }
            FeedAds.renderRaw(activity, frameLayout, adIndex, adObject, sceneTag, new FeedEventCallback() {
                @Override
                public void onRenderSuccess(@NonNull View adView, float width, float height) {
                    // Once stored, later binds of the same ad reuse this view through the attach
                    // branch instead of rendering again.
                    ad.setAdView(adView);
                }

                @Override
                public void onDismiss() {
                    if (listener != null) {
                        // The position is read when the dismissal happens, not at bind time, so it
                        // reflects later moves; it is -1 (NO_POSITION) if the holder is no longer
                        // bound.
                        listener.onAdRemove(holder.getAbsoluteAdapterPosition(), ad.getAdObject());
                    }
                }
            });
        }
    }
}
