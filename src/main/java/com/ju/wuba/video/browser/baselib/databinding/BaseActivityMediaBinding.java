/*
 * Binds the media picker layout: a tab strip and pager, title and action text views, two frame
 * containers and a status bar view. bind checks the children in a fixed order and throws on the
 * first one missing. main is never searched for; it is the root itself, so it and rootView refer
 * to the same ConstraintLayout.
 */
package com.ju.wuba.video.browser.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ju.wuba.video.browser.baselib.R;
import com.ju.wuba.video.browser.baselib.widget.FakeStatusView;

public final class BaseActivityMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final FrameLayout flViewBottom;

  /**
   * The same object as rootView, exposed as a public field while rootView stays private behind
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FakeStatusView statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private BaseActivityMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPreview, @NonNull FrameLayout flViewBottom,
      @NonNull ConstraintLayout main, @NonNull FakeStatusView statusBar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvCancel, @NonNull TextView tvImport,
      @NonNull TextView tvPreview, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.flPreview = flPreview;
    this.flViewBottom = flViewBottom;
    this.main = main;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvImport = tvImport;
    this.tvPreview = tvPreview;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view;
    // the add happens below and throws if the flag is true while parent is null.
    View root = inflater.inflate(R.layout.base_activity_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityMediaBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id pointing at the view that
    // failed. When several views are absent, the order of these steps decides which one gets
    // reported.
    missingId: {
      id = R.id.flPreview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.flViewBottom;
      FrameLayout flViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (flViewBottom == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches the root's
      // children and their descendants but never the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.statusBar;
      FakeStatusView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvImport;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout id is spelled view_pager2, while the field is named viewPager2.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new BaseActivityMediaBinding((ConstraintLayout) rootView, flPreview, flViewBottom,
          main, statusBar, tabLayout, tvCancel, tvImport, tvPreview, tvTitle, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the full resource name, for
    // example "Missing required view with ID: <package>:id/tabLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
