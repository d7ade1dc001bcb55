/*
 * Binds the view_privact_player layout. It has a ConstraintLayout root with a PrivacyPlayerView, a
 * top bar with back and more buttons, title and source-tag texts, a scrim, a FakeStatusView, and a
 * HUD card with an icon, a progress bar and three texts. Both inflate overloads inflate the layout
 * detached and hand its root to bind. bind looks up fourteen children in a fixed order and
 * constructs the binding only if every one is present. clContainer is the root itself rather than
 * a child found by id, and a missing child stops construction with an exception naming the first
 * absent id.
 */
package com.ju.wuba.video.browser.databinding;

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

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;
import com.ju.wuba.video.browser.ui.view.PrivacyPlayerView;

public final class ViewPrivactPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnMore;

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

  /**
   * Private; receives only views that bind has already null-checked.
   */
  private ViewPrivactPlayerBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewPrivactPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrivactPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching happens below, so bind
    // receives the same root either way. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_privact_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrivactPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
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

      // The container is not looked up by id or null-checked, so it can never be reported missing.
      // A root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.hud_card;
      LinearLayout hudCard = ViewBindings.findChildViewById(rootView, id);
      if (hudCard == null) {
        break missingId;
      }

      id = R.id.iv_hud_icon;
      ImageView ivHudIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHudIcon == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The result is cast to PrivacyPlayerView when assigned, so a view with this id of another
      // type throws ClassCastException instead of breaking out.
      PrivacyPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_hud;
      ProgressBar progressHud = ViewBindings.findChildViewById(rootView, id);
      if (progressHud == null) {
        break missingId;
      }

      id = R.id.status_bar;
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
      // Typed as a plain View, so a view of any class with this id is accepted.
      View topScrim = ViewBindings.findChildViewById(rootView, id);
      if (topScrim == null) {
        break missingId;
      }

      id = R.id.tv_hud_percent;
      TextView tvHudPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvHudPercent == null) {
        break missingId;
      }

      id = R.id.tv_hud_subtitle;
      TextView tvHudSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHudSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_hud_title;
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

      // The root is cast again and passed twice: once as rootView and once, through clContainer,
      // as a field of its own.
      return new ViewPrivactPlayerBinding((ConstraintLayout) rootView, btnBack, btnMore,
          clContainer, hudCard, ivHudIcon, playerView, progressHud, statusBar, topBar, topScrim,
          tvHudPercent, tvHudSubtitle, tvHudTitle, tvSourceTag, tvTopTitle);
    }
    // id still holds the failed lookup. For example, if every lookup through tv_hud_subtitle
    // succeeds and tv_hud_title fails, id is R.id.tv_hud_title and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
