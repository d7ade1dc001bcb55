/*
 * Binds the activity_tutorial layout, rooted in a ConstraintLayout, to six final fields: two image
 * views, a media3 PlayerView, a FakeStatusView, a MaterialToolbar and a text view. Both inflate
 * methods end in bind, which finds each view by id in field order. bind either builds the binding
 * or throws for the first id not found, so an instance always holds every view.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FakeStatusView status;

  @NonNull
  public final MaterialToolbar toolbarTutorial;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so only bind constructs an instance, passing views in field order. ivBack and ivPlay
   * share a type, so swapping them would still compile.
   */
  private ActivityTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivPlay,
      @NonNull PlayerView playerView, @NonNull FakeStatusView status,
      @NonNull MaterialToolbar toolbarTutorial, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.playerView = playerView;
    this.status = status;
    this.toolbarTutorial = toolbarTutorial;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds to parent by hand, so root stays the ConstraintLayout. A
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if iv_back and iv_play are found but player_view is not, the break leaves id at
   * R.id.player_view and the exception names player_view. A view of the wrong class under a listed
   * id fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id kept in `id`.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.status;
      FakeStatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar_tutorial;
      MaterialToolbar toolbarTutorial = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTutorial == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or given root is not a ConstraintLayout.
      return new ActivityTutorialBinding((ConstraintLayout) rootView, ivBack, ivPlay, playerView,
          status, toolbarTutorial, tvTitle);
    }
    // Yields the package:id/entry form of the first missing id for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
