/*
 * Holds typed references to the views of the item_function_3x3_special layout: the FrameLayout
 * root plus five children, two of them text views. Both inflate methods inflate the layout and
 * return bind's result. bind collects the children in a fixed order and, if all exist, builds the
 * binding through the private constructor. Otherwise it throws, naming the first absent id.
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

public final class ItemFunction3x3SpecialBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind passes the same FrameLayout as both rootView and container.
   */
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

  private ItemFunction3x3SpecialBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull GradientImageView ivCover,
      @NonNull AppCompatImageView ivFunction, @NonNull ShapeableImageView ivFunctionPreview,
      @NonNull AppCompatTextView tvFuncDesc, @NonNull AppCompatTextView tvFuncName) {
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

  /**
   * Delegates with a null parent and attach off, so the root is returned unattached.
   */
  @NonNull
  public static ItemFunction3x3SpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attach set to false gives the root layout params suited to parent.
   * The explicit addView then attaches it only when asked, and that call needs parent to be
   * non-null.
   */
  @NonNull
  public static ItemFunction3x3SpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_function_3x3_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run in the order ivCover, ivFunction, ivFunctionPreview, tvFuncDesc, tvFuncName.
   * Each one overwrites id before searching, so after a break, id names the view that was not
   * found. For example, a tree without tvFuncDesc fails on the fourth lookup and never reaches
   * tvFuncName.
   */
  @NonNull
  public static ItemFunction3x3SpecialBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivCover;
      GradientImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivFunction;
      AppCompatImageView ivFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction == null) {
        break missingId;
      }

      id = R.id.ivFunctionPreview;
      ShapeableImageView ivFunctionPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionPreview == null) {
        break missingId;
      }

      id = R.id.tvFuncDesc;
      AppCompatTextView tvFuncDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncDesc == null) {
        break missingId;
      }

      id = R.id.tvFuncName;
      AppCompatTextView tvFuncName = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncName == null) {
        break missingId;
      }

      // Cast after all children are resolved; a root that isn't a FrameLayout throws
      // ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      return new ItemFunction3x3SpecialBinding((FrameLayout) rootView, container, ivCover,
          ivFunction, ivFunctionPreview, tvFuncDesc, tvFuncName);
    }
    // The resource name is in package:id/entry form, which makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
