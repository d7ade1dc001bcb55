/*
 * Gives typed access to the views of the activity_collection_info_detail layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up the four child views by id in a fixed order and builds an instance only when all of
 * them are found. Callers then read the final public view fields and take the root from getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;

public final class ActivityCollectionInfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivSettingBack;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final MaterialToolbar tbMain;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityCollectionInfoDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivSettingBack, @NonNull RecyclerView rvInfo,
      @NonNull MaterialToolbar tbMain, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivSettingBack = ivSettingBack;
    this.rvInfo = rvInfo;
    this.tbMain = tbMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root gets no LayoutParams from a container, and it is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams and inflate
    // returns the layout root itself for bind. Attaching is done by hand below, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_collection_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionInfoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup, so a break leaves the id of the missing view; if rv_info
      // is absent, tb_main and tv_title are never searched.
      id = R.id.iv_setting_back;
      AppCompatImageView ivSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingBack == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tb_main;
      MaterialToolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ActivityCollectionInfoDetailBinding((LinearLayoutCompat) rootView, ivSettingBack,
          rvInfo, tbMain, tvTitle);
    }
    // Turns the numeric id into a name such as package:id/rv_info, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
