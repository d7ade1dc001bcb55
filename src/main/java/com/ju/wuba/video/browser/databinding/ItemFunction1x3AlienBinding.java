/*
 * Gives typed access to the item_function1x3_alien layout: a FrameLayout root plus four children
 * found by id, a GradientImageView, an AppCompatImageView, a ShapeableImageView and an
 * AppCompatTextView. Each inflate overload leads into bind, which checks the four ids in a fixed
 * order and either builds the binding or throws. The container field is not looked up; it is the
 * root itself, so container and getRoot return the same object.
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

public final class ItemFunction1x3AlienBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an id lookup.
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
  public final AppCompatTextView tvFuncName;

  private ItemFunction1x3AlienBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull GradientImageView ivCover,
      @NonNull AppCompatImageView ivFunction, @NonNull ShapeableImageView ivFunctionPreview,
      @NonNull AppCompatTextView tvFuncName) {
    this.rootView = rootView;
    this.container = container;
    this.ivCover = ivCover;
    this.ivFunction = ivFunction;
    this.ivFunctionPreview = ivFunctionPreview;
    this.tvFuncName = tvFuncName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunction1x3AlienBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunction1x3AlienBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards lets the parent shape the root's layout
    // params while this method controls attachment. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_function1x3_alien, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunction1x3AlienBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    FrameLayout container = (FrameLayout) rootView;

    // The root cast above runs before any lookup, so a non-FrameLayout root fails with
    // ClassCastException even when every child is present.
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

      id = R.id.tv_func_name;
      AppCompatTextView tvFuncName = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncName == null) {
        break missingId;
      }

      return new ItemFunction1x3AlienBinding((FrameLayout) rootView, container, ivCover, 
          ivFunction, ivFunctionPreview, tvFuncName);
    }
    // Reached only through a break, with id still holding the lookup that returned null. For
    // example, if iv_cover was found but iv_function was not, the message names iv_function.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
