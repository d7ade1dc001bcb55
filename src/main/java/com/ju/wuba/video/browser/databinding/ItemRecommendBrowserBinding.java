/*
 * Wraps an inflated layout with a ConstraintLayout root holding an AppCompatImageView, a
 * FrameLayout and an AppCompatTextView. inflate creates the tree and calls bind, which resolves
 * the three children by id in field order and returns the binding only if all three exist,
 * otherwise throwing with the missing id's name.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecommendBrowserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivRecommendIcon;

    /**
     * Typed as FrameLayout, so the view at this id must be a FrameLayout or a subclass, or bind
     * throws ClassCastException.
     */
    @NonNull
    public final FrameLayout recommendIconPlate;

    @NonNull
    public final AppCompatTextView tvRecommendName;

    private ItemRecommendBrowserBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatImageView ivRecommendIcon,
            @NonNull final FrameLayout recommendIconPlate,
            @NonNull final AppCompatTextView tvRecommendName) {
        this.rootView = rootView;
        this.ivRecommendIcon = ivRecommendIcon;
        this.recommendIconPlate = recommendIconPlate;
        this.tvRecommendName = tvRecommendName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendBrowserBinding inflate(@NonNull final LayoutInflater inflater) {
        // Shortcut for a null parent and no attach; the root then gets no layout params from its
        // XML until a container supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendBrowserBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(2131558663, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendBrowserBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The icon is looked up before its FrameLayout, so if the layout lacks both, the
            // message names the icon's id.
            id = 2131362407;
            final AppCompatImageView ivRecommendIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendIcon == null) {
                break missingId;
            }

            id = 2131362702;
            final FrameLayout recommendIconPlate = ViewBindings.findChildViewById(rootView, id);
            if (recommendIconPlate == null) {
                break missingId;
            }

            id = 2131363176;
            final AppCompatTextView tvRecommendName = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendName == null) {
                break missingId;
            }

            return new ItemRecommendBrowserBinding((ConstraintLayout) rootView, ivRecommendIcon,
                    recommendIconPlate, tvRecommendName);
        }
        // Only a break reaches here, with id set to the failed lookup; a layout lacking only the
        // name view reports that view's id name, since the two earlier lookups succeeded.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
