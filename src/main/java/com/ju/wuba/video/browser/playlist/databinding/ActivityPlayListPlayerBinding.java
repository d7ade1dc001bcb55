/*
 * Gives typed access to the single PrivacyPlayer in the playlist player layout. inflate inflates
 * the layout without attaching it, adds it to the parent only when asked, and passes the root to
 * bind. bind requires the player_view child and a ConstraintLayout root; if the player is missing,
 * it throws a NullPointerException that names the id.
 */
package com.ju.wuba.video.browser.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.playlist.R;
import com.ju.wuba.video.browser.playlist.view.PrivacyPlayer;

/**
 * Binding for activity_play_list_player: the full-screen playlist player.
 */
public final class ActivityPlayListPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this binding looks up.
   */
  @NonNull
  public final PrivacyPlayer playerView;

  private ActivityPlayListPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull PrivacyPlayer playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayListPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose so that bind gets this layout's root; attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_play_list_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayListPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, the failure message can only ever name player_view.
      id = R.id.player_view;
      PrivacyPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPlayListPlayerBinding((ConstraintLayout) rootView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
