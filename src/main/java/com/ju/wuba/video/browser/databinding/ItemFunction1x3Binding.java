/*
 * Binds the item_function1x3 layout, whose ConstraintLayout root holds a FrameLayout, an
 * AppCompatImageView and an AppCompatTextView found by id. Callers either inflate a fresh copy,
 * optionally adding it to a parent, or wrap an existing view with bind. Both paths end in the
 * private constructor, so every public field is non-null on a returned binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class ItemFunction1x3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFunction;

  @NonNull
  public final AppCompatImageView ivFunction;

  @NonNull
  public final AppCompatTextView tvFunctionName;

  private ItemFunction1x3Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFunction, @NonNull AppCompatImageView ivFunction,
      @NonNull AppCompatTextView tvFunctionName) {
    this.rootView = rootView;
    this.flFunction = flFunction;
    this.ivFunction = ivFunction;
    this.tvFunctionName = tvFunctionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunction1x3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunction1x3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attach stays false so the single addView below
    // is the one place the root joins the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_function1x3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunction1x3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any null lookup breaks out of this block with id left at that child's id. The checks run
    // fl_function, iv_function, tv_function_name, and that order decides which id is named when
    // several are absent.
    missingId: {
      id = R.id.fl_function;
      FrameLayout flFunction = ViewBindings.findChildViewById(rootView, id);
      if (flFunction == null) {
        break missingId;
      }

      id = R.id.iv_function;
      AppCompatImageView ivFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction == null) {
        break missingId;
      }

      id = R.id.tv_function_name;
      AppCompatTextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemFunction1x3Binding((ConstraintLayout) rootView, flFunction, ivFunction, 
          tvFunctionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
