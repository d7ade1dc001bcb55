/*
 * Binds the activity_lock_video_detail layout, which holds eleven required child views, to public
 * final fields. These include a ViewPager2, a toolbar, save and wallpaper rows, a mask row and
 * info views. The one-argument inflate calls the three-argument inflate with no parent; that
 * method inflates the layout, optionally adds it to the parent and passes the root to bind. bind
 * looks each child up by id in the order listed and builds the binding through the private
 * constructor only after all eleven are found, so a returned instance never holds a null view.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class ActivityLockVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideoInfo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final LinearLayout llMask;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llWallpaperSet;

  @NonNull
  public final FakeStatusView status;

  @NonNull
  public final AppCompatTextView tvVideoInfo;

  @NonNull
  public final MaterialToolbar videoDetailToolBar;

  @NonNull
  public final ViewPager2 vp2VideoDetail;

  private ActivityLockVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideoInfo, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivSave, @NonNull AppCompatImageView ivTip,
      @NonNull LinearLayout llMask, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llWallpaperSet, @NonNull FakeStatusView status,
      @NonNull AppCompatTextView tvVideoInfo, @NonNull MaterialToolbar videoDetailToolBar,
      @NonNull ViewPager2 vp2VideoDetail) {
    this.rootView = rootView;
    this.flVideoInfo = flVideoInfo;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.ivTip = ivTip;
    this.llMask = llMask;
    this.llSave = llSave;
    this.llWallpaperSet = llWallpaperSet;
    this.status = status;
    this.tvVideoInfo = tvVideoInfo;
    this.videoDetailToolBar = videoDetailToolBar;
    this.vp2VideoDetail = vp2VideoDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is given to the inflater as false and handled by addView below. parent
    // supplies layout parameters when present and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lock_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each check assigns id before searching, so breaking out leaves id as the first missing view.
    // For example, with fl_video_info through ll_save found but ll_wallpaper_set absent, the
    // exception reports ll_wallpaper_set and the remaining four ids are never checked.
    missingId: {
      id = R.id.fl_video_info;
      FrameLayout flVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (flVideoInfo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_save;
      AppCompatImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_mask;
      LinearLayout llMask = ViewBindings.findChildViewById(rootView, id);
      if (llMask == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_wallpaper_set;
      LinearLayout llWallpaperSet = ViewBindings.findChildViewById(rootView, id);
      if (llWallpaperSet == null) {
        break missingId;
      }

      id = R.id.status;
      FakeStatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_video_info;
      AppCompatTextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.video_detail_toolBar;
      MaterialToolbar videoDetailToolBar = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailToolBar == null) {
        break missingId;
      }

      id = R.id.vp2_video_detail;
      ViewPager2 vp2VideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (vp2VideoDetail == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when bind is given a root of
      // another type.
      return new ActivityLockVideoDetailBinding((ConstraintLayout) rootView, flVideoInfo, ivBack,
          ivSave, ivTip, llMask, llSave, llWallpaperSet, status, tvVideoInfo, videoDetailToolBar,
          vp2VideoDetail);
    }
    // getResourceName converts the failing integer id into a readable resource name for the
    // exception message. Because bind throws here instead of returning null, its callers never
    // receive a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
