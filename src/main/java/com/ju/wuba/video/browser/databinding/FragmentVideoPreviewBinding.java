/*
 * Wraps the fragment_video_preview layout so callers get its views without lookups of their own.
 * Inflation passes the new root to bind, which finds the preview image and the resizable video
 * view by id. It keeps both, plus the FrameLayout root, in final fields. Nothing is looked up
 * again after construction, so the fields stay tied to this one inflated tree.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnera.widget.activity.feedback.view.ResizeVideoView;
import com.ju.wuba.video.browser.R;

public final class FragmentVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivVideoPreview;

  @NonNull
  public final ResizeVideoView videoView;

  private FragmentVideoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivVideoPreview, @NonNull ResizeVideoView videoView) {
    this.rootView = rootView;
    this.ivVideoPreview = ivVideoPreview;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are not applied and the caller must size the root when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false only so the inflater can create matching
    // LayoutParams; attaching happens by hand below. Calling with attachToParent true and a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last tried, so a break leaves it naming the first missing view. For
    // example, if iv_video_preview is found but videoView is not, id is R.id.videoView when the
    // exception is built.
    missingId: {
      id = R.id.iv_video_preview;
      AppCompatImageView ivVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPreview == null) {
        break missingId;
      }

      id = R.id.videoView;
      ResizeVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentVideoPreviewBinding((FrameLayout) rootView, ivVideoPreview, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
