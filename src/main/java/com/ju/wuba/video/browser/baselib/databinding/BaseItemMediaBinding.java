/*
 * Binds the base_item_media layout: an ImageView named checkbox, a Material ShapeableImageView and
 * a duration TextView under a ConstraintLayout root. Both inflate overloads hand the new tree to
 * bind, which checks checkbox, image and tv_duration in turn. The binding is built only when all
 * three are present; a missing one raises NullPointerException naming it.
 */
package com.ju.wuba.video.browser.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ju.wuba.video.browser.baselib.R;

public final class BaseItemMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  /**
   * Declared as ShapeableImageView, so the layout's image view must be of that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView tvDuration;

  private BaseItemMediaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkbox,
      @NonNull ShapeableImageView image, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root gets no layout params from its layout_ attributes until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemMediaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Reached only if checkbox was found; when image is missing, tv_duration is not checked and
      // the error names image.
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new BaseItemMediaBinding((ConstraintLayout) rootView, checkbox, image, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
