/*
 * Binds the activity_hot_video_list layout to four typed views plus its ConstraintLayout root.
 * Callers either inflate the layout here or pass an existing root to bind. bind looks up iv_back,
 * rv_hot_list, status and toolbar_hot_video in that order and builds the binding only if all four
 * are found; otherwise it throws with the first missing name.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class ActivityHotVideoListBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to ConstraintLayout, and returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvHotList;

  @NonNull
  public final FakeStatusView status;

  @NonNull
  public final MaterialToolbar toolbarHotVideo;

  /**
   * Private; bind calls it only after every lookup has succeeded.
   */
  private ActivityHotVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvHotList,
      @NonNull FakeStatusView status, @NonNull MaterialToolbar toolbarHotVideo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvHotList = rvHotList;
    this.status = status;
    this.toolbarHotVideo = toolbarHotVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no generated layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout root, which bind requires;
    // the attach flag is applied by the addView below.
    View root = inflater.inflate(R.layout.activity_hot_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotVideoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Example: if only toolbar_hot_video is missing, three views resolve, the fourth check breaks
    // out here with id set to R.id.toolbar_hot_video, and that name ends up in the exception.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_hot_list;
      RecyclerView rvHotList = ViewBindings.findChildViewById(rootView, id);
      if (rvHotList == null) {
        break missingId;
      }

      id = R.id.status;
      FakeStatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar_hot_video;
      MaterialToolbar toolbarHotVideo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHotVideo == null) {
        break missingId;
      }

      return new ActivityHotVideoListBinding((ConstraintLayout) rootView, ivBack, rvHotList, status,
          toolbarHotVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
