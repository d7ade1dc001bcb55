/*
 * Binds a dialog layout whose ConstraintLayout root holds three ImageViews and five TextViews,
 * exposing each as a final public field. Either inflate overload creates the tree and delegates to
 * bind. bind walks the eight ids in declaration order and stops at the first one not found, so a
 * returned binding never has a null field. getRoot hands back the same root that was passed to
 * bind.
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

public final class DialogSubConfirmBinding implements ViewBinding {
    /**
     * The root is kept private and reached through getRoot, whose return type narrows View to
     * ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvConfirmAgree;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvSubText;

    @NonNull
    public final TextView tvTitle;

    private DialogSubConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
                                    @NonNull ImageView checkbox, @NonNull ImageView ivClose,
                                    @NonNull TextView tvConfirm, @NonNull TextView tvConfirmAgree,
                                    @NonNull TextView tvDes, @NonNull TextView tvSubText,
                                    @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bg = bg;
        this.checkbox = checkbox;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvConfirmAgree = tvConfirmAgree;
        this.tvDes = tvDes;
        this.tvSubText = tvSubText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent is allowed here because attachToParent is false, so addView is never
        // reached; the root is then created without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558561, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubConfirmBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
            id = 2131361917;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            // This id is read from the imported R class rather than written as a number. Like the
            // others, it goes through id first so a failed lookup can be reported by name.
            id = R.id.checkbox;
            ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = 2131362301;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = 2131362948;
            // findChildViewById is generic, so the assignment target fixes the expected type. If a
            // view with this id exists but is not a TextView, a ClassCastException is thrown
            // rather than the missing-view error.
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = 2131362949;
            TextView tvConfirmAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmAgree == null) {
                break missingId;
            }

            id = 2131362956;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = 2131363014;
            TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
            if (tvSubText == null) {
                break missingId;
            }

            id = 2131363020;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogSubConfirmBinding((ConstraintLayout) rootView, bg, checkbox, ivClose,
                    tvConfirm, tvConfirmAgree, tvDes, tvSubText, tvTitle);
        }
        // getResourceName returns the id's full package:type/entry name for the message. An id the
        // resources do not know makes it throw Resources.NotFoundException instead of the
        // NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
