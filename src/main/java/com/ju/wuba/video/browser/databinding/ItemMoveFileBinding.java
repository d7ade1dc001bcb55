/*
 * Wraps an inflated layout with a ConstraintLayout root, two ImageViews, a RadioGroup and two
 * TextViews, and also exposes the root itself as the parent field. inflate builds the tree and
 * passes it to bind, which resolves the children by id, mixing literal ids with rg_self from the
 * com.ju.wuba.video.browser R class, and throws naming the first missing one.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class ItemMoveFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivChecked;

    @NonNull
    public final ImageView ivFolder;

    /**
     * Always the same object as getRoot(), since bind passes rootView for both; it refers to no
     * separate view.
     */
    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final RadioGroup rgSelf;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    private ItemMoveFileBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ImageView ivChecked, @NonNull final ImageView ivFolder,
            @NonNull final ConstraintLayout parent, @NonNull final RadioGroup rgSelf,
            @NonNull final TextView tvDate, @NonNull final TextView tvName) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.ivFolder = ivFolder;
        this.parent = parent;
        this.rgSelf = rgSelf;
        this.tvDate = tvDate;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMoveFileBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parameter named parent is the container to attach to, unrelated to the parent field,
     * which is the inflated root.
     */
    @NonNull
    public static ItemMoveFileBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with false still lets the inflater build layout params from the root's
        // layout_ attributes; addView then attaches the root only when asked.
        final View root = inflater.inflate(2131558660, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMoveFileBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Only five ids are looked up; parent needs none, so it can never cause the missing-view
        // exception.
        missingId: {
            id = 2131362300;
            final ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
                break missingId;
            }

            id = 2131362309;
            final ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
            if (ivFolder == null) {
                break missingId;
            }

            // The "parent" view is the root layout itself.
            final ConstraintLayout parent = (ConstraintLayout) rootView;

            // A missing RadioGroup names rg_self in the message, while a view of another type at
            // this id throws ClassCastException instead.
            id = R.id.rg_self;
            final RadioGroup rgSelf = ViewBindings.findChildViewById(rootView, id);
            if (rgSelf == null) {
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

            // rootView is cast again for the root argument; both casts act on the same object, so
            // parent and getRoot() can be used interchangeably.
            return new ItemMoveFileBinding((ConstraintLayout) rootView, ivChecked, ivFolder, parent,
                    rgSelf, tvDate, tvName);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
