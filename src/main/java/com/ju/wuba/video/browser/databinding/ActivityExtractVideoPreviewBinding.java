/*
 * Binds the activity_extract_video_preview layout, a ConstraintLayout holding a BaseExtractPlayer
 * and a set of volume or brightness indicator views, to typed fields. Both inflate overloads feed
 * the new root into bind. bind checks five child ids in order and reuses the root as clParent. One
 * missing id stops the process with a NullPointerException that names that id.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.baselib.widget.BaseExtractPlayer;

public final class ActivityExtractVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View bgVolumeOrBrightness;

  /**
   * Refers to the same object as rootView, because bind fills it from the root instead of from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clParent;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references, so it is a
   * required id even though it draws nothing.
   */
  @NonNull
  public final Group groupVolumeOrBrightness;

  @NonNull
  public final ImageView ivVolumeOrBrightness;

  @NonNull
  public final ProgressBar pbVolumeOrBrightness;

  @NonNull
  public final BaseExtractPlayer playerView;

  private ActivityExtractVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgVolumeOrBrightness, @NonNull ConstraintLayout clParent,
      @NonNull Group groupVolumeOrBrightness, @NonNull ImageView ivVolumeOrBrightness,
      @NonNull ProgressBar pbVolumeOrBrightness, @NonNull BaseExtractPlayer playerView) {
    this.rootView = rootView;
    this.bgVolumeOrBrightness = bgVolumeOrBrightness;
    this.clParent = clParent;
    this.groupVolumeOrBrightness = groupVolumeOrBrightness;
    this.ivVolumeOrBrightness = ivVolumeOrBrightness;
    this.pbVolumeOrBrightness = pbVolumeOrBrightness;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflation with no parent to size the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Attaching below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_extract_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractVideoPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // If bg_volume_or_brightness is missing, the block exits at once, and the message names that
      // id even when later views are also missing.
      id = R.id.bg_volume_or_brightness;
      View bgVolumeOrBrightness = ViewBindings.findChildViewById(rootView, id);
      if (bgVolumeOrBrightness == null) {
        break missingId;
      }

      // The root doubles as clParent, so there is no null check or id to record. The cast still
      // fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.group_volume_or_brightness;
      Group groupVolumeOrBrightness = ViewBindings.findChildViewById(rootView, id);
      if (groupVolumeOrBrightness == null) {
        break missingId;
      }

      id = R.id.iv_volume_or_brightness;
      ImageView ivVolumeOrBrightness = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeOrBrightness == null) {
        break missingId;
      }

      id = R.id.pb_volume_or_brightness;
      ProgressBar pbVolumeOrBrightness = ViewBindings.findChildViewById(rootView, id);
      if (pbVolumeOrBrightness == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The player is found through the same generic lookup, so the id must refer to a
      // BaseExtractPlayer or a subclass of it.
      BaseExtractPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // rootView and clParent are passed as the same instance, so getRoot and clParent return the
      // same view.
      return new ActivityExtractVideoPreviewBinding((ConstraintLayout) rootView,
          bgVolumeOrBrightness, clParent, groupVolumeOrBrightness, ivVolumeOrBrightness,
          pbVolumeOrBrightness, playerView);
    }
    // Resolves the id left by the last failed lookup, for example player_view, to a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
