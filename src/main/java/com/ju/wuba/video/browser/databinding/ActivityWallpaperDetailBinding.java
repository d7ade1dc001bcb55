/*
 * Wraps the inflated activity_wallpaper_detail layout and exposes its eleven id-bearing views as
 * typed final fields. Callers either use one of the two inflate overloads, which both end in bind,
 * or pass an already inflated root straight to bind. bind resolves every id in a fixed order and
 * either returns a fully populated binding or throws, so a returned instance never holds a null
 * view. The root is held privately and reached through getRoot.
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

public final class ActivityWallpaperDetailBinding implements ViewBinding {
  /**
   * Layout root, kept private so it is reached only through getRoot, which returns it typed as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout flWallpaperInfo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final LinearLayout llWallpaperSet;

  /**
   * Typed as the app's FakeStatusView, so the view carrying the status id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FakeStatusView status;

  @NonNull
  public final AppCompatTextView tvWallpaperInfo;

  @NonNull
  public final ViewPager2 vp2WallpaperDetail;

  @NonNull
  public final MaterialToolbar wallpaperDetailToolBar;

  /**
   * Private so that instances come only from bind, after every argument has been found.
   */
  private ActivityWallpaperDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout flWallpaperInfo,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatImageView ivSave, @NonNull AppCompatImageView ivTip,
      @NonNull LinearLayout llWallpaperSet, @NonNull FakeStatusView status,
      @NonNull AppCompatTextView tvWallpaperInfo, @NonNull ViewPager2 vp2WallpaperDetail,
      @NonNull MaterialToolbar wallpaperDetailToolBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.flWallpaperInfo = flWallpaperInfo;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.ivSave = ivSave;
    this.ivTip = ivTip;
    this.llWallpaperSet = llWallpaperSet;
    this.status = status;
    this.tvWallpaperInfo = tvWallpaperInfo;
    this.vp2WallpaperDetail = vp2WallpaperDetail;
    this.wallpaperDetailToolBar = wallpaperDetailToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: a given parent still supplies layout
    // params for the root, and attaching by addView afterwards keeps the returned view the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_wallpaper_detail, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperDetailBinding bind(@NonNull View rootView) {
    // Assigned before each search, so when a break leaves the block it holds the id of the view
    // that was not found.
    int id;
    // Labeled block used as an early exit: the first failed lookup breaks to the error path below,
    // skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById searches below rootView and returns null when no view there has the id.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.fl_wallpaper_info;
      FrameLayout flWallpaperInfo = ViewBindings.findChildViewById(rootView, id);
      if (flWallpaperInfo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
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

      id = R.id.tv_wallpaper_info;
      AppCompatTextView tvWallpaperInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperInfo == null) {
        break missingId;
      }

      id = R.id.vp2_wallpaper_detail;
      ViewPager2 vp2WallpaperDetail = ViewBindings.findChildViewById(rootView, id);
      if (vp2WallpaperDetail == null) {
        break missingId;
      }

      id = R.id.wallpaper_detail_tool_bar;
      MaterialToolbar wallpaperDetailToolBar = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperDetailToolBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityWallpaperDetailBinding((ConstraintLayout) rootView, adContainer,
          flWallpaperInfo, ivBack, ivInfo, ivSave, ivTip, llWallpaperSet, status, tvWallpaperInfo,
          vp2WallpaperDetail, wallpaperDetailToolBar);
    }
    // Example: if iv_save were absent, the first five lookups pass, id is R.id.iv_save at the
    // break, and the message carries that id's full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
