/*
 * Wraps the capture-preview layout's root ConstraintLayout together with its two image views and
 * its status view, so callers reach them as typed fields instead of repeated lookups. Callers
 * either inflate the layout through one of the inflate methods, which end in bind, or call bind on
 * a root they already hold. bind resolves each view by id and builds the instance only when all
 * three are found.
 */
package com.ju.wuba.video.browser.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.baselib.widget.FakeStatusView;
import com.ju.wuba.video.browser.capture.R;

public final class ActivityCapturePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final AppCompatImageView ivReturn;

  @NonNull
  public final FakeStatusView statusBar;

  private ActivityCapturePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPreview, @NonNull AppCompatImageView ivReturn,
      @NonNull FakeStatusView statusBar) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.ivReturn = ivReturn;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, so a caller that inflated through this
    // class gets the view to place on screen.
    return rootView;
  }

  @NonNull
  public static ActivityCapturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a given parent supply layout parameters without
    // adding the view yet. The view is added on the next lines only when asked, and bind runs on
    // the same root either way.
    View root = inflater.inflate(R.layout.activity_capture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapturePreviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor, so the code after the
    // block runs only with id holding the first missing view's id.
    missingId: {
      id = R.id.iv_preview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_return;
      AppCompatImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FakeStatusView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityCapturePreviewBinding((ConstraintLayout) rootView, ivPreview, ivReturn,
          statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
