/*
 * Inflates the item_function_2x2_special layout and keeps typed references to its FrameLayout root
 * and five children. Both inflate overloads end in bind, which finds each child by id in a fixed
 * order and builds the instance only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id. The root is stored twice, as rootView and as
 * container.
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

public final class ItemFunction2x2SpecialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final GradientImageView ivCover;

  @NonNull
  public final AppCompatImageView ivFunction;

  @NonNull
  public final ShapeableImageView ivFunctionPreview;

  @NonNull
  public final FrameLayout outLine;

  @NonNull
  public final AppCompatTextView tvFuncName;

  private ItemFunction2x2SpecialBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull GradientImageView ivCover,
      @NonNull AppCompatImageView ivFunction, @NonNull ShapeableImageView ivFunctionPreview,
      @NonNull FrameLayout outLine, @NonNull AppCompatTextView tvFuncName) {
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
  public static ItemFunction2x2SpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunction2x2SpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params only; the view is
    // added below instead, which needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_function_2x2_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunction2x2SpecialBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a FrameLayout; children are then searched
      // among the root's descendants, not the root itself.
      FrameLayout container = (FrameLayout) rootView;

      // Order decides the reported id: with iv_cover found and iv_function absent, id still holds
      // R.id.iv_function when the block is left.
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

      return new ItemFunction2x2SpecialBinding((FrameLayout) rootView, container, ivCover,
          ivFunction, ivFunctionPreview, outLine, tvFuncName);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
