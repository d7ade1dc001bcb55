/*
 * Binds the views of the activity_import_media layout to typed final fields: a fragment container,
 * a status view, tabs, a ViewPager2, title, cancel and import texts, and a bottom background view.
 * inflate with only an inflater inflates without a parent. The three-argument inflate inflates the
 * layout and passes its root to bind, which checks each required id in a fixed order before
 * calling the private constructor. Instances do not change once built, and getRoot returns the
 * same ConstraintLayout that the main field holds.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class ActivityImportMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView flPreview;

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
  public final TextView tvTitle;

  @NonNull
  public final View viewBgBottom;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityImportMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView flPreview, @NonNull ConstraintLayout main,
      @NonNull FakeStatusView statusBar, @NonNull TabLayout tabLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvImport, @NonNull TextView tvTitle, @NonNull View viewBgBottom,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.flPreview = flPreview;
    this.main = main;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvImport = tvImport;
    this.tvTitle = tvTitle;
    this.viewBgBottom = viewBgBottom;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false applies the parent's layout parameters without attaching
    // the root. The manual addView afterwards means parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_import_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportMediaBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break out of this block it holds the id of the
    // first required view that was not found. With tv_import missing but all earlier views
    // present, the exception names tv_import.
    missingId: {
      id = R.id.fl_preview;
      FragmentContainerView flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      // main is the root itself rather than a looked-up child, so it needs no null check and
      // refers to the same object as rootView.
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_bottom;
      View viewBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBgBottom == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Both casts of rootView are to ConstraintLayout, so a root of any other type fails with
      // ClassCastException.
      return new ActivityImportMediaBinding((ConstraintLayout) rootView, flPreview, main, statusBar,
          tabLayout, tvCancel, tvImport, tvTitle, viewBgBottom, viewPager2);
    }
    // getResourceName turns the stored integer id into its resource name so the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
