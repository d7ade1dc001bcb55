/*
 * Holds typed references to the views of the view_sub_item_two layout, most of which come in pairs
 * whose second member has a 2 suffix. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up each of the twenty-one child views by id in a fixed order and builds
 * the binding only when all are found; otherwise it throws, naming the first missing id. Callers
 * read the public fields directly and use getRoot to place the view.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.GradientBgTextView;
import com.ju.wuba.video.browser.ui.view.GradientImageView;
import com.ju.wuba.video.browser.ui.view.StrikethroughTextView;

public final class ViewSubItemTwoBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field below is a view found beneath this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvItem1;

  @NonNull
  public final CardView cvItem2;

  @NonNull
  public final GradientImageView ivNotSelectedBg;

  @NonNull
  public final GradientImageView ivNotSelectedBg2;

  @NonNull
  public final GradientImageView ivSelectedBg;

  @NonNull
  public final GradientImageView ivSelectedBg2;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  /**
   * A Guideline only positions other views and draws nothing, yet bind still requires it like
   * every other field.
   */
  @NonNull
  public final Guideline startAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final GradientBgTextView tvInstantDeduction;

  @NonNull
  public final StrikethroughTextView tvOriginAmount;

  @NonNull
  public final StrikethroughTextView tvOriginAmount2;

  @NonNull
  public final TextView tvRePayText1;

  @NonNull
  public final TextView tvRePayText2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnlockForever;

  /**
   * Private: instances come only from bind, which calls this after every lookup has returned a
   * view, so none of the fields is null.
   */
  private ViewSubItemTwoBinding(@NonNull LinearLayout rootView, @NonNull CardView cvItem1,
      @NonNull CardView cvItem2, @NonNull GradientImageView ivNotSelectedBg,
      @NonNull GradientImageView ivNotSelectedBg2, @NonNull GradientImageView ivSelectedBg,
      @NonNull GradientImageView ivSelectedBg2, @NonNull LinearLayout llItem1,
      @NonNull LinearLayout llItem2, @NonNull Guideline startAmount, @NonNull TextView tvAmount,
      @NonNull TextView tvAmount2, @NonNull GradientBgTextView tvInstantDeduction,
      @NonNull StrikethroughTextView tvOriginAmount, @NonNull StrikethroughTextView tvOriginAmount2,
      @NonNull TextView tvRePayText1, @NonNull TextView tvRePayText2, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull TextView tvUnit, @NonNull TextView tvUnit2,
      @NonNull TextView tvUnlockForever) {
    this.rootView = rootView;
    this.cvItem1 = cvItem1;
    this.cvItem2 = cvItem2;
    this.ivNotSelectedBg = ivNotSelectedBg;
    this.ivNotSelectedBg2 = ivNotSelectedBg2;
    this.ivSelectedBg = ivSelectedBg;
    this.ivSelectedBg2 = ivSelectedBg2;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.startAmount = startAmount;
    this.tvAmount = tvAmount;
    this.tvAmount2 = tvAmount2;
    this.tvInstantDeduction = tvInstantDeduction;
    this.tvOriginAmount = tvOriginAmount;
    this.tvOriginAmount2 = tvOriginAmount2;
    this.tvRePayText1 = tvRePayText1;
    this.tvRePayText2 = tvRePayText2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvUnit = tvUnit;
    this.tvUnit2 = tvUnit2;
    this.tvUnlockForever = tvUnlockForever;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to generate LayoutParams from, so the root's
    // layout_ attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets LayoutParams generated from it, and always attaches
    // separately below; parent must be non-null whenever attachToParent is true, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.view_sub_item_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubItemTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is set before each lookup, the lookup order decides the reported view: if both
    // tvTitle and tvUnit are missing, the message names tvTitle.
    missingId: {
      id = R.id.cv_item1;
      // Returns null when no view under rootView has this id; the result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException
      // instead.
      CardView cvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (cvItem1 == null) {
        break missingId;
      }

      id = R.id.cv_item2;
      CardView cvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (cvItem2 == null) {
        break missingId;
      }

      id = R.id.iv_not_selected_bg;
      GradientImageView ivNotSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNotSelectedBg == null) {
        break missingId;
      }

      id = R.id.iv_not_selected_bg_2;
      GradientImageView ivNotSelectedBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNotSelectedBg2 == null) {
        break missingId;
      }

      id = R.id.iv_selected_bg;
      GradientImageView ivSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedBg == null) {
        break missingId;
      }

      id = R.id.iv_selected_bg_2;
      GradientImageView ivSelectedBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedBg2 == null) {
        break missingId;
      }

      id = R.id.ll_item1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_item2;
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.start_amount;
      Guideline startAmount = ViewBindings.findChildViewById(rootView, id);
      if (startAmount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmount2;
      TextView tvAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tvInstantDeduction;
      GradientBgTextView tvInstantDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantDeduction == null) {
        break missingId;
      }

      id = R.id.tvOriginAmount;
      StrikethroughTextView tvOriginAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginAmount == null) {
        break missingId;
      }

      id = R.id.tvOriginAmount2;
      StrikethroughTextView tvOriginAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginAmount2 == null) {
        break missingId;
      }

      id = R.id.tvRePayText1;
      TextView tvRePayText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRePayText1 == null) {
        break missingId;
      }

      id = R.id.tvRePayText2;
      TextView tvRePayText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRePayText2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUnit2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_unlock_forever;
      TextView tvUnlockForever = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockForever == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root passed in must itself be a LinearLayout,
      // or this cast throws ClassCastException rather than the missing-view error.
      return new ViewSubItemTwoBinding((LinearLayout) rootView, cvItem1, cvItem2, ivNotSelectedBg,
          ivNotSelectedBg2, ivSelectedBg, ivSelectedBg2, llItem1, llItem2, startAmount, tvAmount,
          tvAmount2, tvInstantDeduction, tvOriginAmount, tvOriginAmount2, tvRePayText1, tvRePayText2,
          tvTitle, tvTitle2, tvUnit, tvUnit2, tvUnlockForever);
    }
    // Reached only through a break; turns the numeric id into its package:type/entry resource
    // name, so a missing tv_unlock_forever yields a message ending in id/tv_unlock_forever.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
