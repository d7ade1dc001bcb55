/*
 * Inflates item_function_2x3_alien and holds typed references to its FrameLayout root and five
 * child views, two of them text views. Each inflate overload ends in bind, which looks the
 * children up by id one after another and constructs the binding only when every lookup succeeds;
 * the first failed lookup becomes a NullPointerException carrying that id's resource name.
 * container and the root field refer to the same view.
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

public final class ItemFunction2x3AlienBinding implements ViewBinding {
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

  @NonNull
  public final AppCompatTextView tvFuncDesc;

  @NonNull
  public final AppCompatTextView tvFuncName;

  /**
   * Private, so bind is the only way an instance is made and every field is non-null once set.
   */
  private ItemFunction2x3AlienBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull GradientImageView ivCover, @NonNull AppCompatImageView ivFunction,
      @NonNull ShapeableImageView ivFunctionPreview, @NonNull AppCompatTextView tvFuncDesc,
      @NonNull AppCompatTextView tvFuncName) {
    this.rootView = rootView;
    this.container = container;
    this.ivCover = ivCover;
    this.ivFunction = ivFunction;
    this.ivFunctionPreview = ivFunctionPreview;
    this.tvFuncDesc = tvFuncDesc;
    this.tvFuncName = tvFuncName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunction2x3AlienBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from the XML yield no layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunction2x3AlienBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the parent only shapes layout params; attaching
    // happens in the next step, which dereferences parent and so requires it non-null when the
    // flag is true.
    View root = inflater.inflate(R.layout.item_function_2x3_alien, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunction2x3AlienBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_cover;
      // Lookups search the root's descendants; a view with this id but a different class fails the
      // implied cast with ClassCastException.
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

      // Checked before tv_func_name, so if both are absent the error names tv_func_desc.
      id = R.id.tv_func_desc;
      AppCompatTextView tvFuncDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncDesc == null) {
        break missingId;
      }

      id = R.id.tv_func_name;
      AppCompatTextView tvFuncName = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncName == null) {
        break missingId;
      }

      return new ItemFunction2x3AlienBinding((FrameLayout) rootView, container, ivCover, ivFunction,
          ivFunctionPreview, tvFuncDesc, tvFuncName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
