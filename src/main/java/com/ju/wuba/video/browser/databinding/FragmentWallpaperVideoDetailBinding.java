/*
 * Binds the fragment_wallpaper_video_detail layout: the image and Lottie loading views of the
 * image detail screen plus a media3 PlayerView, all under a ConstraintLayout root. inflate creates
 * the view tree and hands it to bind. bind resolves each of the three children by id and builds
 * the binding only when all are present. The public final fields then give callers direct access,
 * such as attaching a player to playerSource.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ju.wuba.video.browser.R;

public final class FragmentWallpaperVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivResource;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final PlayerView playerSource;

  private FragmentWallpaperVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivResource, @NonNull LottieAnimationView lottieLoading,
      @NonNull PlayerView playerSource) {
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
  public static FragmentWallpaperVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for LayoutParams, with attaching deferred to the
    // explicit addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wallpaper_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_resource, lottie_loading, player_source. The first missing one
    // breaks out with id left on it, and the views after it are never searched.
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

      id = R.id.player_source;
      PlayerView playerSource = ViewBindings.findChildViewById(rootView, id);
      if (playerSource == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new FragmentWallpaperVideoDetailBinding((ConstraintLayout) rootView, ivResource,
          lottieLoading, playerSource);
    }
    // Reached only through a break, so id is the missing view's id. getResourceName makes it
    // readable in the message, and it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
