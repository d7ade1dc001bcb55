/*
 * Binds a dialog layout whose ConstraintLayout root holds three AppCompatTextViews. inflate
 * creates the tree and calls bind, which looks each view up by id in order and returns a binding
 * only if all three exist.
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

public final class DialogWebResourceExtractBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvExtract;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Takes views that are already resolved and does no checks; the constructor is private, so
     * only bind, after its lookups, can create an instance.
     */
    private DialogWebResourceExtractBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvExtract,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvExtract = tvExtract;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWebResourceExtractBinding inflate(@NonNull LayoutInflater inflater) {
        // This convenience form passes no parent, so the root is neither attached nor given layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWebResourceExtractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only during inflation here; attaching is a separate step, so bind
        // always gets the inflated root.
        View root = inflater.inflate(2131558566, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWebResourceExtractBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup reports its name.
        int id;
        // Each null result breaks out of this block to the throw below and leaves id at the failed
        // lookup. If tvCancel and tvExtract both resolve but tvTitle does not, the message names
        // tvTitle's id.
        missingId: {
            id = 2131362946;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = 2131362960;
            AppCompatTextView tvExtract = ViewBindings.findChildViewById(rootView, id);
            if (tvExtract == null) {
                break missingId;
            }

            id = 2131363020;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogWebResourceExtractBinding((ConstraintLayout) rootView, tvCancel,
                    tvExtract, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
