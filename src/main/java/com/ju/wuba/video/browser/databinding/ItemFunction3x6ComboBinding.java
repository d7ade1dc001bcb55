/*
 * Holds direct references to the views of the item_function_3x6_combo layout, which has three
 * parallel groups of views: the un-suffixed set, the Two set and the Three set. Callers either
 * inflate the layout through one of the inflate methods or pass an already inflated view to bind.
 * Both paths end in bind, which resolves each required child id and passes all of them to the
 * private constructor. The root must be a FrameLayout and is exposed both through getRoot and as
 * container. If any required child cannot be found, binding stops with an exception naming that
 * child's resource.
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

/**
 * Instances cannot change: every field is final and is set once in the private constructor, so
 * each inflated view needs its own binding.
 */
public final class ItemFunction3x6ComboBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clFuncOne;

  @NonNull
  public final ConstraintLayout clFuncThree;

  @NonNull
  public final ConstraintLayout clFuncTwo;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child.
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
   * Typed LinearLayout here, while the special binding types the same out_line id as FrameLayout;
   * the view in this layout must really be a LinearLayout, or the assignment's cast fails.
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

  /**
   * Only reached from bind after every lookup has succeeded, so no argument is null here.
   */
  private ItemFunction3x6ComboBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clFuncOne, @NonNull ConstraintLayout clFuncThree,
      @NonNull ConstraintLayout clFuncTwo, @NonNull FrameLayout container,
      @NonNull GradientImageView ivCover, @NonNull GradientImageView ivCoverThree,
      @NonNull GradientImageView ivCoverTwo, @NonNull AppCompatImageView ivFunction,
      @NonNull ShapeableImageView ivFunctionPreview,
      @NonNull ShapeableImageView ivFunctionPreviewThree,
      @NonNull ShapeableImageView ivFunctionPreviewTwo,
      @NonNull AppCompatImageView ivFunctionThree, @NonNull AppCompatImageView ivFunctionTwo,
      @NonNull LinearLayout outLine, @NonNull AppCompatTextView tvFuncDesc,
      @NonNull AppCompatTextView tvFuncName, @NonNull AppCompatTextView tvFuncNameThree,
      @NonNull AppCompatTextView tvFuncNameTwo) {
    this.rootView = rootView;
    this.clFuncOne = clFuncOne;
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
  public static ItemFunction3x6ComboBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunction3x6ComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because true would make the inflater return parent instead
    // of the inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_function_3x6_combo, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunction3x6ComboBinding bind(@NonNull View rootView) {
    // When a lookup fails, the break leaves this holding that lookup's id, which the code after
    // the block turns into a resource name.
    int id;
    // Lookups run in the order below and stop at the first absent one, so only that id is
    // reported.
    missingId: {
      id = R.id.clFuncOne;
      ConstraintLayout clFuncOne = ViewBindings.findChildViewById(rootView, id);
      if (clFuncOne == null) {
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

      // Throws ClassCastException if the root is not a FrameLayout; this cast runs only after the
      // three ConstraintLayout lookups have succeeded.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.ivCover;
      GradientImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverThree;
      GradientImageView ivCoverThree = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverThree == null) {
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

      id = R.id.ivFunctionPreviewThree;
      ShapeableImageView ivFunctionPreviewThree = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionPreviewThree == null) {
        break missingId;
      }

      id = R.id.ivFunctionPreviewTwo;
      ShapeableImageView ivFunctionPreviewTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionPreviewTwo == null) {
        break missingId;
      }

      id = R.id.ivFunctionThree;
      AppCompatImageView ivFunctionThree = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionThree == null) {
        break missingId;
      }

      id = R.id.ivFunctionTwo;
      AppCompatImageView ivFunctionTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionTwo == null) {
        break missingId;
      }

      id = R.id.out_line;
      LinearLayout outLine = ViewBindings.findChildViewById(rootView, id);
      if (outLine == null) {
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

      id = R.id.tvFuncNameThree;
      AppCompatTextView tvFuncNameThree = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncNameThree == null) {
        break missingId;
      }

      id = R.id.tvFuncNameTwo;
      AppCompatTextView tvFuncNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvFuncNameTwo == null) {
        break missingId;
      }

      return new ItemFunction3x6ComboBinding((FrameLayout) rootView, clFuncOne, clFuncThree,
          clFuncTwo, container, ivCover, ivCoverThree, ivCoverTwo, ivFunction, ivFunctionPreview,
          ivFunctionPreviewThree, ivFunctionPreviewTwo, ivFunctionThree, ivFunctionTwo, outLine,
          tvFuncDesc, tvFuncName, tvFuncNameThree, tvFuncNameTwo);
    }
    // Example: if ivCoverTwo is absent, the three ConstraintLayouts, ivCover and ivCoverThree are
    // found first, id still holds R.id.ivCoverTwo, and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so the @NonNull fields
    // hold for every binding that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
