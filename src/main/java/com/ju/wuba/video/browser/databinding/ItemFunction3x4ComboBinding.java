/*
 * Binds the item_function_3x4_combo layout, which holds two parallel sets of views. One set is
 * ivCover, ivFunction, ivFunctionPreview and tvFuncName, grouped under clFuncOne. The other set
 * uses the same types with the Two suffix, grouped under clFuncTwo. A LinearLayout outLine and the
 * FrameLayout root complete the fields. The inflate methods inflate the layout and delegate to
 * bind. bind resolves all eleven children before calling the private constructor, and throws on
 * the first one it can't find, so a returned binding always has every field set.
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

public final class ItemFunction3x4ComboBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind also passes this same object as container.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * clFuncOne and clFuncTwo are separate ConstraintLayouts, one for each set of views.
   */
  @NonNull
  public final ConstraintLayout clFuncOne;

  @NonNull
  public final ConstraintLayout clFuncTwo;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final GradientImageView ivCover;

  @NonNull
  public final GradientImageView ivCoverTwo;

  @NonNull
  public final AppCompatImageView ivFunction;

  @NonNull
  public final ShapeableImageView ivFunctionPreview;

  @NonNull
  public final ShapeableImageView ivFunctionPreviewTwo;

  @NonNull
  public final AppCompatImageView ivFunctionTwo;

  /**
   * Unlike the FrameLayout outLine in the 3x2 and 3x4 bindings, here it is a LinearLayout, so the
   * XML view with this id must match that type.
   */
  @NonNull
  public final LinearLayout outLine;

  @NonNull
  public final AppCompatTextView tvFuncName;

  @NonNull
  public final AppCompatTextView tvFuncNameTwo;

  /**
   * The private constructor keeps bind as the only way in. bind calls it only after every argument
   * was found non-null.
   */
  private ItemFunction3x4ComboBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clFuncOne, @NonNull ConstraintLayout clFuncTwo,
      @NonNull FrameLayout container, @NonNull GradientImageView ivCover,
      @NonNull GradientImageView ivCoverTwo, @NonNull AppCompatImageView ivFunction,
      @NonNull ShapeableImageView ivFunctionPreview,
      @NonNull ShapeableImageView ivFunctionPreviewTwo,
      @NonNull AppCompatImageView ivFunctionTwo, @NonNull LinearLayout outLine,
      @NonNull AppCompatTextView tvFuncName, @NonNull AppCompatTextView tvFuncNameTwo) {
    this.rootView = rootView;
    this.clFuncOne = clFuncOne;
    this.clFuncTwo = clFuncTwo;
    this.container = container;
    this.ivCover = ivCover;
    this.ivCoverTwo = ivCoverTwo;
    this.ivFunction = ivFunction;
    this.ivFunctionPreview = ivFunctionPreview;
    this.ivFunctionPreviewTwo = ivFunctionPreviewTwo;
    this.ivFunctionTwo = ivFunctionTwo;
    this.outLine = outLine;
    this.tvFuncName = tvFuncName;
    this.tvFuncNameTwo = tvFuncNameTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with attach off, so the root is not added to any view.
   */
  @NonNull
  public static ItemFunction3x4ComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can create layout params. The root is then
   * attached by addView when requested, which requires a non-null parent.
   */
  @NonNull
  public static ItemFunction3x4ComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_function_3x4_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eleven lookups run in a fixed order, starting with clFuncOne and clFuncTwo and ending with
   * tvFuncNameTwo. If clFuncTwo and ivCoverTwo are both absent, the error names clFuncTwo, which
   * is checked second. A view that is found under an id but has a different type than its variable
   * fails with ClassCastException instead.
   */
  @NonNull
  public static ItemFunction3x4ComboBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.clFuncOne;
      ConstraintLayout clFuncOne = ViewBindings.findChildViewById(rootView, id);
      if (clFuncOne == null) {
        break missingId;
      }

      id = R.id.clFuncTwo;
      ConstraintLayout clFuncTwo = ViewBindings.findChildViewById(rootView, id);
      if (clFuncTwo == null) {
        break missingId;
      }

      id = R.id.ivCover;
      GradientImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverTwo;
      GradientImageView ivCoverTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverTwo == null) {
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

      id = R.id.ivFunctionPreviewTwo;
      ShapeableImageView ivFunctionPreviewTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionPreviewTwo == null) {
        break missingId;
      }

      id = R.id.ivFunctionTwo;
      AppCompatImageView ivFunctionTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionTwo == null) {
        break missingId;
      }

      id = R.id.outLine;
      LinearLayout outLine = ViewBindings.findChildViewById(rootView, id);
      if (outLine == null) {
        break missingId;
      }

      id = R.id.tvFuncName;
      AppCompatTextView tvFuncName = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncName == null) {
        break missingId;
      }

      id = R.id.tvFuncNameTwo;
      AppCompatTextView tvFuncNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncNameTwo == null) {
        break missingId;
      }

      // Cast only after all children are found; a root that isn't a FrameLayout throws
      // ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      // The argument order must match the constructor's parameters exactly. Several of them share
      // a type, so for example swapping ivCover and ivCoverTwo would still compile but bind the
      // wrong views.
      return new ItemFunction3x4ComboBinding((FrameLayout) rootView, clFuncOne, clFuncTwo, container,
          ivCover, ivCoverTwo, ivFunction, ivFunctionPreview, ivFunctionPreviewTwo, ivFunctionTwo,
          outLine, tvFuncName, tvFuncNameTwo);
    }
    // Turns the numeric id into its package:id/entry name, so the exception says which of the
    // eleven views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
