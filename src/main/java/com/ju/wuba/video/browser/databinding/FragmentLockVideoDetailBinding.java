/*
 * Holds typed references to the image view, Lottie animation view and SurfaceView of the
 * fragment_lock_video_detail layout, whose root is a ConstraintLayout. The inflate overloads
 * create the tree and hand it to bind. bind finds each view by id in field order and returns the
 * binding only when all three exist; otherwise it throws, naming the first missing id.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ju.wuba.video.browser.R;

public final class FragmentLockVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivResource;

  /**
   * A LottieAnimationView from the Lottie library; like the others, it must be present for bind to
   * succeed.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  /**
   * A SurfaceView looked up like any other view; this class does nothing with its surface.
   */
  @NonNull
  public final SurfaceView playerSource;

  private FragmentLockVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivResource, @NonNull LottieAnimationView lottieLoading,
      @NonNull SurfaceView playerSource) {
    this.rootView = rootView;
    this.ivResource = ivResource;
    this.lottieLoading = lottieLoading;
    this.playerSource = playerSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching, when asked for, is
    // done with addView.
    View root = inflater.inflate(R.layout.fragment_lock_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockVideoDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, used in the error message below.
    int id;
    missingId: {
      // Example: if iv_resource is found but lottie_loading is not, id holds R.id.lottie_loading
      // at the break and player_source is never looked up.
      id = R.id.iv_resource;
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.player_source;
      SurfaceView playerSource = ViewBindings.findChildViewById(rootView, id);
      if (playerSource == null) {
        break missingId;
      }

      // Every lookup succeeded, so the binding is built with non-null views; a root that is not a
      // ConstraintLayout fails this cast.
      return new FragmentLockVideoDetailBinding((ConstraintLayout) rootView, ivResource,
          lottieLoading, playerSource);
    }
    // Converts the stored id to its resource name so the exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
