/*
 * Looks up seven required views under a FrameLayout root and holds them as fields. Both inflate
 * overloads end in bind, which throws if any id is missing.
 */
package com.renbera.videowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbera.videowatermark.R;

/**
 * View binding for the watermark progress dialog: the progress panel and the config panel.
 */
public final class WaterDialogVideoProgressBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is private, so callers reach the tree only through getRoot and the
   * named fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvVideoLoading;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ConstraintLayout clConfig;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfig;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private WaterDialogVideoProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivClose,
      @NonNull TextView tvVideoLoading,
      @NonNull ProgressBar pb,
      @NonNull ConstraintLayout clConfig,
      @NonNull TextView tvCancel,
      @NonNull TextView tvConfig) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.tvVideoLoading = tvVideoLoading;
    this.pb = pb;
    this.clConfig = clConfig;
    this.tvCancel = tvCancel;
    this.tvConfig = tvConfig;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterDialogVideoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterDialogVideoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but not attached, so the parent can supply layout params; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.water_dialog_video_progress, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws here, so that combination needs a
      // real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterDialogVideoProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of the labelled block leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.cl_root;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns the first match.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_video_loading;
      TextView tvVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLoading == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.cl_config;
      ConstraintLayout clConfig = ViewBindings.findChildViewById(rootView, id);
      if (clConfig == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_config;
      TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new WaterDialogVideoProgressBinding((FrameLayout) rootView, clRoot, ivClose, tvVideoLoading, pb, clConfig, tvCancel, tvConfig);
    }
    // getResourceName gives the missing id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
