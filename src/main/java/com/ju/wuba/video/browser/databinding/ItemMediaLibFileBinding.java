/*
 * Wraps an inflated layout whose ConstraintLayout root holds two ImageViews, a ShapeableImageView
 * and two TextViews. The inflate overloads create the tree and pass it to bind, which resolves
 * five children by id in field order and throws a NullPointerException naming the first one it
 * cannot find. The tvDate and tvName ids are the same values used by the folder and move-file
 * bindings.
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

public final class ItemMediaLibFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    private ItemMediaLibFileBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ImageView checkbox, @NonNull final ShapeableImageView image,
            @NonNull final ImageView ivPlay, @NonNull final TextView tvDate,
            @NonNull final TextView tvName) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.image = image;
        this.ivPlay = ivPlay;
        this.tvDate = tvDate;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMediaLibFileBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMediaLibFileBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the root is added with addView
        // afterwards, so the binding's root stays the layout root either way. Passing true with a
        // null parent throws NullPointerException.
        final View root = inflater.inflate(2131558657, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMediaLibFileBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // checkbox and image ids come from the imported R class; the rest are literals
            // and must still resolve inside this layout.
            id = R.id.checkbox;
            final ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.image;
            final ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // ivPlay is the one lookup here that the folder binding does not share; it looks up
            // the ivFolder id at this position instead, and a layout lacking ivPlay fails at this
            // step.
            id = 2131362321;
            final ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = 2131362953;
            final TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = 2131362982;
            final TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // All five lookups succeeded by here; the root cast is checked last and throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemMediaLibFileBinding((ConstraintLayout) rootView, checkbox, image, ivPlay,
                    tvDate, tvName);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
