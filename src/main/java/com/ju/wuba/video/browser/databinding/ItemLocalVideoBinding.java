/*
 * Wraps one inflated layout whose root is a ConstraintLayout with a ShapeableImageView and four
 * AppCompatTextView children, giving callers typed, non-null references to them. Both inflate
 * overloads create the view tree and pass it to bind, and bind can also be used alone on a root
 * inflated elsewhere. bind is the only place an instance is built, and it either finds every child
 * or throws, so a returned binding never holds a null view.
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

public final class ItemLocalVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivVideoPreview;

    @NonNull
    public final AppCompatTextView tvVideoDuration;

    @NonNull
    public final AppCompatTextView tvVideoExtension;

    @NonNull
    public final AppCompatTextView tvVideoSize;

    @NonNull
    public final AppCompatTextView tvVideoTitle;

    private ItemLocalVideoBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ShapeableImageView ivVideoPreview,
            @NonNull final AppCompatTextView tvVideoDuration,
            @NonNull final AppCompatTextView tvVideoExtension,
            @NonNull final AppCompatTextView tvVideoSize,
            @NonNull final AppCompatTextView tvVideoTitle) {
        this.rootView = rootView;
        this.ivVideoPreview = ivVideoPreview;
        this.tvVideoDuration = tvVideoDuration;
        this.tvVideoExtension = tvVideoExtension;
        this.tvVideoSize = tvVideoSize;
        this.tvVideoTitle = tvVideoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLocalVideoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocalVideoBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent goes to the inflater only so it can build matching layout params; attaching
        // is done separately below, so the returned root is always the layout root. With
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        final View root = inflater.inflate(2131558653, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocalVideoBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id still holding the id just tried. Lookups run in field
        // order, so if the size and title views are both absent, the message names the size view's
        // id because its check comes first.
        missingId: {
            id = 2131362437;
            final ShapeableImageView ivVideoPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPreview == null) {
                break missingId;
            }

            id = 2131363244;
            final AppCompatTextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDuration == null) {
                break missingId;
            }

            id = 2131363245;
            final AppCompatTextView tvVideoExtension = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoExtension == null) {
                break missingId;
            }

            id = 2131363249;
            final AppCompatTextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoSize == null) {
                break missingId;
            }

            id = 2131363250;
            final AppCompatTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            return new ItemLocalVideoBinding((ConstraintLayout) rootView, ivVideoPreview,
                    tvVideoDuration, tvVideoExtension, tvVideoSize, tvVideoTitle);
        }
        // Reached only through a break; getResourceName turns the numeric id back into its
        // package:type/name string for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
