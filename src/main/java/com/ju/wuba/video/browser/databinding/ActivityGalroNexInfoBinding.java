/*
 * Binds the views of the activity_mock_ad_info layout to typed final fields: a tab strip, a
 * content container, a close image and a ViewPager2. The one-argument inflate delegates to the
 * three-argument inflate, which inflates the layout and hands the root to bind. bind looks up each
 * required child by id and only then calls the private constructor, so every field of a returned
 * instance is non-null.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ju.wuba.video.browser.R;

public final class ActivityGalroNexInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout adInfoListTab;

  @NonNull
  public final LinearLayout flAdInfoContent;

  @NonNull
  public final AppCompatImageView ivGalroNexInfoClose;

  @NonNull
  public final ViewPager2 vpAdInfo;

  private ActivityGalroNexInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout adInfoListTab, @NonNull LinearLayout flAdInfoContent,
      @NonNull AppCompatImageView ivGalroNexInfoClose, @NonNull ViewPager2 vpAdInfo) {
    this.rootView = rootView;
    this.adInfoListTab = adInfoListTab;
    this.flAdInfoContent = flAdInfoContent;
    this.ivGalroNexInfoClose = ivGalroNexInfoClose;
    this.vpAdInfo = vpAdInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalroNexInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalroNexInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater uses parent only for layout parameters.
    // Attaching is done separately below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mock_ad_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalroNexInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view. For example, with the tab present but fl_ad_info_content absent, the exception message
    // names fl_ad_info_content.
    missingId: {
      id = R.id.ad_info_list_tab;
      TabLayout adInfoListTab = ViewBindings.findChildViewById(rootView, id);
      if (adInfoListTab == null) {
        break missingId;
      }

      id = R.id.fl_ad_info_content;
      LinearLayout flAdInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (flAdInfoContent == null) {
        break missingId;
      }

      id = R.id.iv_mock_ad_info_close;
      AppCompatImageView ivGalroNexInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGalroNexInfoClose == null) {
        break missingId;
      }

      id = R.id.vp_ad_info;
      ViewPager2 vpAdInfo = ViewBindings.findChildViewById(rootView, id);
      if (vpAdInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityGalroNexInfoBinding((ConstraintLayout) rootView, adInfoListTab,
          flAdInfoContent, ivGalroNexInfoClose, vpAdInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
