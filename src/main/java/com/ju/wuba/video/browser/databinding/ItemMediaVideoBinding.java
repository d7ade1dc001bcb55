/*
 * Wraps an inflated layout with a ConstraintLayout root, a ShapeableImageView and an
 * AppCompatTextView. Both inflate overloads end in bind, which checks ivCover and then tvDuration
 * and builds the instance only when both are present.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMediaVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final AppCompatTextView tvDuration;

    private ItemMediaVideoBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ShapeableImageView ivCover,
            @NonNull final AppCompatTextView tvDuration) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvDuration = tvDuration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMediaVideoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMediaVideoBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(2131558659, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMediaVideoBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Same ivCover id as the image binding; this binding differs by also needing
            // tvDuration, so a layout without that view fails at the next step with tvDuration's
            // id.
            id = 2131362302;
            final ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = 2131362958;
            // The duration view is read as AppCompatTextView, stricter than the TextView the
            // import binding uses for the same id; a plain TextView here throws ClassCastException
            // on assignment.
            final AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            return new ItemMediaVideoBinding((ConstraintLayout) rootView, ivCover, tvDuration);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        // The message carries the id's resource name, so a missing duration view gives a message
        // ending in that view's package:type/name string.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
