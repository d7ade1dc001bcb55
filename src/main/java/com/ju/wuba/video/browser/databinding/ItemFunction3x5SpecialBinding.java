/*
 * Binds the views of the item_function_3_x_5_special layout to typed final fields: inflate builds
 * the layout and passes its root to bind, or a caller binds a root it already holds. bind uses the
 * FrameLayout root as the container, finds six required descendants in order, and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class ItemFunction3x5SpecialBinding implements ViewBinding {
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
   * A FrameLayout here, so the layout's outLine view must be of that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout outLine;

  @NonNull
  public final AppCompatTextView tvFuncDesc;

  @NonNull
  public final AppCompatTextView tvFuncName;

  private ItemFunction3x5SpecialBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull GradientImageView ivCover,
      @NonNull AppCompatImageView ivFunction, @NonNull ShapeableImageView ivFunctionPreview,
      @NonNull FrameLayout outLine, @NonNull AppCompatTextView tvFuncDesc,
      @NonNull AppCompatTextView tvFuncName) {
    this.rootView = rootView;
    this.container = container;
    this.ivCover = ivCover;
    this.ivFunction = ivFunction;
    this.ivFunctionPreview = ivFunctionPreview;
    this.outLine = outLine;
    this.tvFuncDesc = tvFuncDesc;
    this.tvFuncName = tvFuncName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunction3x5SpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied; the caller supplies
    // LayoutParams when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunction3x5SpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, while parent, if given,
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_function_3_x_5_special, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunction3x5SpecialBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // e.g. if ivCover, ivFunction and ivFunctionPreview are found but outLine is not, the break
    // leaves id as R.id.outLine.
    missingId: {
      // This cast runs first, so a root of another class fails with ClassCastException before any
      // lookup.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_cover;
      // Searches only the root's children, and the result is cast to the declared type.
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

      id = R.id.outLine;
      FrameLayout outLine = ViewBindings.findChildViewById(rootView, id);
      if (outLine == null) {
        break missingId;
      }

      id = R.id.tvFuncDesc;
      AppCompatTextView tvFuncDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncDesc == null) {
        break missingId;
      }

      id = R.id.tv_func_name;
      AppCompatTextView tvFuncName = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncName == null) {
        break missingId;
      }

      // Reached only once all six lookups returned non-null.
      return new ItemFunction3x5SpecialBinding((FrameLayout) rootView, container, ivCover,
          ivFunction, ivFunctionPreview, outLine, tvFuncDesc, tvFuncName);
    }
    // getResourceName yields the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
