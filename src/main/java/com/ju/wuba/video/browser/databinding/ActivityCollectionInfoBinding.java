/*
 * Binds the collection-info layout, R.layout.activity_collection_info, to five typed child views:
 * a back image, a MaterialToolbar and three text views. inflate creates the tree and passes its
 * root to bind. bind either returns a binding whose fields are all non-null or throws, naming the
 * first missing id. The root is a LinearLayoutCompat, and getRoot() returns it with that type.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;

@SuppressWarnings("all")
public final class ActivityCollectionInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivSettingBack;

    @NonNull
    public final MaterialToolbar tbMain;

    @NonNull
    public final AppCompatTextView tvBaseInfo;

    @NonNull
    public final AppCompatTextView tvDeviceInfo;

    @NonNull
    public final AppCompatTextView tvPersonInfo;

    /**
     * Only bind calls this, after every lookup has succeeded, so no checks are repeated here.
     */
    private ActivityCollectionInfoBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView ivSettingBack, @NonNull MaterialToolbar tbMain,
            @NonNull AppCompatTextView tvBaseInfo, @NonNull AppCompatTextView tvDeviceInfo,
            @NonNull AppCompatTextView tvPersonInfo) {
        this.rootView = rootView;
        this.ivSettingBack = ivSettingBack;
        this.tbMain = tbMain;
        this.tvBaseInfo = tvBaseInfo;
        this.tvDeviceInfo = tvDeviceInfo;
        this.tvPersonInfo = tvPersonInfo;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectionInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by hand after inflating with false, so root is the layout root
        // and not parent; parent, when given, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_collection_info, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollectionInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in order and stop at the first miss. For example, if tv_device_info is
            // absent, the first three are found and the message names tv_device_info.
            id = R.id.iv_setting_back;
            AppCompatImageView ivSettingBack = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingBack == null) {
                break missingId;
            }

            id = R.id.tb_main;
            MaterialToolbar tbMain = ViewBindings.findChildViewById(rootView, id);
            if (tbMain == null) {
                break missingId;
            }

            id = R.id.tv_base_info;
            AppCompatTextView tvBaseInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvBaseInfo == null) {
                break missingId;
            }

            id = R.id.tv_device_info;
            AppCompatTextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceInfo == null) {
                break missingId;
            }

            id = R.id.tv_person_info;
            AppCompatTextView tvPersonInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonInfo == null) {
                break missingId;
            }

            // Cast of the root to LinearLayoutCompat; any other root type throws
            // ClassCastException here, after the lookups.
            return new ActivityCollectionInfoBinding((LinearLayoutCompat) rootView, ivSettingBack,
                    tbMain, tvBaseInfo, tvDeviceInfo, tvPersonInfo);
        }
        // getResourceName renders the failed id as "package:id/name" for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
