/*
 * Holds typed references to every view in the base_view_video_player layout, so callers never have
 * to look views up by id themselves. Either inflate overload builds the layout and passes the root
 * to bind. bind finds each required child by id and hands them all to the private constructor. If
 * any child is absent, bind builds no object and throws a NullPointerException that names the
 * missing resource. getRoot returns the same root that bind received, cast to ConstraintLayout.
 */
package com.ju.wuba.video.browser.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.baselib.R;
import com.ju.wuba.video.browser.baselib.widget.BasePlayerView;
import com.ju.wuba.video.browser.baselib.widget.FakeStatusView;

@SuppressWarnings("all")
public final class BaseViewVideoPlayerBinding implements ViewBinding {

  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it, so callers add it to a
   * hierarchy or use it as an activity's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is a descendant of rootView found by id in bind; bind checks each for null
   * before constructing, so none of them is ever null.
   */
  @NonNull
  public final ImageView btnFullscreen;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final LinearLayout customController;

  @NonNull
  public final AppCompatImageView ivBack10;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivControllerBack10;

  @NonNull
  public final ImageView ivControllerFoword10;

  @NonNull
  public final AppCompatImageView ivForword10;

  @NonNull
  public final AppCompatImageView ivPlayOrPause;

  @NonNull
  public final AppCompatImageView ivVrBlur;

  @NonNull
  public final LinearLayoutCompat llLandscape;

  @NonNull
  public final LinearLayout llSmallController;

  @NonNull
  public final BasePlayerView playerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final FakeStatusView statusBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final Space viewToolbar;

  /**
   * Private, so the only way to get an instance is through bind, after all 18 lookups have
   * succeeded.
   */
  private BaseViewVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFullscreen, @NonNull ImageView btnPlayPause,
      @NonNull LinearLayout customController, @NonNull AppCompatImageView ivBack10,
      @NonNull ImageView ivClose, @NonNull ImageView ivControllerBack10,
      @NonNull ImageView ivControllerFoword10, @NonNull AppCompatImageView ivForword10,
      @NonNull AppCompatImageView ivPlayOrPause, @NonNull AppCompatImageView ivVrBlur,
      @NonNull LinearLayoutCompat llLandscape, @NonNull LinearLayout llSmallController,
      @NonNull BasePlayerView playerView, @NonNull SeekBar seekBar,
      @NonNull FakeStatusView statusBar, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvTotalTime, @NonNull Space viewToolbar) {
    this.rootView = rootView;
    this.btnFullscreen = btnFullscreen;
    this.btnPlayPause = btnPlayPause;
    this.customController = customController;
    this.ivBack10 = ivBack10;
    this.ivClose = ivClose;
    this.ivControllerBack10 = ivControllerBack10;
    this.ivControllerFoword10 = ivControllerFoword10;
    this.ivForword10 = ivForword10;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivVrBlur = ivVrBlur;
    this.llLandscape = llLandscape;
    this.llSmallController = llSmallController;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.statusBar = statusBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent from which to build
    // LayoutParams, so the caller sizes the root when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root, while attachToRoot stays
    // false so the return value is always the root itself and not the parent.
    View root = inflater.inflate(R.layout.base_view_video_player, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child still throws even though the root
    // is already attached.
    return bind(root);
  }

  @NonNull
  public static BaseViewVideoPlayerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the error path knows which view was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; control reaches the
    // return only when all lookups find a view.
    missingId: {
      id = R.id.btn_fullscreen;
      // findChildViewById searches rootView's descendants for the id; lookups run in a fixed
      // order, so only the first missing id is reported.
      ImageView btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.custom_controller;
      LinearLayout customController = ViewBindings.findChildViewById(rootView, id);
      if (customController == null) {
        break missingId;
      }

      id = R.id.iv_back10;
      AppCompatImageView ivBack10 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack10 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_controller_back10;
      ImageView ivControllerBack10 = ViewBindings.findChildViewById(rootView, id);
      if (ivControllerBack10 == null) {
        break missingId;
      }

      id = R.id.iv_controller_foword10;
      ImageView ivControllerFoword10 = ViewBindings.findChildViewById(rootView, id);
      if (ivControllerFoword10 == null) {
        break missingId;
      }

      id = R.id.iv_forword10;
      AppCompatImageView ivForword10 = ViewBindings.findChildViewById(rootView, id);
      if (ivForword10 == null) {
        break missingId;
      }

      id = R.id.iv_play_or_pause;
      AppCompatImageView ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.iv_vr_blur;
      AppCompatImageView ivVrBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivVrBlur == null) {
        break missingId;
      }

      id = R.id.ll_landscape;
      LinearLayoutCompat llLandscape = ViewBindings.findChildViewById(rootView, id);
      if (llLandscape == null) {
        break missingId;
      }

      id = R.id.ll_small_controller;
      LinearLayout llSmallController = ViewBindings.findChildViewById(rootView, id);
      if (llSmallController == null) {
        break missingId;
      }

      id = R.id.player_view;
      BasePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FakeStatusView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      Space viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException instead of
      // the NullPointerException below.
      return new BaseViewVideoPlayerBinding((ConstraintLayout) rootView, btnFullscreen,
          btnPlayPause, customController, ivBack10, ivClose, ivControllerBack10,
          ivControllerFoword10, ivForword10, ivPlayOrPause, ivVrBlur, llLandscape, llSmallController,
          playerView, seekBar, statusBar, tvCurrentTime, tvTotalTime, viewToolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, making the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
