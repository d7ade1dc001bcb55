/*
 * Gives typed access to the four child views of the activity_new_tutorial layout and to its
 * ConstraintLayout root. Both inflate overloads inflate without attaching, optionally add the root
 * to a parent, and hand it to bind. bind finds each child by ID and constructs the binding only
 * when all of them exist, so every public field of a returned object is non-null.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class ActivityNewTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FakeStatusView status;

  @NonNull
  public final MaterialToolbar toolbarTutorial;

  /**
   * Only stores references. The argument order must match the call in bind.
   */
  private ActivityNewTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull PlayerView playerView,
      @NonNull FakeStatusView status, @NonNull MaterialToolbar toolbarTutorial) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.playerView = playerView;
    this.status = status;
    this.toolbarTutorial = toolbarTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the parent only supplies layout parameters,
   * and the root is added separately when attachToParent is true. parent must therefore be
   * non-null in that case, because addView is called on it directly.
   */
  @NonNull
  public static ActivityNewTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTutorialBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each null result breaks out of the block with id still set to the ID that failed. Falling
    // through to the return means all four lookups succeeded.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityNewTutorialBinding((ConstraintLayout) rootView, ivBack, playerView,
          status, toolbarTutorial);
    }
    // If iv_back and player_view resolve but status does not, id is R.id.status at this point and
    // the message ends in id/status. When several views are missing, only the earliest in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
