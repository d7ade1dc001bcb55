/*
 * Binds the nine required child views of the settings layout, mostly text rows, to typed fields.
 * Both inflate methods end in bind, and bind can also be called on a tree that already exists; it
 * checks each view in turn and throws at the first one that is absent. Each field is final and set
 * once, so callers can read the views directly.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

/**
 * Only bind creates instances, so no binding can exist with a null view field.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSettingBack;

  @NonNull
  public final FakeStatusView status;

  @NonNull
  public final MaterialToolbar tbSetting;

  @NonNull
  public final AppCompatTextView tvAboutUs;

  @NonNull
  public final AppCompatTextView tvBeian;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvThirdCollection;

  @NonNull
  public final AppCompatTextView tvUserCollection;

  @NonNull
  public final AppCompatTextView tvUserPolicy;

  /**
   * Stores the views bind has already found and checked.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSettingBack, @NonNull FakeStatusView status,
      @NonNull MaterialToolbar tbSetting, @NonNull AppCompatTextView tvAboutUs,
      @NonNull AppCompatTextView tvBeian, @NonNull AppCompatTextView tvPrivacyPolicy,
      @NonNull AppCompatTextView tvThirdCollection, @NonNull AppCompatTextView tvUserCollection,
      @NonNull AppCompatTextView tvUserPolicy) {
    this.rootView = rootView;
    this.ivSettingBack = ivSettingBack;
    this.status = status;
    this.tbSetting = tbSetting;
    this.tvAboutUs = tvAboutUs;
    this.tvBeian = tvBeian;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvThirdCollection = tvThirdCollection;
    this.tvUserCollection = tvUserCollection;
    this.tvUserPolicy = tvUserPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only, because attachToRoot is false here.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root holding all nine ids; anything less ends in an exception
   * instead of a partly filled binding.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id always holds the id of the lookup just tried, so on a break it names the view that was
    // not found.
    missingId: {
      // Lookups go in field-name order; a tree lacking both tv_beian and tv_user_policy is
      // reported as missing tv_beian, the earlier of the two.
      id = R.id.iv_setting_back;
      AppCompatImageView ivSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingBack == null) {
        break missingId;
      }

      id = R.id.status;
      FakeStatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tb_setting;
      MaterialToolbar tbSetting = ViewBindings.findChildViewById(rootView, id);
      if (tbSetting == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      AppCompatTextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_beian;
      AppCompatTextView tvBeian = ViewBindings.findChildViewById(rootView, id);
      if (tvBeian == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_third_collection;
      AppCompatTextView tvThirdCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdCollection == null) {
        break missingId;
      }

      id = R.id.tv_user_collection;
      AppCompatTextView tvUserCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCollection == null) {
        break missingId;
      }

      id = R.id.tv_user_policy;
      AppCompatTextView tvUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPolicy == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all nine lookups succeed, so a wrong root
      // type raises a ClassCastException here, not the missing-view error.
      return new ActivitySettingBinding((ConstraintLayout) rootView, ivSettingBack, status, tbSetting,
          tvAboutUs, tvBeian, tvPrivacyPolicy, tvThirdCollection, tvUserCollection, tvUserPolicy);
    }
    // getResourceName yields the full package:type/entry name, so the message shows which layout
    // id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
