/*
 * Binds the wallpaper preview item: a FrameLayout root with one RatioImageView. inflate creates
 * the view from item_wallpaper_preview and delegates to bind, which returns a binding only when
 * the image view is found.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.RatioImageView;

public final class ItemWallpaperPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioImageView ivWallpaperPreview;

  private ItemWallpaperPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull RatioImageView ivWallpaperPreview) {
    this.rootView = rootView;
    this.ivWallpaperPreview = ivWallpaperPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. The view is added to it only when
   * attachToParent is true, and then a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallpaper_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the error path can only ever report iv_wallpaper_preview.
    missingId: {
      id = R.id.iv_wallpaper_preview;
      RatioImageView ivWallpaperPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaperPreview == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new ItemWallpaperPreviewBinding((FrameLayout) rootView, ivWallpaperPreview);
    }
    // Looks up the readable resource name of the missing id so the exception names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
