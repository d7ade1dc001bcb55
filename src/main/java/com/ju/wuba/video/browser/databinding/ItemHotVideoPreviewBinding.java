/*
 * Binds the item_hot_video_preview layout, whose ConstraintLayout root holds a single required
 * ShapeableImageView. inflate creates the view and calls bind, which looks up that image and
 * builds the binding, or throws an exception naming the id when the image is absent.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ju.wuba.video.browser.R;

public final class ItemHotVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivWallpaperPreview;

  private ItemHotVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivWallpaperPreview) {
    this.rootView = rootView;
    this.ivWallpaperPreview = ivWallpaperPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than parent; when attaching is
    // asked for, addView does it.
    View root = inflater.inflate(R.layout.item_hot_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_wallpaper_preview;
      ShapeableImageView ivWallpaperPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaperPreview == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout and throws ClassCastException otherwise; it runs
      // only after the image lookup has succeeded.
      return new ItemHotVideoPreviewBinding((ConstraintLayout) rootView, ivWallpaperPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
