/*
 * Binding for a ConstraintLayout-rooted layout with six required views: inflate builds the tree
 * and bind resolves each id, returning a binding only when all six exist.
 */
package com.selneno.bravedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.selneno.bravedor.R;

/**
 * View binding for the VR player page: the empty picker panel, the picked video's panel and the start button.
 */
public final class VrFragmentVideoPlayerBinding implements ViewBinding {
  /**
   * The root that getRoot returns; it is typed ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed LinearLayout; the view under fl_empty_status must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flEmptyStatus;

  @NonNull
  public final FrameLayout flVideoStatus;

  @NonNull
  public final ShapeableImageView ivVideoPreview;

  /**
   * AppCompat text and image views; the layout must declare these AppCompat types or their
   * subclasses for the casts to hold.
   */
  @NonNull
  public final AppCompatTextView tvVideoName;

  @NonNull
  public final AppCompatImageView ivVideoClean;

  @NonNull
  public final AppCompatTextView tvStartVideo;

  /**
   * Private, so bind is the only way to build one, and only after all six lookups succeed.
   */
  private VrFragmentVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flEmptyStatus,
      @NonNull FrameLayout flVideoStatus,
      @NonNull ShapeableImageView ivVideoPreview,
      @NonNull AppCompatTextView tvVideoName,
      @NonNull AppCompatImageView ivVideoClean,
      @NonNull AppCompatTextView tvStartVideo) {
    this.rootView = rootView;
    this.flEmptyStatus = flEmptyStatus;
    this.flVideoStatus = flVideoStatus;
    this.ivVideoPreview = ivVideoPreview;
    this.tvVideoName = tvVideoName;
    this.ivVideoClean = ivVideoClean;
    this.tvStartVideo = tvStartVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VrFragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the root's layout params from the XML are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VrFragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.vr_fragment_video_player, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when asked to attach with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VrFragmentVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break leaves the block with id still holding the missing view's
    // resource.
    missingId: {
      id = R.id.fl_empty_status;
      // Searches the root's children and their subtrees but never the root itself, taking the
      // first match in child order.
      LinearLayout flEmptyStatus = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyStatus == null) {
        break missingId;
      }

      id = R.id.fl_video_status;
      FrameLayout flVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (flVideoStatus == null) {
        break missingId;
      }

      id = R.id.iv_video_preview;
      ShapeableImageView ivVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPreview == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.iv_video_clean;
      AppCompatImageView ivVideoClean = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoClean == null) {
        break missingId;
      }

      id = R.id.tv_start_video;
      AppCompatTextView tvStartVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvStartVideo == null) {
        break missingId;
      }

      // All six views were found; the root must be a ConstraintLayout or the cast throws.
      return new VrFragmentVideoPlayerBinding((ConstraintLayout) rootView, flEmptyStatus, flVideoStatus, ivVideoPreview, tvVideoName, ivVideoClean, tvStartVideo);
    }
    // Turns the id into its resource name so the exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
