/*
 * Binds the activity_extract_image_preview layout, a ConstraintLayout root with a toolbar, two
 * image views and a FakeStatusView, to typed fields. The inflate overloads create the tree and
 * delegate to bind. bind resolves each required child by id and fails fast on the first one it
 * cannot find. No state changes after construction, so one instance can be shared by the code that
 * uses this screen.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;

public final class ActivityExtractImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar imageToolbar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivExtractPreview;

  @NonNull
  public final com.ju.wuba.video.browser.ui.view.FakeStatusView statusBar;

  private ActivityExtractImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar imageToolbar, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivExtractPreview,
      @NonNull com.ju.wuba.video.browser.ui.view.FakeStatusView statusBar) {
    this.rootView = rootView;
    this.imageToolbar = imageToolbar;
    this.ivClose = ivClose;
    this.ivExtractPreview = ivExtractPreview;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing supplies LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to resolve LayoutParams. Passing attachToParent true
    // with a null parent makes the addView call below throw.
    View root = inflater.inflate(R.layout.activity_extract_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractImagePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and the id of each one is stored first. So if both iv_close
      // and statusBar are absent, only iv_close is named in the exception.
      id = R.id.imageToolbar;
      MaterialToolbar imageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageToolbar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_extract_preview;
      AppCompatImageView ivExtractPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivExtractPreview == null) {
        break missingId;
      }

      id = R.id.statusBar;
      // The lookup is generic, so the result is assigned straight to the FakeStatusView type
      // without a cast at this call.
      com.ju.wuba.video.browser.ui.view.FakeStatusView statusBar =
          ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root itself must be a
      // ConstraintLayout for this cast to succeed.
      return new ActivityExtractImagePreviewBinding((ConstraintLayout) rootView, imageToolbar,
          ivClose, ivExtractPreview, statusBar);
    }
    // The resource name of the last id tried forms the message, which lets a layout mismatch be
    // traced to a single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
