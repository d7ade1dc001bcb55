/*
 * Binds the item_function1x6 layout, a FrameLayout root with a GradientImageView, an
 * AppCompatImageView, a ShapeableImageView and an AppCompatTextView found by id. Its fields and
 * lookups match the 1x3 alien binding one for one; only the inflated layout differs. bind takes
 * the root as the container field, then resolves the four children and throws on the first absent
 * one.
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

public final class ItemFunction1x6Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a separate child: bind assigns the cast root here, so container and getRoot() are the same
   * object on every instance.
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

  private ItemFunction1x6Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull GradientImageView ivCover, @NonNull AppCompatImageView ivFunction,
      @NonNull ShapeableImageView ivFunctionPreview, @NonNull AppCompatTextView tvFuncName) {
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
  public static ItemFunction1x6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunction1x6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below does the attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_function1x6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunction1x6Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    FrameLayout container = (FrameLayout) rootView;

    // The root was cast before this point, so a non-FrameLayout root throws ClassCastException
    // before any child is checked.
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

      return new ItemFunction1x6Binding((FrameLayout) rootView, container, ivCover, ivFunction, 
          ivFunctionPreview, tvFuncName);
    }
    // Reachable only through a break, with id naming the failed lookup. For example, when
    // iv_function_preview is absent, the first two checks pass and the message names
    // iv_function_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
