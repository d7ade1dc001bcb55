/*
 * Binds the item_function2x2 layout, a FrameLayout root with five children found by id: a
 * GradientImageView, an AppCompatImageView, a ShapeableImageView, a nested FrameLayout and an
 * AppCompatTextView. It mirrors the 1x3 alien and 1x6 bindings, with one extra FrameLayout,
 * outLine. Inflation leads to bind, which takes the root as container, checks the five ids in
 * order and builds the binding only when all are present.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.GradientImageView;

public final class ItemFunction2x2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final GradientImageView ivCover;

  @NonNull
  public final AppCompatImageView ivFunction;

  @NonNull
  public final ShapeableImageView ivFunctionPreview;

  /**
   * Found by its own id, unlike container, which is the root itself. Both share the FrameLayout
   * type but are distinct views.
   */
  @NonNull
  public final FrameLayout outLine;

  @NonNull
  public final AppCompatTextView tvFuncName;

  private ItemFunction2x2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull GradientImageView ivCover, @NonNull AppCompatImageView ivFunction,
      @NonNull ShapeableImageView ivFunctionPreview, @NonNull FrameLayout outLine,
      @NonNull AppCompatTextView tvFuncName) {
    this.rootView = rootView;
    this.container = container;
    this.ivCover = ivCover;
    this.ivFunction = ivFunction;
    this.ivFunctionPreview = ivFunctionPreview;
    this.outLine = outLine;
    this.tvFuncName = tvFuncName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunction2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunction2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true calls addView on parent, so parent must then be non-null. The
    // inflater itself uses parent only for layout params.
    View root = inflater.inflate(R.layout.item_function2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunction2x2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    FrameLayout container = (FrameLayout) rootView;

    // The root cast above happens first, so a wrong root type fails before any of the five
    // lookups.
    int id;
    missingId: {
      id = R.id.iv_cover;
      GradientImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_function;
      AppCompatImageView ivFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction == null) {
        break missingId;
      }

      id = R.id.iv_function_preview;
      ShapeableImageView ivFunctionPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionPreview == null) {
        break missingId;
      }

      // Fourth of five checks. If out_line and tv_func_name are both absent, out_line is the id
      // reported, since the block stops at the first null.
      id = R.id.out_line;
      FrameLayout outLine = ViewBindings.findChildViewById(rootView, id);
      if (outLine == null) {
        break missingId;
      }

      id = R.id.tv_func_name;
      AppCompatTextView tvFuncName = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncName == null) {
        break missingId;
      }

      return new ItemFunction2x2Binding((FrameLayout) rootView, container, ivCover, ivFunction, 
          ivFunctionPreview, outLine, tvFuncName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
