/*
 * Holds typed references to the views of one inflated dialog layout: a ConstraintLayout root, two
 * FrameLayouts, a GradientImageView and an AppCompatImageView. Callers either use an inflate
 * overload, which builds the view tree and hands it to bind, or pass an existing tree straight to
 * bind. bind looks up each child by id in a fixed order and constructs the binding only once all
 * four are found, so every public field is non-null on any returned instance.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.ui.view.GradientImageView;

public final class DialogSaveSucBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adFrame;

    @NonNull
    public final FrameLayout adFrameContainer;

    @NonNull
    public final GradientImageView bg;

    @NonNull
    public final AppCompatImageView ivClose;

    private DialogSaveSucBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull FrameLayout adFrame, @NonNull FrameLayout adFrameContainer,
                                 @NonNull GradientImageView bg, @NonNull AppCompatImageView ivClose) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.adFrameContainer = adFrameContainer;
        this.bg = bg;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSaveSucBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSaveSucBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToParent false, so the inflater can build layout params
        // for the root from the parent without adding it. The separate addView attaches it only on
        // request, and bind always receives the inflated root rather than the parent.
        View root = inflater.inflate(2131558560, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSaveSucBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
            id = 2131361871;
            FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
            if (adFrame == null) {
                break missingId;
            }

            id = 2131361872;
            FrameLayout adFrameContainer = ViewBindings.findChildViewById(rootView, id);
            if (adFrameContainer == null) {
                break missingId;
            }

            id = 2131361917;
            GradientImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = 2131362350;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new DialogSaveSucBinding((ConstraintLayout) rootView, adFrame,
                    adFrameContainer, bg, ivClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
