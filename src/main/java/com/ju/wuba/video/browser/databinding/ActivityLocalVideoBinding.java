/*
 * Binds the activity_local_video layout to typed final fields: a back image, a RecyclerView, a
 * status view, a toolbar and a title text. Callers get an instance through inflate, which inflates
 * the layout and then calls bind, or through bind on a root that is already inflated. bind checks
 * all five children in order and calls the private constructor only when every one was found, so
 * no field of a returned binding is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class ActivityLocalVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivWebBack;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final FakeStatusView status;

  @NonNull
  public final MaterialToolbar toolbarLocalVideo;

  @NonNull
  public final AppCompatTextView tvWebTitle;

  private ActivityLocalVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWebBack, @NonNull RecyclerView rvVideo,
      @NonNull FakeStatusView status, @NonNull MaterialToolbar toolbarLocalVideo,
      @NonNull AppCompatTextView tvWebTitle) {
    this.rootView = rootView;
    this.ivWebBack = ivWebBack;
    this.rvVideo = rvVideo;
    this.status = status;
    this.toolbarLocalVideo = toolbarLocalVideo;
    this.tvWebTitle = tvWebTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below gives the root the parent's layout parameters
    // while leaving attachment to the flag. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_local_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to that lookup. For instance, when rv_video is missing, the break happens before status is
    // checked and the message names rv_video.
    missingId: {
      id = R.id.iv_web_back;
      AppCompatImageView ivWebBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWebBack == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.status;
      FakeStatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar_local_video;
      MaterialToolbar toolbarLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLocalVideo == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      AppCompatTextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException instead
      // of the missing-view error.
      return new ActivityLocalVideoBinding((ConstraintLayout) rootView, ivWebBack, rvVideo, status,
          toolbarLocalVideo, tvWebTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
