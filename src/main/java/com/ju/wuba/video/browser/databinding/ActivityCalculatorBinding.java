/*
 * Binds the calculator layout, R.layout.activity_calculator, to typed fields. inflate builds the
 * view tree and passes its root to bind. bind looks up 28 child views by id and hands them, with
 * the root, to the private constructor. If any view is missing, bind throws and names the first id
 * it could not find. Every public field of a returned binding therefore holds a non-null view, and
 * getRoot() gives back the same ConstraintLayout root that bind received.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

/**
 * The class is final and its only constructor is private, so instances come only from bind, either
 * called directly or through the two inflate methods.
 */
@SuppressWarnings("all")
public final class ActivityCalculatorBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the view it is given to ConstraintLayout, so a layout
     * with any other root type fails with ClassCastException before this field is set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Non-null is kept by bind, which throws before construction if R.id.ed_key is absent; the
     * same holds for every public field below.
     */
    @NonNull
    public final AppCompatEditText edKey;

    /**
     * fl0 to fl9 and flAc to flPoint are all typed FrameLayout. If the view found under one of
     * these ids has another type, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout fl0;

    @NonNull
    public final FrameLayout fl1;

    @NonNull
    public final FrameLayout fl2;

    @NonNull
    public final FrameLayout fl3;

    @NonNull
    public final FrameLayout fl4;

    @NonNull
    public final FrameLayout fl5;

    @NonNull
    public final FrameLayout fl6;

    @NonNull
    public final FrameLayout fl7;

    @NonNull
    public final FrameLayout fl8;

    @NonNull
    public final FrameLayout fl9;

    @NonNull
    public final FrameLayout flAc;

    @NonNull
    public final FrameLayout flAdd;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final FrameLayout flC;

    @NonNull
    public final FrameLayout flDivide;

    @NonNull
    public final FrameLayout flEqual;

    @NonNull
    public final FrameLayout flMinus;

    @NonNull
    public final FrameLayout flMulti;

    @NonNull
    public final FrameLayout flPercentage;

    @NonNull
    public final FrameLayout flPoint;

    @NonNull
    public final AppCompatImageView ivPassword;

    @NonNull
    public final AppCompatImageView ivPasswordClose;

    @NonNull
    public final LinearLayout llCalculatorLayout;

    @NonNull
    public final LinearLayoutCompat llRow1;

    @NonNull
    public final RelativeLayout rlPasswordToast;

    /**
     * The FakeStatusView here comes from the ui.view package, while the change-icon binding
     * imports a class of the same name from baselib.widget.
     */
    @NonNull
    public final FakeStatusView status;

    @NonNull
    public final AppCompatTextView tvPassword;

    /**
     * Only stores references and performs no checks; it relies on bind having found every view,
     * and it keeps no state besides these final fields.
     */
    private ActivityCalculatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText edKey, @NonNull FrameLayout fl0,
            @NonNull FrameLayout fl1, @NonNull FrameLayout fl2, @NonNull FrameLayout fl3,
            @NonNull FrameLayout fl4, @NonNull FrameLayout fl5, @NonNull FrameLayout fl6,
            @NonNull FrameLayout fl7, @NonNull FrameLayout fl8, @NonNull FrameLayout fl9,
            @NonNull FrameLayout flAc, @NonNull FrameLayout flAdd, @NonNull FrameLayout flBack,
            @NonNull FrameLayout flC, @NonNull FrameLayout flDivide, @NonNull FrameLayout flEqual,
            @NonNull FrameLayout flMinus, @NonNull FrameLayout flMulti,
            @NonNull FrameLayout flPercentage, @NonNull FrameLayout flPoint,
            @NonNull AppCompatImageView ivPassword, @NonNull AppCompatImageView ivPasswordClose,
            @NonNull LinearLayout llCalculatorLayout, @NonNull LinearLayoutCompat llRow1,
            @NonNull RelativeLayout rlPasswordToast, @NonNull FakeStatusView status,
            @NonNull AppCompatTextView tvPassword) {
        this.rootView = rootView;
        this.edKey = edKey;
        this.fl0 = fl0;
        this.fl1 = fl1;
        this.fl2 = fl2;
        this.fl3 = fl3;
        this.fl4 = fl4;
        this.fl5 = fl5;
        this.fl6 = fl6;
        this.fl7 = fl7;
        this.fl8 = fl8;
        this.fl9 = fl9;
        this.flAc = flAc;
        this.flAdd = flAdd;
        this.flBack = flBack;
        this.flC = flC;
        this.flDivide = flDivide;
        this.flEqual = flEqual;
        this.flMinus = flMinus;
        this.flMulti = flMulti;
        this.flPercentage = flPercentage;
        this.flPoint = flPoint;
        this.ivPassword = ivPassword;
        this.ivPasswordClose = ivPasswordClose;
        this.llCalculatorLayout = llCalculatorLayout;
        this.llRow1 = llRow1;
        this.rlPasswordToast = rlPasswordToast;
        this.status = status;
        this.tvPassword = tvPassword;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers
     * need no cast; it is the same object that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params from XML are not resolved against any
        // container and the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand below, so root is the layout's own root and not
        // the parent (inflating with true would return the parent). Passing parent still lets the
        // inflater build the root's layout params.
        View root = inflater.inflate(R.layout.activity_calculator, parent, false);
        // attachToParent set to true needs a non-null parent; with null, parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added, so a missing view throws even though parent
        // already holds the new root.
        return bind(root);
    }

    /**
     * Accepts any view tree, not only one from inflate, but the tree must have a ConstraintLayout
     * root and contain all 28 ids below.
     */
    @NonNull
    public static ActivityCalculatorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first miss. For example, if only fl_c is
            // missing, ed_key through fl_back succeed, id is left as R.id.fl_c, and the break
            // skips the rest of the checks and the return.
            id = R.id.ed_key;
            AppCompatEditText edKey = ViewBindings.findChildViewById(rootView, id);
            if (edKey == null) {
                break missingId;
            }

            id = R.id.fl_0;
            FrameLayout fl0 = ViewBindings.findChildViewById(rootView, id);
            if (fl0 == null) {
                break missingId;
            }

            id = R.id.fl_1;
            FrameLayout fl1 = ViewBindings.findChildViewById(rootView, id);
            if (fl1 == null) {
                break missingId;
            }

            id = R.id.fl_2;
            FrameLayout fl2 = ViewBindings.findChildViewById(rootView, id);
            if (fl2 == null) {
                break missingId;
            }

            id = R.id.fl_3;
            FrameLayout fl3 = ViewBindings.findChildViewById(rootView, id);
            if (fl3 == null) {
                break missingId;
            }

            id = R.id.fl_4;
            FrameLayout fl4 = ViewBindings.findChildViewById(rootView, id);
            if (fl4 == null) {
                break missingId;
            }

            id = R.id.fl_5;
            FrameLayout fl5 = ViewBindings.findChildViewById(rootView, id);
            if (fl5 == null) {
                break missingId;
            }

            id = R.id.fl_6;
            FrameLayout fl6 = ViewBindings.findChildViewById(rootView, id);
            if (fl6 == null) {
                break missingId;
            }

            id = R.id.fl_7;
            FrameLayout fl7 = ViewBindings.findChildViewById(rootView, id);
            if (fl7 == null) {
                break missingId;
            }

            id = R.id.fl_8;
            FrameLayout fl8 = ViewBindings.findChildViewById(rootView, id);
            if (fl8 == null) {
                break missingId;
            }

            id = R.id.fl_9;
            FrameLayout fl9 = ViewBindings.findChildViewById(rootView, id);
            if (fl9 == null) {
                break missingId;
            }

            id = R.id.fl_ac;
            FrameLayout flAc = ViewBindings.findChildViewById(rootView, id);
            if (flAc == null) {
                break missingId;
            }

            id = R.id.fl_add;
            FrameLayout flAdd = ViewBindings.findChildViewById(rootView, id);
            if (flAdd == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.fl_c;
            FrameLayout flC = ViewBindings.findChildViewById(rootView, id);
            if (flC == null) {
                break missingId;
            }

            id = R.id.fl_divide;
            FrameLayout flDivide = ViewBindings.findChildViewById(rootView, id);
            if (flDivide == null) {
                break missingId;
            }

            id = R.id.fl_equal;
            FrameLayout flEqual = ViewBindings.findChildViewById(rootView, id);
            if (flEqual == null) {
                break missingId;
            }

            id = R.id.fl_minus;
            FrameLayout flMinus = ViewBindings.findChildViewById(rootView, id);
            if (flMinus == null) {
                break missingId;
            }

            id = R.id.fl_multi;
            FrameLayout flMulti = ViewBindings.findChildViewById(rootView, id);
            if (flMulti == null) {
                break missingId;
            }

            id = R.id.fl_percentage;
            FrameLayout flPercentage = ViewBindings.findChildViewById(rootView, id);
            if (flPercentage == null) {
                break missingId;
            }

            id = R.id.fl_point;
            FrameLayout flPoint = ViewBindings.findChildViewById(rootView, id);
            if (flPoint == null) {
                break missingId;
            }

            id = R.id.iv_password;
            AppCompatImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
            if (ivPassword == null) {
                break missingId;
            }

            id = R.id.iv_password_close;
            AppCompatImageView ivPasswordClose = ViewBindings.findChildViewById(rootView, id);
            if (ivPasswordClose == null) {
                break missingId;
            }

            id = R.id.ll_calculator_layout;
            LinearLayout llCalculatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (llCalculatorLayout == null) {
                break missingId;
            }

            id = R.id.ll_row1;
            LinearLayoutCompat llRow1 = ViewBindings.findChildViewById(rootView, id);
            if (llRow1 == null) {
                break missingId;
            }

            id = R.id.rl_password_toast;
            RelativeLayout rlPasswordToast = ViewBindings.findChildViewById(rootView, id);
            if (rlPasswordToast == null) {
                break missingId;
            }

            id = R.id.status;
            FakeStatusView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.tv_password;
            AppCompatTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvPassword == null) {
                break missingId;
            }

            // Reached only when all 28 lookups succeeded; the cast of rootView happens only here,
            // so a wrong root type surfaces after the lookups rather than before them.
            return new ActivityCalculatorBinding((ConstraintLayout) rootView, edKey, fl0, fl1, fl2,
                    fl3, fl4, fl5, fl6, fl7, fl8, fl9, flAc, flAdd, flBack, flC, flDivide, flEqual,
                    flMinus, flMulti, flPercentage, flPoint, ivPassword, ivPasswordClose,
                    llCalculatorLayout, llRow1, rlPasswordToast, status, tvPassword);
        }
        // id always holds the id of the lookup that failed; getResourceName turns it into its
        // "package:id/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that does not match the fields fails at bind time with the missing view named,
        // instead of later on field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
