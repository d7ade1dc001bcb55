/*
 * Holds typed references to the views of the item_function_3x4_combo_three layout, so callers can
 * reach them without repeated id lookups. The static inflate methods build the view tree from that
 * layout resource and hand its root to bind. bind looks up each required child by id in a fixed
 * order and passes them all to the private constructor. A binding exists only when every required
 * child was found with the expected type; otherwise bind throws before any instance is created.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.GradientImageView;

/**
 * Final and only constructed through bind; implementing ViewBinding lets generic code reach the
 * root through getRoot.
 */
public final class ItemFunction3x4ComboThreeBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind stores this same object in container as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFuncOne;

  /**
   * Declared as a LinearLayout, unlike the other cl-prefixed fields, so the cl_func_other id must
   * name a LinearLayout in the layout.
   */
  @NonNull
  public final LinearLayout clFuncOther;

  @NonNull
  public final ConstraintLayout clFuncThree;

  @NonNull
  public final ConstraintLayout clFuncTwo;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Covers, previews, icons and names come in three sets: an unsuffixed field plus Two and Three
   * fields of the same view type.
   */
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
   * tvFuncDesc has no Two or Three counterpart, so only the unsuffixed set has a description view.
   */
  @NonNull
  public final AppCompatTextView tvFuncDesc;

  @NonNull
  public final AppCompatTextView tvFuncName;

  @NonNull
  public final AppCompatTextView tvFuncNameThree;

  @NonNull
  public final AppCompatTextView tvFuncNameTwo;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemFunction3x4ComboThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFuncOne, @NonNull LinearLayout clFuncOther,
      @NonNull ConstraintLayout clFuncThree, @NonNull ConstraintLayout clFuncTwo,
      @NonNull ConstraintLayout container, @NonNull GradientImageView ivCover,
      @NonNull GradientImageView ivCoverThree, @NonNull GradientImageView ivCoverTwo,
      @NonNull AppCompatImageView ivFunction, @NonNull ShapeableImageView ivFunctionPreview,
      @NonNull ShapeableImageView ivFunctionPreviewThree,
      @NonNull ShapeableImageView ivFunctionPreviewTwo,
      @NonNull AppCompatImageView ivFunctionThree, @NonNull AppCompatImageView ivFunctionTwo,
      @NonNull AppCompatTextView tvFuncDesc, @NonNull AppCompatTextView tvFuncName,
      @NonNull AppCompatTextView tvFuncNameThree, @NonNull AppCompatTextView tvFuncNameTwo) {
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
    this.tvFuncDesc = tvFuncDesc;
    this.tvFuncName = tvFuncName;
    this.tvFuncNameThree = tvFuncNameThree;
    this.tvFuncNameTwo = tvFuncNameTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * until a caller adds it somewhere.
   */
  @NonNull
  public static ItemFunction3x4ComboThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and then adds the root by hand; passing parent still
   * lets the inflater build layout parameters for the root. When attachToParent is true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemFunction3x4ComboThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_function_3x4_combo_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first required id with no matching view. For example, if cl_func_two is absent
   * the message names that id, even if later ids are missing too. Each result is assigned to a
   * typed local, so a view of the wrong class under a valid id fails with ClassCastException
   * rather than with the null check.
   */
  @NonNull
  public static ItemFunction3x4ComboThreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call, with id
    // still holding the failing resource id.
    missingId: {
      id = R.id.cl_func_one;
      ConstraintLayout clFuncOne = ViewBindings.findChildViewById(rootView, id);
      if (clFuncOne == null) {
        break missingId;
      }

      id = R.id.cl_func_other;
      LinearLayout clFuncOther = ViewBindings.findChildViewById(rootView, id);
      if (clFuncOther == null) {
        break missingId;
      }

      id = R.id.cl_func_three;
      ConstraintLayout clFuncThree = ViewBindings.findChildViewById(rootView, id);
      if (clFuncThree == null) {
        break missingId;
      }

      id = R.id.cl_func_two;
      ConstraintLayout clFuncTwo = ViewBindings.findChildViewById(rootView, id);
      if (clFuncTwo == null) {
        break missingId;
      }

      // The root is not looked up but cast directly, so a root that is not a ConstraintLayout
      // raises ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      // Reached only when every lookup succeeded; the root is cast again for rootView, so rootView
      // and container refer to the same view.
      return new ItemFunction3x4ComboThreeBinding((ConstraintLayout) rootView, clFuncOne,
          clFuncOther, clFuncThree, clFuncTwo, container, ivCover, ivCoverThree, ivCoverTwo,
          ivFunction, ivFunctionPreview, ivFunctionPreviewThree, ivFunctionPreviewTwo,
          ivFunctionThree, ivFunctionTwo, tvFuncDesc, tvFuncName, tvFuncNameThree, tvFuncNameTwo);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
