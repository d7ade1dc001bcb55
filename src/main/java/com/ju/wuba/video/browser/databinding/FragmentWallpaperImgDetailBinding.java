/*
 * Binds the fragment_wallpaper_img_detail layout: an image view for the resource and a Lottie
 * animation view for loading, under a ConstraintLayout root. inflate builds the tree and passes
 * its root to bind, which resolves both children by id in field order. It then stores them with
 * the root in final fields. A missing child aborts binding with a NullPointerException naming that
 * id.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ju.wuba.video.browser.R;

public final class FragmentWallpaperImgDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivResource;

  @NonNull
  public final LottieAnimationView lottieLoading;

  private FragmentWallpaperImgDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivResource, @NonNull LottieAnimationView lottieLoading) {
    this.rootView = rootView;
    this.ivResource = ivResource;
    this.lottieLoading = lottieLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperImgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperImgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the parent here only supplies LayoutParams.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_wallpaper_img_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperImgDetailBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in field order, and the first one absent ends the block with id still set
    // to it. For example, a missing lottie_loading yields a message ending in that view's resource
    // name, and iv_resource has already passed.
    missingId: {
      id = R.id.iv_resource;
      AppCompatImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout; another root type throws ClassCastException at this
      // cast.
      return new FragmentWallpaperImgDetailBinding((ConstraintLayout) rootView, ivResource,
          lottieLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
