/*
 * Wraps an inflated layout with a ConstraintLayout root, an AppCompatImageView and an
 * AppCompatTextView, exposing both children as typed fields. The inflate overloads build the tree
 * and delegate to bind, which looks up the two children by id and throws if either is missing.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMainHotVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivHotPreview;

    @NonNull
    public final AppCompatTextView tvHotTitle;

    private ItemMainHotVideoBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatImageView ivHotPreview,
            @NonNull final AppCompatTextView tvHotTitle) {
        this.rootView = rootView;
        this.ivHotPreview = ivHotPreview;
        this.tvHotTitle = tvHotTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainHotVideoBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent the inflater cannot build layout params for the root, so its layout_
        // attributes from the XML are dropped; use the three-argument form when the view will go
        // into a known container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainHotVideoBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(2131558654, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainHotVideoBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = 2131362380;
            final AppCompatImageView ivHotPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivHotPreview == null) {
                break missingId;
            }

            id = 2131363113;
            final AppCompatTextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHotTitle == null) {
                break missingId;
            }

            // The cast comes last, so a root that is not a ConstraintLayout passes both lookups
            // and then fails with ClassCastException rather than the missing-view message.
            return new ItemMainHotVideoBinding((ConstraintLayout) rootView, ivHotPreview, tvHotTitle);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
