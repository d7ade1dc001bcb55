/*
 * Binds the about screen's layout. inflate builds the view tree, and bind looks up five children
 * by id and returns a holder whose fields point at them. The lookup stops at the first missing
 * view and throws, naming that view's resource.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

/**
 * Holds the views of the about screen; bind fails fast if any of the five is missing.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cslPush;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivWebBack;

  @NonNull
  public final SwitchCompat switchSettingPush;

  @NonNull
  public final AppCompatTextView tvVersionName;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cslPush,
      @NonNull AppCompatImageView ivAppIcon, @NonNull AppCompatImageView ivWebBack,
      @NonNull SwitchCompat switchSettingPush, @NonNull AppCompatTextView tvVersionName) {
    this.rootView = rootView;
    this.cslPush = cslPush;
    this.ivAppIcon = ivAppIcon;
    this.ivWebBack = ivWebBack;
    this.switchSettingPush = switchSettingPush;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent to get its layout params, but not attached here; attaching is left
    // to addView below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup it names the missing view.
    int id;
    // Any null lookup breaks out of this block to the throw below; only a full set of views
    // reaches the constructor.
    missingId: {
      id = R.id.csl_push;
      ConstraintLayout cslPush = ViewBindings.findChildViewById(rootView, id);
      if (cslPush == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_web_back;
      AppCompatImageView ivWebBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWebBack == null) {
        break missingId;
      }

      id = R.id.switch_setting_push;
      SwitchCompat switchSettingPush = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingPush == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, cslPush, ivAppIcon, ivWebBack,
          switchSettingPush, tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without csl_push fails here with that view's full resource name,
    // before any later id is tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
