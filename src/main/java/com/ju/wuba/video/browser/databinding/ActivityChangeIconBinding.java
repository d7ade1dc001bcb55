/*
 * Binds the change-icon layout, R.layout.activity_change_icon, to typed fields. inflate builds the
 * tree and passes its root to bind. bind finds 15 child views by id and throws, naming the first
 * one missing; otherwise it hands them with the root to the private constructor. All public fields
 * of a returned binding are non-null, and getRoot() returns the ConstraintLayout root.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.baselib.widget.FakeStatusView;

/**
 * Instances come only through bind, since the constructor is private; the class holds no state
 * beyond the final view references.
 */
@SuppressWarnings("all")
public final class ActivityChangeIconBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivAppIcon;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCenterIcon;

    @NonNull
    public final AppCompatImageView ivChangeIcon;

    @NonNull
    public final AppCompatImageView ivPicDefault;

    @NonNull
    public final LinearLayout llFunctionDescription;

    /**
     * nsvContainer is typed ScrollView. If the view under R.id.nsvContainer is not a ScrollView or
     * a subclass, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ScrollView nsvContainer;

    @NonNull
    public final RelativeLayout rlChooseIcon;

    /**
     * This FakeStatusView is the one from baselib.widget, not the ui.view class used by the
     * calculator binding.
     */
    @NonNull
    public final FakeStatusView status;

    @NonNull
    public final MaterialToolbar toolbarChange;

    @NonNull
    public final AppCompatTextView tvChangeIcon;

    @NonNull
    public final AppCompatTextView tvChooseApp;

    @NonNull
    public final AppCompatTextView tvDefaultIcon;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores the references without checks; bind guarantees each one is non-null before calling.
     */
    private ActivityChangeIconBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivAppIcon, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCenterIcon, @NonNull AppCompatImageView ivChangeIcon,
            @NonNull AppCompatImageView ivPicDefault, @NonNull LinearLayout llFunctionDescription,
            @NonNull ScrollView nsvContainer, @NonNull RelativeLayout rlChooseIcon,
            @NonNull FakeStatusView status, @NonNull MaterialToolbar toolbarChange,
            @NonNull AppCompatTextView tvChangeIcon, @NonNull AppCompatTextView tvChooseApp,
            @NonNull AppCompatTextView tvDefaultIcon, @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivAppIcon = ivAppIcon;
        this.ivBack = ivBack;
        this.ivCenterIcon = ivCenterIcon;
        this.ivChangeIcon = ivChangeIcon;
        this.ivPicDefault = ivPicDefault;
        this.llFunctionDescription = llFunctionDescription;
        this.nsvContainer = nsvContainer;
        this.rlChooseIcon = rlChooseIcon;
        this.status = status;
        this.toolbarChange = toolbarChange;
        this.tvChangeIcon = tvChangeIcon;
        this.tvChooseApp = tvChooseApp;
        this.tvDefaultIcon = tvDefaultIcon;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the stored root typed as ConstraintLayout, the same object given to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's XML layout params are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so root is the layout's own root. A non-null
        // parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_change_icon, parent, false);
        // Requires a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The given tree must have a ConstraintLayout root and contain all 15 ids; the lookups stop at
     * the first miss.
     */
    @NonNull
    public static ActivityChangeIconBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Ids mix spellings: iv_back and tv_title are snake case and the rest are camel case,
            // so a field name does not always match its id's spelling. For example, if
            // ivCenterIcon is missing, ivAppIcon and iv_back are found, id holds
            // R.id.ivCenterIcon, and the break skips to the throw.
            id = R.id.ivAppIcon;
            AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCenterIcon;
            AppCompatImageView ivCenterIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCenterIcon == null) {
                break missingId;
            }

            id = R.id.ivChangeIcon;
            AppCompatImageView ivChangeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeIcon == null) {
                break missingId;
            }

            id = R.id.ivPicDefault;
            AppCompatImageView ivPicDefault = ViewBindings.findChildViewById(rootView, id);
            if (ivPicDefault == null) {
                break missingId;
            }

            id = R.id.llFunctionDescription;
            LinearLayout llFunctionDescription = ViewBindings.findChildViewById(rootView, id);
            if (llFunctionDescription == null) {
                break missingId;
            }

            id = R.id.nsvContainer;
            ScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
            if (nsvContainer == null) {
                break missingId;
            }

            id = R.id.rlChooseIcon;
            RelativeLayout rlChooseIcon = ViewBindings.findChildViewById(rootView, id);
            if (rlChooseIcon == null) {
                break missingId;
            }

            id = R.id.status;
            FakeStatusView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.toolbarChange;
            MaterialToolbar toolbarChange = ViewBindings.findChildViewById(rootView, id);
            if (toolbarChange == null) {
                break missingId;
            }

            id = R.id.tvChangeIcon;
            AppCompatTextView tvChangeIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeIcon == null) {
                break missingId;
            }

            id = R.id.tvChooseApp;
            AppCompatTextView tvChooseApp = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseApp == null) {
                break missingId;
            }

            id = R.id.tvDefaultIcon;
            AppCompatTextView tvDefaultIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvDefaultIcon == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all 15 lookups succeed; the root cast to ConstraintLayout can
            // still throw here.
            return new ActivityChangeIconBinding((ConstraintLayout) rootView, ivAppIcon, ivBack, ivCenterIcon, ivChangeIcon, ivPicDefault, llFunctionDescription, nsvContainer, rlChooseIcon, status, toolbarChange, tvChangeIcon, tvChooseApp, tvDefaultIcon, tvDescription, tvTitle);
        }
        // id is the failed lookup's id, rendered by getResourceName as "package:id/name" so the
        // exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
