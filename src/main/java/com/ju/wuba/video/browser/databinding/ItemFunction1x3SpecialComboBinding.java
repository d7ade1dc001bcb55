/*
 * Binds the item_function1x3_special_combo layout: a LinearLayout root with two matching groups,
 * each holding a ConstraintLayout, two AppCompatImageViews and an AppCompatTextView, with the
 * second group's ids suffixed two. Each inflate overload passes its fresh view tree to bind, which
 * resolves all eight children by id in a fixed order and only then calls the private constructor.
 * A returned binding therefore holds every field non-null, and a layout lacking any of the eight
 * ids yields an exception rather than a binding.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class ItemFunction1x3SpecialComboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFunc;

  @NonNull
  public final ConstraintLayout clFuncTwo;

  /**
   * Each group has two image views, a cover and a function one. Code addressing a group must pick
   * the matching pair: ivCover with ivFunction, or ivCoverTwo with ivFunctionTwo.
   */
  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivCoverTwo;

  @NonNull
  public final AppCompatImageView ivFunction;

  @NonNull
  public final AppCompatImageView ivFunctionTwo;

  @NonNull
  public final AppCompatTextView tvFunctionName;

  @NonNull
  public final AppCompatTextView tvFunctionNameTwo;

  private ItemFunction1x3SpecialComboBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFunc, @NonNull ConstraintLayout clFuncTwo,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivCoverTwo,
      @NonNull AppCompatImageView ivFunction, @NonNull AppCompatImageView ivFunctionTwo,
      @NonNull AppCompatTextView tvFunctionName, @NonNull AppCompatTextView tvFunctionNameTwo) {
    this.rootView = rootView;
    this.clFunc = clFunc;
    this.clFuncTwo = clFuncTwo;
    this.ivCover = ivCover;
    this.ivCoverTwo = ivCoverTwo;
    this.ivFunction = ivFunction;
    this.ivFunctionTwo = ivFunctionTwo;
    this.tvFunctionName = tvFunctionName;
    this.tvFunctionNameTwo = tvFunctionNameTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunction1x3SpecialComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunction1x3SpecialComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps attachment explicit. When attachToParent
    // is true the parent must be non-null, as addView is called on it directly.
    View root = inflater.inflate(R.layout.item_function1x3_special_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunction1x3SpecialComboBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // With eight lookups, order decides the message. If iv_cover_two and tv_function_name_two are
    // both absent, the block breaks at the fourth check and names iv_cover_two, never reaching the
    // eighth.
    missingId: {
      id = R.id.cl_func;
      ConstraintLayout clFunc = ViewBindings.findChildViewById(rootView, id);
      if (clFunc == null) {
        break missingId;
      }

      id = R.id.cl_func_two;
      ConstraintLayout clFuncTwo = ViewBindings.findChildViewById(rootView, id);
      if (clFuncTwo == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_two;
      AppCompatImageView ivCoverTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverTwo == null) {
        break missingId;
      }

      id = R.id.iv_function;
      AppCompatImageView ivFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivFunction == null) {
        break missingId;
      }

      id = R.id.iv_function_two;
      AppCompatImageView ivFunctionTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionTwo == null) {
        break missingId;
      }

      id = R.id.tv_function_name;
      AppCompatTextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionName == null) {
        break missingId;
      }

      id = R.id.tv_function_name_two;
      AppCompatTextView tvFunctionNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionNameTwo == null) {
        break missingId;
      }

      // Because the cast comes last, a root of the wrong type is reported as a ClassCastException
      // only after all eight children were found.
      return new ItemFunction1x3SpecialComboBinding((LinearLayout) rootView, clFunc, clFuncTwo, 
          ivCover, ivCoverTwo, ivFunction, ivFunctionTwo, tvFunctionName, tvFunctionNameTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
