/*
 * Binds a small dialog layout with a plain View, an AppCompatTextView and a TextView under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which resolves the three
 * children in order and throws if any is absent, so callers can use every field without null
 * checks.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSubPrivacyReconfirmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is typed only as View, so callers get no subclass methods on it, and bind accepts
     * any view class found at this id.
     */
    @NonNull
    public final View sheetHandle;

    @NonNull
    public final AppCompatTextView tvPrivacyConfirm;

    @NonNull
    public final TextView tvPrivacyTitle;

    private DialogSubPrivacyReconfirmBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull View sheetHandle,
                                             @NonNull AppCompatTextView tvPrivacyConfirm,
                                             @NonNull TextView tvPrivacyTitle) {
        this.rootView = rootView;
        this.sheetHandle = sheetHandle;
        this.tvPrivacyConfirm = tvPrivacyConfirm;
        this.tvPrivacyTitle = tvPrivacyTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubPrivacyReconfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubPrivacyReconfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // bind is applied to the inflated root even when it gets attached, because inflate was
        // told not to attach and so returned that root rather than the parent.
        View root = inflater.inflate(2131558562, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubPrivacyReconfirmBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup reports its name.
        int id;
        // Breaking out of this labeled block skips the return, so execution falls through to the
        // throw with id still set to the lookup that failed. When all three lookups succeed, the
        // block returns and the throw is never reached.
        missingId: {
            id = 2131362793;
            View sheetHandle = ViewBindings.findChildViewById(rootView, id);
            if (sheetHandle == null) {
                break missingId;
            }

            id = 2131363162;
            AppCompatTextView tvPrivacyConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyConfirm == null) {
                break missingId;
            }

            id = 2131363165;
            TextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyTitle == null) {
                break missingId;
            }

            return new DialogSubPrivacyReconfirmBinding((ConstraintLayout) rootView, sheetHandle,
                    tvPrivacyConfirm, tvPrivacyTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
