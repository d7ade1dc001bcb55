/*
 * Wraps an inflated layout with a ConstraintLayout root, three ImageViews and two TextViews,
 * offering the same checkbox, image, date and name fields as the file binding with ivFolder in
 * place of ivPlay. inflate builds the tree and hands it to bind, which finds the five children by
 * id and either returns a complete binding or throws.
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

public final class ItemMediaLibFolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView ivFolder;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    private ItemMediaLibFolderBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ImageView checkbox, @NonNull final ImageView image,
            @NonNull final ImageView ivFolder, @NonNull final TextView tvDate,
            @NonNull final TextView tvName) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.image = image;
        this.ivFolder = ivFolder;
        this.tvDate = tvDate;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMediaLibFolderBinding inflate(@NonNull final LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): without a parent the root's layout params from
        // the XML are not applied, so the caller must supply layout params when adding the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMediaLibFolderBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(2131558658, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMediaLibFolderBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.checkbox;
            final ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            // The same image id as the file row is read here as a plain ImageView, so the
            // folder layout may use any ImageView subtype for it.
            id = R.id.image;
            final ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Same ivFolder id value as in the move-file binding; in either binding a layout
            // without this view fails with this id's name in the message.
            id = 2131362309;
            final ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
            if (ivFolder == null) {
                break missingId;
            }

            // tvDate and tvName use the same ids as in the file and move-file bindings; if both
            // are absent, the message names tvDate's id since it is checked first.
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

            return new ItemMediaLibFolderBinding((ConstraintLayout) rootView, checkbox, image,
                    ivFolder, tvDate, tvName);
        }
        // id holds the last id tried, which is the one that failed, because every break comes
        // right after its own assignment.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
