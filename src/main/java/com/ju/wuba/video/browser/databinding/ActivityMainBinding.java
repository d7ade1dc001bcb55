/*
 * Binds the activity_main layout to typed final fields: a ViewPager2, a MainTabGroup, a
 * FrameLayout, two image views, and the root exposed a second time as main. inflate inflates the
 * layout and delegates to bind, which checks each required child in order. bind calls the private
 * constructor only after all five lookups succeed, so the returned binding holds no null views.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.main.MainTabGroup;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTurialEntrance;

  @NonNull
  public final AppCompatImageView ivTurialAnim;

  @NonNull
  public final AppCompatImageView ivTurialClose;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MainTabGroup mainTabGroup;

  @NonNull
  public final ViewPager2 vpMain;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTurialEntrance, @NonNull AppCompatImageView ivTurialAnim,
      @NonNull AppCompatImageView ivTurialClose, @NonNull ConstraintLayout main,
      @NonNull MainTabGroup mainTabGroup, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.flTurialEntrance = flTurialEntrance;
    this.ivTurialAnim = ivTurialAnim;
    this.ivTurialClose = ivTurialClose;
    this.main = main;
    this.mainTabGroup = mainTabGroup;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means the break leaves the first missing id in place. If
    // iv_turial_close is absent, main_tab_group and vp_main are never searched and the message
    // names iv_turial_close.
    missingId: {
      id = R.id.fl_turial_entrance;
      FrameLayout flTurialEntrance = ViewBindings.findChildViewById(rootView, id);
      if (flTurialEntrance == null) {
        break missingId;
      }

      id = R.id.iv_turial_anim;
      AppCompatImageView ivTurialAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivTurialAnim == null) {
        break missingId;
      }

      id = R.id.iv_turial_close;
      AppCompatImageView ivTurialClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTurialClose == null) {
        break missingId;
      }

      // main is the root cast directly, not a child lookup, so it has no null check and is the
      // same object getRoot returns.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.main_tab_group;
      MainTabGroup mainTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainTabGroup == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, flTurialEntrance, ivTurialAnim,
          ivTurialClose, main, mainTabGroup, vpMain);
    }
    // Reached only through a break, this path reports the missing view by its resource name rather
    // than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
