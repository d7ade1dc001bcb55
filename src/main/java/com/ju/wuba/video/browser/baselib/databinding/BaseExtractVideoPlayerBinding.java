/*
 * Turns the base_extract_video_player layout into a set of typed, non-null view references.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated tree to bind. Both routes end in bind, which looks up each of the sixteen required
 * child views by id and only then calls the private constructor. A layout that lacks any of them
 * fails inside bind, with an exception naming the first missing id, so code holding a binding can
 * use every field without null checks.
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

/**
 * Every reference, the root included, is final and set once, so a binding stays tied to the view
 * tree it was built from; inflating again yields a new binding rather than updating this one.
 */
public final class BaseExtractVideoPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose ConstraintLayout return type relies on the
   * cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final AppCompatImageView ivForward10;

  @NonNull
  public final AppCompatImageView ivPlayOrPause;

  @NonNull
  public final LinearLayout llBarForwardController;

  @NonNull
  public final LinearLayoutCompat llLandscape;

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

  private BaseExtractVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPlayPause, @NonNull LinearLayout customController,
      @NonNull AppCompatImageView ivBack10, @NonNull ImageView ivClose,
      @NonNull ImageView ivControllerBack10, @NonNull ImageView ivControllerFoword10,
      @NonNull AppCompatImageView ivForward10, @NonNull AppCompatImageView ivPlayOrPause,
      @NonNull LinearLayout llBarForwardController, @NonNull LinearLayoutCompat llLandscape,
      @NonNull BasePlayerView playerView, @NonNull SeekBar seekBar,
      @NonNull FakeStatusView statusBar, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvTotalTime, @NonNull Space viewToolbar) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.customController = customController;
    this.ivBack10 = ivBack10;
    this.ivClose = ivClose;
    this.ivControllerBack10 = ivControllerBack10;
    this.ivControllerFoword10 = ivControllerFoword10;
    this.ivForward10 = ivForward10;
    this.ivPlayOrPause = ivPlayOrPause;
    this.llBarForwardController = llBarForwardController;
    this.llLandscape = llLandscape;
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

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the root's layout_
   * attributes are dropped; the caller supplies params when it adds the view.
   */
  @NonNull
  public static BaseExtractVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only lets the inflater create matching layout params for the root;
   * attachToParent true with a null parent ends in a NullPointerException at addView.
   */
  @NonNull
  public static BaseExtractVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose: with true, inflate returns the parent instead of
    // the new root, and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.base_extract_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the sixteen ids in the order written and returns a binding only when all are present. A
   * missing view raises NullPointerException; a root that is not a ConstraintLayout, or a view
   * whose class differs from the field's type, raises ClassCastException instead.
   */
  @NonNull
  public static BaseExtractVideoPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnPlayPause;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a null result means no descendant of rootView carries the id.
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.customController;
      LinearLayout customController = ViewBindings.findChildViewById(rootView, id);
      if (customController == null) {
        break missingId;
      }

      id = R.id.iv_back_10;
      AppCompatImageView ivBack10 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack10 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_controller_back_10;
      ImageView ivControllerBack10 = ViewBindings.findChildViewById(rootView, id);
      if (ivControllerBack10 == null) {
        break missingId;
      }

      id = R.id.iv_controller_foword_10;
      ImageView ivControllerFoword10 = ViewBindings.findChildViewById(rootView, id);
      if (ivControllerFoword10 == null) {
        break missingId;
      }

      id = R.id.iv_forward_10;
      AppCompatImageView ivForward10 = ViewBindings.findChildViewById(rootView, id);
      if (ivForward10 == null) {
        break missingId;
      }

      id = R.id.iv_play_or_pause;
      AppCompatImageView ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.ll_bar_forward_controller;
      LinearLayout llBarForwardController = ViewBindings.findChildViewById(rootView, id);
      if (llBarForwardController == null) {
        break missingId;
      }

      id = R.id.ll_landscape;
      LinearLayoutCompat llLandscape = ViewBindings.findChildViewById(rootView, id);
      if (llLandscape == null) {
        break missingId;
      }

      id = R.id.player_view;
      BasePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Example: if every earlier view exists but seek_bar does not, id holds R.id.seek_bar when
      // the break runs, the status_bar, tv_current_time, tv_total_time and view_toolbar checks are
      // skipped, and the message names seek_bar even if those later views are missing too.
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

      return new BaseExtractVideoPlayerBinding((ConstraintLayout) rootView, btnPlayPause,
          customController, ivBack10, ivClose, ivControllerBack10, ivControllerFoword10,
          ivForward10, ivPlayOrPause, llBarForwardController, llLandscape, playerView, seekBar,
          statusBar, tvCurrentTime, tvTotalTime, viewToolbar);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
