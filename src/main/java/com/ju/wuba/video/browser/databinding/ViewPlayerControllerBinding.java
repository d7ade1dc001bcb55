/*
 * Binds the player controller layout and holds eleven of its widgets as typed fields, including
 * the PrivacyTimeBar progress bar and the play, rewind, fast-forward, speed and more-action
 * controls. The layout is not inflated into a root of its own but straight into a parent supplied
 * by the caller. That parent becomes the binding's root, so getRoot returns that container. Only
 * bind creates instances, and only after every child id resolves; the first id that cannot be
 * found raises an exception carrying its resource name.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.playlist.view.PrivacyTimeBar;

public final class ViewPlayerControllerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout exoBottomBar;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final FrameLayout exoPlayPauseContainer;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final PrivacyTimeBar exoProgress;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final TextView tvControllerTitle;

  @NonNull
  public final TextView tvMoreAction;

  @NonNull
  public final TextView tvSpeedAction;

  /**
   * Private; each argument has already passed a null check in bind.
   */
  private ViewPlayerControllerBinding(@NonNull View rootView,
      @NonNull LinearLayout exoBottomBar, @NonNull TextView exoDuration,
      @NonNull ImageView exoFfwd, @NonNull ImageButton exoPlayPause,
      @NonNull FrameLayout exoPlayPauseContainer, @NonNull TextView exoPosition,
      @NonNull PrivacyTimeBar exoProgress, @NonNull ImageView exoRew,
      @NonNull TextView tvControllerTitle, @NonNull TextView tvMoreAction,
      @NonNull TextView tvSpeedAction) {
    this.rootView = rootView;
    this.exoBottomBar = exoBottomBar;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPlayPause = exoPlayPause;
    this.exoPlayPauseContainer = exoPlayPauseContainer;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.tvControllerTitle = tvControllerTitle;
    this.tvMoreAction = tvMoreAction;
    this.tvSpeedAction = tvSpeedAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because this method always attaches the layout's
   * content to the given parent.
   */
  @NonNull
  public static ViewPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null before inflating, because the two-argument inflate attaches only when it is
    // given a parent, and bind below uses that parent as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. Its return value is not kept,
    // because the children are found afterwards by searching parent.
    inflater.inflate(R.layout.view_player_controller, parent);
    // bind searches the parent, which now holds the inflated widgets alongside any children it
    // already had.
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id set to the failing id. Leaving the block
    // this way is the only route to the exception below.
    missingId: {
      id = R.id.exo_bottom_bar;
      LinearLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_play_pause_container;
      FrameLayout exoPlayPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPauseContainer == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // findChildViewById is generic and the result is assigned to PrivacyTimeBar, so a view with
      // this id of another class throws ClassCastException rather than taking the missing-view
      // path.
      PrivacyTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.tv_controller_title;
      TextView tvControllerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvControllerTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_action;
      TextView tvMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAction == null) {
        break missingId;
      }

      id = R.id.tv_speed_action;
      TextView tvSpeedAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedAction == null) {
        break missingId;
      }

      // rootView is not cast here, so a root of any View type is accepted.
      return new ViewPlayerControllerBinding(rootView, exoBottomBar, exoDuration, exoFfwd,
          exoPlayPause, exoPlayPauseContainer, exoPosition, exoProgress, exoRew, tvControllerTitle,
          tvMoreAction, tvSpeedAction);
    }
    // Converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
