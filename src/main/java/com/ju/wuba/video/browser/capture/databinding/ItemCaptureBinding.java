/*
 * Holds typed references to the three views of a single capture item, whose root is a
 * LinearLayout. inflate creates the layout and passes it to bind. bind finds the delete image, the
 * cover image and the timestamp text by id, and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.ju.wuba.video.browser.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ju.wuba.video.browser.capture.R;

public final class ItemCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final AppCompatTextView timestampText;

  private ItemCaptureBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView delete,
      @NonNull ShapeableImageView ivCover, @NonNull AppCompatTextView timestampText) {
    this.rootView = rootView;
    this.delete = delete;
    this.ivCover = ivCover;
    this.timestampText = timestampText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent without attaching lets the root take layout parameters sized for that
    // parent while the caller decides when to add it; with attachToParent set it is added right
    // away.
    View root = inflater.inflate(R.layout.item_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaptureBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The lookups run delete, then cover, then timestamp. If both iv_cover and timestampText are
    // absent, only iv_cover is reported, because the first failed check leaves the block.
    missingId: {
      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.timestampText;
      AppCompatTextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemCaptureBinding((LinearLayout) rootView, delete, ivCover, timestampText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
