/*
 * Wraps an inflated layout with a ConstraintLayout root holding an ImageView, a ShapeableImageView
 * and a TextView. inflate builds the tree and calls bind, which resolves the children in the order
 * checkbox, image, tvDuration and returns an instance only when all three exist.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bun.miitmdid.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMediaImportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView tvDuration;

    private ItemMediaImportBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ImageView checkbox, @NonNull final ShapeableImageView image,
            @NonNull final TextView tvDuration) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.image = image;
        this.tvDuration = tvDuration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMediaImportBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMediaImportBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(2131558656, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMediaImportBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The first two ids come from the imported R class rather than literals;
            // ids must match the ones in the inflated layout or the lookup returns null.
            id = R.id.checkbox;
            final ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.image;
            // findChildViewById is generic, so the cast to the variable's type happens on
            // assignment; a view at this id that is not a ShapeableImageView throws
            // ClassCastException here instead of taking the break.
            final ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // This literal is the same id that tvDuration uses in the media-video binding, where
            // it is typed as AppCompatTextView; here a plain TextView is enough, so any TextView
            // subclass in the layout is accepted.
            id = 2131362958;
            final TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            return new ItemMediaImportBinding((ConstraintLayout) rootView, checkbox, image,
                    tvDuration);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
