/*
 * Wraps an inflated layout whose ConstraintLayout root holds a single ShapeableImageView, found by
 * bind and exposed as ivCover; inflate creates the tree, and bind checks the one child and builds
 * the instance.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMediaImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivCover;

    private ItemMediaImageBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ShapeableImageView ivCover) {
        this.rootView = rootView;
        this.ivCover = ivCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMediaImageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMediaImageBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(2131558655, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMediaImageBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        final int id;
        // id can be final here because it is assigned exactly once, before the only break; adding
        // a second lookup requires removing final, since later assignments would not compile.
        missingId: {
            id = 2131362302;
            final ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            // ivCover's id is the same value the video-cover binding uses for its ivCover, so one
            // id name serves both layouts; each lookup only searches under its own root.
            return new ItemMediaImageBinding((ConstraintLayout) rootView, ivCover);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
