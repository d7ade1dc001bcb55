/*
 * Binds the item_function1x3_combo layout, a LinearLayout root carrying two parallel sets of
 * views: a ConstraintLayout, an AppCompatImageView and an AppCompatTextView, each with a second
 * copy suffixed Two. The inflate overloads create the view tree and pass it to bind. bind resolves
 * all six children by id, then builds the binding through the private constructor, so no field is
 * null on a returned instance. Any absent child makes bind throw instead of returning a partial
 * binding.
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

public final class ItemFunction1x3ComboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields come in pairs. The plain one and its Two counterpart are separate views found under
   * separate ids, so updating one set leaves the other unchanged.
   */
  @NonNull
  public final ConstraintLayout clFunc;

  @NonNull
  public final ConstraintLayout clFuncTwo;

  @NonNull
  public final AppCompatImageView ivFunction;

  @NonNull
  public final AppCompatImageView ivFunctionTwo;

  @NonNull
  public final AppCompatTextView tvFunctionName;

  @NonNull
  public final AppCompatTextView tvFunctionNameTwo;

  private ItemFunction1x3ComboBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFunc, @NonNull ConstraintLayout clFuncTwo,
      @NonNull AppCompatImageView ivFunction, @NonNull AppCompatImageView ivFunctionTwo,
      @NonNull AppCompatTextView tvFunctionName, @NonNull AppCompatTextView tvFunctionNameTwo) {
    this.rootView = rootView;
    this.clFunc = clFunc;
    this.clFuncTwo = clFuncTwo;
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
  public static ItemFunction1x3ComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunction1x3ComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true with a null parent fails at addView, since only the inflater
    // accepts a null parent.
    View root = inflater.inflate(R.layout.item_function1x3_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunction1x3ComboBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Checks go containers first, then images, then texts. If cl_func_two and tv_function_name are
    // both absent, the block stops at cl_func_two and that is the id reported.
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

      return new ItemFunction1x3ComboBinding((LinearLayout) rootView, clFunc, clFuncTwo, 
          ivFunction, ivFunctionTwo, tvFunctionName, tvFunctionNameTwo);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
