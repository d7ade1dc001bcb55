/*
 * Binds a dialog layout built from custom gradient views and plain ImageViews under a
 * ConstraintLayout root: two GradientImageViews, three GradientBgTextViews and three ImageViews.
 * Callers reach it through inflate, which creates and optionally attaches the tree before calling
 * bind, or through bind on an existing tree. bind resolves the eight children in field order, and
 * a missing child stops the whole bind with an exception, so a partially filled binding is never
 * returned.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.ui.view.GradientBgTextView;
import com.ju.wuba.video.browser.ui.view.GradientImageView;

public final class DialogUnlockAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GradientImageView bg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final GradientImageView ivLockAd;

    @NonNull
    public final ImageView ivLockAdIcon;

    /**
     * bind casts the view found at this id to the field's type, GradientBgTextView, so the layout
     * must place that class there.
     */
    @NonNull
    public final GradientBgTextView ivLockVip;

    @NonNull
    public final ImageView ivLockVipIcon;

    @NonNull
    public final GradientBgTextView tvLockAd;

    @NonNull
    public final GradientBgTextView tvLockVip;

    private DialogUnlockAdBinding(@NonNull ConstraintLayout rootView, @NonNull GradientImageView bg,
                                  @NonNull ImageView ivClose, @NonNull GradientImageView ivLockAd,
                                  @NonNull ImageView ivLockAdIcon, @NonNull GradientBgTextView ivLockVip,
                                  @NonNull ImageView ivLockVipIcon, @NonNull GradientBgTextView tvLockAd,
                                  @NonNull GradientBgTextView tvLockVip) {
        this.rootView = rootView;
        this.bg = bg;
        this.ivClose = ivClose;
        this.ivLockAd = ivLockAd;
        this.ivLockAdIcon = ivLockAdIcon;
        this.ivLockVip = ivLockVip;
        this.ivLockVipIcon = ivLockVipIcon;
        this.tvLockAd = tvLockAd;
        this.tvLockVip = tvLockVip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnlockAdBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the returned root has no parent and no
        // parent-derived layout params; the caller adds it wherever it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnlockAdBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558564, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnlockAdBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup reports its name.
        int id;
        // Each step sets id before calling findChildViewById and breaks out on null. The order
        // here therefore decides which id is reported when several are missing; moving a lookup
        // changes the message but not the success case.
        missingId: {
            id = 2131361917;
            GradientImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = 2131362301;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = 2131362313;
            GradientImageView ivLockAd = ViewBindings.findChildViewById(rootView, id);
            if (ivLockAd == null) {
                break missingId;
            }

            id = 2131362314;
            ImageView ivLockAdIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLockAdIcon == null) {
                break missingId;
            }

            id = 2131362315;
            // If a view with this id is found but is of another class, this assignment fails with
            // ClassCastException, because the generic result is cast to the declared type.
            GradientBgTextView ivLockVip = ViewBindings.findChildViewById(rootView, id);
            if (ivLockVip == null) {
                break missingId;
            }

            id = 2131362316;
            ImageView ivLockVipIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLockVipIcon == null) {
                break missingId;
            }

            id = 2131362976;
            GradientBgTextView tvLockAd = ViewBindings.findChildViewById(rootView, id);
            if (tvLockAd == null) {
                break missingId;
            }

            id = 2131362977;
            GradientBgTextView tvLockVip = ViewBindings.findChildViewById(rootView, id);
            if (tvLockVip == null) {
                break missingId;
            }

            return new DialogUnlockAdBinding((ConstraintLayout) rootView, bg, ivClose, ivLockAd,
                    ivLockAdIcon, ivLockVip, ivLockVipIcon, tvLockAd, tvLockVip);
        }
        // This line is reached only through one of the eight breaks. getResourceName needs id to
        // belong to the app's resources and otherwise throws Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
