/*
 * Binds the play_list_view_player_controller layout, whose views are inflated directly into a
 * parent that the caller supplies. For that reason there is no standalone inflate overload.
 * inflate requires a parent, adds the layout's views to it, and then binds the parent itself, so
 * getRoot returns that parent. bind finds thirteen controls in field order: a bottom bar, two time
 * TextViews, four ImageViews, the play/pause button and its container, a PrivacyTimeBar and three
 * text actions. It throws a NullPointerException naming the first id that is not found.
 */
package com.ju.wuba.video.browser.playlist.databinding;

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

import com.ju.wuba.video.browser.playlist.R;
import com.ju.wuba.video.browser.playlist.view.PrivacyTimeBar;

public final class PlayListViewPlayerControllerBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view was handed to bind, such as the parent that
   * inflate filled, and not a view declared with a fixed type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout exoBottomBar;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageView exoNext;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final FrameLayout exoPlayPauseContainer;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageView exoPrev;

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

  private PlayListViewPlayerControllerBinding(@NonNull View rootView,
      @NonNull LinearLayout exoBottomBar, @NonNull TextView exoDuration,
      @NonNull ImageView exoFfwd, @NonNull ImageView exoNext, @NonNull ImageButton exoPlayPause,
      @NonNull FrameLayout exoPlayPauseContainer, @NonNull TextView exoPosition,
      @NonNull ImageView exoPrev, @NonNull PrivacyTimeBar exoProgress, @NonNull ImageView exoRew,
      @NonNull TextView tvControllerTitle, @NonNull TextView tvMoreAction,
      @NonNull TextView tvSpeedAction) {
    this.rootView = rootView;
    this.exoBottomBar = exoBottomBar;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoNext = exoNext;
    this.exoPlayPause = exoPlayPause;
    this.exoPlayPauseContainer = exoPlayPauseContainer;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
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

  @NonNull
  public static PlayListViewPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check makes a null
    // parent fail at once with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, so they become descendants
    // of parent and the next line binds parent itself. Calling it twice on the same parent adds a
    // second copy, while the holder still references only one view per id.
    inflater.inflate(R.layout.play_list_view_player_controller, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayListViewPlayerControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before every lookup so that a break leaves it at the failing view; with
    // exo_next and tv_speed_action both absent, only exo_next is named because it is checked
    // earlier.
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

      id = R.id.exo_next;
      ImageView exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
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

      id = R.id.exo_prev;
      ImageView exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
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

      // rootView is stored without a cast, so any View works as long as all thirteen ids are found
      // among its descendants.
      return new PlayListViewPlayerControllerBinding(rootView, exoBottomBar, exoDuration, exoFfwd,
          exoNext, exoPlayPause, exoPlayPauseContainer, exoPosition, exoPrev, exoProgress, exoRew,
          tvControllerTitle, tvMoreAction, tvSpeedAction);
    }
    // Converts the id to its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is not known to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
