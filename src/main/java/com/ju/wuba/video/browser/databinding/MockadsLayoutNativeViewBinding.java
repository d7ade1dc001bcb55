/*
 * Binds the inflated mockads_layout_native_view tree to an object with one final field per child:
 * three image views, three text views, and the ConstraintLayout root itself. Both inflate
 * overloads pass the inflated root to bind. bind casts the root, then looks up the six children in
 * a fixed order. The first one missing stops the search and raises a NullPointerException naming
 * that id's resource. A successful bind keeps the views for the binding's lifetime, and nothing is
 * looked up again afterwards.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class MockadsLayoutNativeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: this is the same ConstraintLayout returned by getRoot(), taken from the
   * cast in bind.
   */
  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final AppCompatImageView ivAdClose;

  @NonNull
  public final AppCompatImageView ivAdTip;

  @NonNull
  public final AppCompatImageView ivNativePreview;

  @NonNull
  public final AppCompatTextView tvAdInfo;

  @NonNull
  public final AppCompatTextView tvAppDesc;

  @NonNull
  public final AppCompatTextView tvAppName;

  private MockadsLayoutNativeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull AppCompatImageView ivAdClose,
      @NonNull AppCompatImageView ivAdTip, @NonNull AppCompatImageView ivNativePreview,
      @NonNull AppCompatTextView tvAdInfo, @NonNull AppCompatTextView tvAppDesc,
      @NonNull AppCompatTextView tvAppName) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivAdClose = ivAdClose;
    this.ivAdTip = ivAdTip;
    this.ivNativePreview = ivNativePreview;
    this.tvAdInfo = tvAdInfo;
    this.tvAppDesc = tvAppDesc;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockadsLayoutNativeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockadsLayoutNativeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here. This keeps root as the
    // layout's own root, which is what bind expects, rather than the parent that inflate returns
    // when attaching.
    View root = inflater.inflate(R.layout.mockads_layout_native_view, parent, false);
    // Attachment happens only after inflation and before bind. Binding therefore sees the same
    // tree whether or not the view was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockadsLayoutNativeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all six lookups one failure exit. id holds the id being tried, so if
    // ivAdClose and ivAdTip resolve but ivNativePreview does not, the exception names
    // ivNativePreview.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-child error can be reported.
      ConstraintLayout adContainer = (ConstraintLayout) rootView;

      id = R.id.ivAdClose;
      AppCompatImageView ivAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.ivAdTip;
      AppCompatImageView ivAdTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAdTip == null) {
        break missingId;
      }

      id = R.id.ivNativePreview;
      AppCompatImageView ivNativePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivNativePreview == null) {
        break missingId;
      }

      id = R.id.tvAdInfo;
      AppCompatTextView tvAdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdInfo == null) {
        break missingId;
      }

      id = R.id.tvAppDesc;
      AppCompatTextView tvAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDesc == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new MockadsLayoutNativeViewBinding((ConstraintLayout) rootView, adContainer,
          ivAdClose, ivAdTip, ivNativePreview, tvAdInfo, tvAppDesc, tvAppName);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
