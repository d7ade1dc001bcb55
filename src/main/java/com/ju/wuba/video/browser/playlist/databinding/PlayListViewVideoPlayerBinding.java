/*
 * Binds the play_list_view_video_player layout, a ConstraintLayout holding a PrivacyPlayerView, a
 * FakeStatusView, back and more FrameLayouts, a top bar, a scrim, title and source-tag texts, and
 * a HUD card with an icon, a progress bar and three texts. Both inflate overloads lead into bind.
 * bind resolves each child in declaration order and builds the holder only once all fourteen
 * looked-up views are found. The clContainer field is not looked up: it is the root itself, so
 * clContainer and getRoot return the same view. A missing child ends binding with a
 * NullPointerException naming its id.
 */
package com.ju.wuba.video.browser.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.baselib.widget.FakeStatusView;
import com.ju.wuba.video.browser.playlist.R;
import com.ju.wuba.video.browser.playlist.view.PrivacyPlayerView;

public final class PlayListViewVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnMore;

  /**
   * Same object as the root; bind fills it by casting rootView rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LinearLayout hudCard;

  @NonNull
  public final ImageView ivHudIcon;

  @NonNull
  public final PrivacyPlayerView playerView;

  @NonNull
  public final ProgressBar progressHud;

  @NonNull
  public final FakeStatusView statusBar;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final View topScrim;

  @NonNull
  public final TextView tvHudPercent;

  @NonNull
  public final TextView tvHudSubtitle;

  @NonNull
  public final TextView tvHudTitle;

  @NonNull
  public final TextView tvSourceTag;

  @NonNull
  public final TextView tvTopTitle;

  private PlayListViewVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull FrameLayout btnMore,
      @NonNull ConstraintLayout clContainer, @NonNull LinearLayout hudCard,
      @NonNull ImageView ivHudIcon, @NonNull PrivacyPlayerView playerView,
      @NonNull ProgressBar progressHud, @NonNull FakeStatusView statusBar,
      @NonNull ConstraintLayout topBar, @NonNull View topScrim, @NonNull TextView tvHudPercent,
      @NonNull TextView tvHudSubtitle, @NonNull TextView tvHudTitle, @NonNull TextView tvSourceTag,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.clContainer = clContainer;
    this.hudCard = hudCard;
    this.ivHudIcon = ivHudIcon;
    this.playerView = playerView;
    this.progressHud = progressHud;
    this.statusBar = statusBar;
    this.topBar = topBar;
    this.topScrim = topScrim;
    this.tvHudPercent = tvHudPercent;
    this.tvHudSubtitle = tvHudSubtitle;
    this.tvHudTitle = tvHudTitle;
    this.tvSourceTag = tvSourceTag;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayListViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so there are no parent layout params and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayListViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's ConstraintLayout root; parent only
    // lends layout params, and with attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.play_list_view_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayListViewVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is set right before its lookup, so a break leaves id at the failing view; if both
    // hudCard and tv_top_title are absent, hudCard is reported since it is checked first.
    missingId: {
      id = R.id.btn_back;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_more;
      FrameLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // The root is the container, so it is cast instead of searched for, because
      // findChildViewById looks only among the root's descendants. This cast runs after btn_back
      // and btn_more are found but before the other lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than producing a missing-view
      // message.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.hudCard;
      LinearLayout hudCard = ViewBindings.findChildViewById(rootView, id);
      if (hudCard == null) {
        break missingId;
      }

      id = R.id.ivHudIcon;
      ImageView ivHudIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHudIcon == null) {
        break missingId;
      }

      id = R.id.player_view;
      PrivacyPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressHud;
      ProgressBar progressHud = ViewBindings.findChildViewById(rootView, id);
      if (progressHud == null) {
        break missingId;
      }

      id = R.id.statusBar;
      FakeStatusView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_scrim;
      View topScrim = ViewBindings.findChildViewById(rootView, id);
      if (topScrim == null) {
        break missingId;
      }

      id = R.id.tvHudPercent;
      TextView tvHudPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvHudPercent == null) {
        break missingId;
      }

      id = R.id.tvHudSubtitle;
      TextView tvHudSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHudSubtitle == null) {
        break missingId;
      }

      id = R.id.tvHudTitle;
      TextView tvHudTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHudTitle == null) {
        break missingId;
      }

      id = R.id.tv_source_tag;
      TextView tvSourceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceTag == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The second cast of rootView gives the same object as clContainer, so the constructor
      // receives the root twice, as rootView and as clContainer.
      return new PlayListViewVideoPlayerBinding((ConstraintLayout) rootView, btnBack, btnMore,
          clContainer, hudCard, ivHudIcon, playerView, progressHud, statusBar, topBar, topScrim,
          tvHudPercent, tvHudSubtitle, tvHudTitle, tvSourceTag, tvTopTitle);
    }
    // getResourceName throws Resources.NotFoundException if id is not defined in rootView's
    // resources, replacing the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
