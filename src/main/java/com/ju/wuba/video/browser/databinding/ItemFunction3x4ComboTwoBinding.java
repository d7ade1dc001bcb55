/*
 * Binds the views of the item_function_3_x_4_combo_two layout to typed final fields, so callers
 * reach them without repeated lookups. A caller either calls inflate, which builds the layout and
 * passes its root to bind, or calls bind on a root it already holds. bind looks up eighteen
 * required descendants in a fixed order and hands them, with the root, to the private constructor.
 * The root must be a FrameLayout, and the container field refers to that same root object. If any
 * id is absent, bind throws a NullPointerException naming it, so every field of a returned
 * instance is non-null.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.GradientImageView;

public final class ItemFunction3x4ComboTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clFuncOne;

  /**
   * Declared as LinearLayout, unlike the ConstraintLayout siblings, so the layout's clFuncOther
   * view must be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout clFuncOther;

  @NonNull
  public final ConstraintLayout clFuncThree;

  @NonNull
  public final ConstraintLayout clFuncTwo;

  /**
   * Refers to the root view itself, not a child, so bind needs no id lookup for it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final GradientImageView ivCover;

  @NonNull
  public final GradientImageView ivCoverThree;

  @NonNull
  public final GradientImageView ivCoverTwo;

  @NonNull
  public final AppCompatImageView ivFunction;

  @NonNull
  public final ShapeableImageView ivFunctionPreview;

  @NonNull
  public final ShapeableImageView ivFunctionPreviewThree;

  @NonNull
  public final ShapeableImageView ivFunctionPreviewTwo;

  @NonNull
  public final AppCompatImageView ivFunctionThree;

  @NonNull
  public final AppCompatImageView ivFunctionTwo;

  /**
   * A LinearLayout here, so the layout's outLine view must be of that class.
   */
  @NonNull
  public final LinearLayout outLine;

  @NonNull
  public final AppCompatTextView tvFuncDesc;

  @NonNull
  public final AppCompatTextView tvFuncName;

  @NonNull
  public final AppCompatTextView tvFuncNameThree;

  @NonNull
  public final AppCompatTextView tvFuncNameTwo;

  private ItemFunction3x4ComboTwoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clFuncOne, @NonNull LinearLayout clFuncOther,
      @NonNull ConstraintLayout clFuncThree, @NonNull ConstraintLayout clFuncTwo,
      @NonNull FrameLayout container, @NonNull GradientImageView ivCover,
      @NonNull GradientImageView ivCoverThree, @NonNull GradientImageView ivCoverTwo,
      @NonNull AppCompatImageView ivFunction, @NonNull ShapeableImageView ivFunctionPreview,
      @NonNull ShapeableImageView ivFunctionPreviewThree,
      @NonNull ShapeableImageView ivFunctionPreviewTwo,
      @NonNull AppCompatImageView ivFunctionThree, @NonNull AppCompatImageView ivFunctionTwo,
      @NonNull LinearLayout outLine, @NonNull AppCompatTextView tvFuncDesc,
      @NonNull AppCompatTextView tvFuncName, @NonNull AppCompatTextView tvFuncNameThree,
      @NonNull AppCompatTextView tvFuncNameTwo) {
    // Only bind calls this, and only after every lookup succeeded, which keeps the @NonNull
    // annotations true.
    this.rootView = rootView;
    this.clFuncOne = clFuncOne;
    this.clFuncOther = clFuncOther;
    this.clFuncThree = clFuncThree;
    this.clFuncTwo = clFuncTwo;
    this.container = container;
    this.ivCover = ivCover;
    this.ivCoverThree = ivCoverThree;
    this.ivCoverTwo = ivCoverTwo;
    this.ivFunction = ivFunction;
    this.ivFunctionPreview = ivFunctionPreview;
    this.ivFunctionPreviewThree = ivFunctionPreviewThree;
    this.ivFunctionPreviewTwo = ivFunctionPreviewTwo;
    this.ivFunctionThree = ivFunctionThree;
    this.ivFunctionTwo = ivFunctionTwo;
    this.outLine = outLine;
    this.tvFuncDesc = tvFuncDesc;
    this.tvFuncName = tvFuncName;
    this.tvFuncNameThree = tvFuncNameThree;
    this.tvFuncNameTwo = tvFuncNameTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunction3x4ComboTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's layout_ attributes into LayoutParams,
    // so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunction3x4ComboTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater still uses parent to build LayoutParams but
    // returns the layout root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.item_function_3_x_4_combo_two, parent, false);
    // Attaching is done by hand instead; passing true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunction3x4ComboTwoBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // A break leaves the block with id set to the view that failed; e.g. if clFuncOne is found but
    // clFuncOther is not, id is R.id.clFuncOther and the message names clFuncOther.
    missingId: {
      id = R.id.clFuncOne;
      // findChildViewById searches the root's children, not the root itself; the result is cast to
      // the declared type, so a view with this id but another class throws ClassCastException
      // instead of taking the missing-id path.
      ConstraintLayout clFuncOne = ViewBindings.findChildViewById(rootView, id);
      if (clFuncOne == null) {
        break missingId;
      }

      id = R.id.clFuncOther;
      LinearLayout clFuncOther = ViewBindings.findChildViewById(rootView, id);
      if (clFuncOther == null) {
        break missingId;
      }

      id = R.id.clFuncThree;
      ConstraintLayout clFuncThree = ViewBindings.findChildViewById(rootView, id);
      if (clFuncThree == null) {
        break missingId;
      }

      id = R.id.clFuncTwo;
      ConstraintLayout clFuncTwo = ViewBindings.findChildViewById(rootView, id);
      if (clFuncTwo == null) {
        break missingId;
      }

      // Cast after the first four lookups, so a root that is not a FrameLayout fails with
      // ClassCastException only once those views were found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_cover;
      GradientImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_three;
      GradientImageView ivCoverThree = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverThree == null) {
        break missingId;
      }

      id = R.id.iv_cover_two;
      GradientImageView ivCoverTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverTwo == null) {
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

      id = R.id.iv_function_preview_three;
      ShapeableImageView ivFunctionPreviewThree = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionPreviewThree == null) {
        break missingId;
      }

      id = R.id.iv_function_preview_two;
      ShapeableImageView ivFunctionPreviewTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionPreviewTwo == null) {
        break missingId;
      }

      id = R.id.iv_function_three;
      AppCompatImageView ivFunctionThree = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionThree == null) {
        break missingId;
      }

      id = R.id.iv_function_two;
      AppCompatImageView ivFunctionTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionTwo == null) {
        break missingId;
      }

      id = R.id.outLine;
      LinearLayout outLine = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_func_name_three;
      AppCompatTextView tvFuncNameThree = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncNameThree == null) {
        break missingId;
      }

      id = R.id.tv_func_name_two;
      AppCompatTextView tvFuncNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncNameTwo == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null.
      return new ItemFunction3x4ComboTwoBinding((FrameLayout) rootView, clFuncOne, clFuncOther,
          clFuncThree, clFuncTwo, container, ivCover, ivCoverThree, ivCoverTwo, ivFunction,
          ivFunctionPreview, ivFunctionPreviewThree, ivFunctionPreviewTwo, ivFunctionThree,
          ivFunctionTwo, outLine, tvFuncDesc, tvFuncName, tvFuncNameThree, tvFuncNameTwo);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
