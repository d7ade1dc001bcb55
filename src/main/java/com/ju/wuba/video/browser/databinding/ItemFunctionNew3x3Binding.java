/*
 * Binds the item_function_new_3x3 layout, whose FrameLayout root carries a badge FrameLayout, a
 * cover, an icon, a preview image, and name and description texts. Callers reach bind either
 * directly or through inflate. bind looks up each required child by id and builds a binding that
 * cannot change through the private constructor. Every field is non-null once construction
 * succeeds, because any failed lookup ends in an exception instead.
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

public final class ItemFunctionNew3x3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Aliases the root: bind assigns the cast root view, not a looked-up child.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Unlike the other 3x3 binding, this one requires flFunctionIconBadge; binding a view that lacks
   * it fails on this id before any other child is checked.
   */
  @NonNull
  public final FrameLayout flFunctionIconBadge;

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

  private ItemFunctionNew3x3Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout flFunctionIconBadge,
      @NonNull GradientImageView ivCover, @NonNull AppCompatImageView ivFunction,
      @NonNull ShapeableImageView ivFunctionPreview, @NonNull AppCompatTextView tvFuncDesc,
      @NonNull AppCompatTextView tvFuncName) {
    this.rootView = rootView;
    this.container = container;
    this.flFunctionIconBadge = flFunctionIconBadge;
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
  public static ItemFunctionNew3x3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container, and the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionNew3x3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching through the inflater
    // would return parent instead.
    View root = inflater.inflate(R.layout.item_function_new_3x3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionNew3x3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      // Checked first among the children, so when it is absent the exception names
      // flFunctionIconBadge even if later views are also missing.
      id = R.id.flFunctionIconBadge;
      FrameLayout flFunctionIconBadge = ViewBindings.findChildViewById(rootView, id);
      if (flFunctionIconBadge == null) {
        break missingId;
      }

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

      return new ItemFunctionNew3x3Binding((FrameLayout) rootView, container, flFunctionIconBadge,
          ivCover, ivFunction, ivFunctionPreview, tvFuncDesc, tvFuncName);
    }
    // Reached only through a break, with id naming the first child in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
