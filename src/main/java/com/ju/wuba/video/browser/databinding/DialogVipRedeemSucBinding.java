/*
 * Binds a dialog layout with three AppCompatImageViews, a LinearLayout, three AppCompatTextViews
 * and an AliMaMaTextView under a ConstraintLayout root. The inflate overloads inflate the tree,
 * attach it on request and pass the inflated root to bind. bind looks up the eight children in
 * field order and builds the binding once all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.ui.view.AliMaMaTextView;

public final class DialogVipRedeemSucBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bg;

    @NonNull
    public final AppCompatImageView bgBlur;

    @NonNull
    public final AppCompatImageView ivLogo;

    /**
     * Held as a LinearLayout container; any views inside it that lack their own field here can be
     * reached only through this reference or getRoot.
     */
    @NonNull
    public final LinearLayout llTitleBelow;

    @NonNull
    public final AppCompatTextView tvDateTitle;

    @NonNull
    public final AppCompatTextView tvOk;

    /**
     * Typed as AliMaMaTextView, so bind casts the view at this id to that class and fails with
     * ClassCastException if the layout holds a different view class there.
     */
    @NonNull
    public final AliMaMaTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitleBelow;

    private DialogVipRedeemSucBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatImageView bg, @NonNull AppCompatImageView bgBlur,
                                      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout llTitleBelow,
                                      @NonNull AppCompatTextView tvDateTitle,
                                      @NonNull AppCompatTextView tvOk, @NonNull AliMaMaTextView tvTitle,
                                      @NonNull AppCompatTextView tvTitleBelow) {
        this.rootView = rootView;
        this.bg = bg;
        this.bgBlur = bgBlur;
        this.ivLogo = ivLogo;
        this.llTitleBelow = llTitleBelow;
        this.tvDateTitle = tvDateTitle;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
        this.tvTitleBelow = tvTitleBelow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVipRedeemSucBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipRedeemSucBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a null parent, the addView call below throws
        // NullPointerException, so that combination cannot be used.
        View root = inflater.inflate(2131558565, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipRedeemSucBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup reports its name.
        int id;
        // Lookup order follows the field order, from bg first to tvTitleBelow last. If both bgBlur
        // and tvOk are absent, for example, the break after bgBlur is taken and the message names
        // bgBlur's resource.
        missingId: {
            id = 2131361917;
            AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = 2131361919;
            AppCompatImageView bgBlur = ViewBindings.findChildViewById(rootView, id);
            if (bgBlur == null) {
                break missingId;
            }

            id = 2131362317;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = 2131362530;
            LinearLayout llTitleBelow = ViewBindings.findChildViewById(rootView, id);
            if (llTitleBelow == null) {
                break missingId;
            }

            id = 2131362954;
            AppCompatTextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTitle == null) {
                break missingId;
            }

            id = 2131362984;
            AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = 2131363020;
            AliMaMaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = 2131363022;
            AppCompatTextView tvTitleBelow = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBelow == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list. Several parameters
            // share a type, so a swap would still compile but would bind the wrong views.
            return new DialogVipRedeemSucBinding((ConstraintLayout) rootView, bg, bgBlur, ivLogo,
                    llTitleBelow, tvDateTitle, tvOk, tvTitle, tvTitleBelow);
        }
        // getResourceName yields the full package:type/entry string that is appended to the
        // message; it throws Resources.NotFoundException for an id the resources don't contain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
