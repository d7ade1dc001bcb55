/*
 * Binds the item_subscription_sku_mul_two layout, which has a tv_label_day text view on top of the
 * amount, currency, discount and type views. inflate creates the view, optionally attaches it, and
 * delegates to bind. bind resolves every child id before calling the private constructor, so a
 * returned binding never holds a null view. ItemSubscriptionSkuTwoBinding also calls bind directly
 * on an included subtree, so that subtree's root must be a FrameLayout that contains these ids.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class ItemSubscriptionSkuMulTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout as rootView: bind passes the one cast root for both parameters.
   */
  @NonNull
  public final FrameLayout llSubItemMulRoot;

  @NonNull
  public final AppCompatTextView tvLabelDay;

  @NonNull
  public final AppCompatTextView tvLabelRmb;

  @NonNull
  public final AppCompatTextView tvSubAmount;

  @NonNull
  public final AppCompatTextView tvSubDiscountAmount;

  @NonNull
  public final AppCompatTextView tvSubVaildType;

  private ItemSubscriptionSkuMulTwoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llSubItemMulRoot, @NonNull AppCompatTextView tvLabelDay,
      @NonNull AppCompatTextView tvLabelRmb, @NonNull AppCompatTextView tvSubAmount,
      @NonNull AppCompatTextView tvSubDiscountAmount, @NonNull AppCompatTextView tvSubVaildType) {
    this.rootView = rootView;
    this.llSubItemMulRoot = llSubItemMulRoot;
    this.tvLabelDay = tvLabelDay;
    this.tvLabelRmb = tvLabelRmb;
    this.tvSubAmount = tvSubAmount;
    this.tvSubDiscountAmount = tvSubDiscountAmount;
    this.tvSubVaildType = tvSubVaildType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionSkuMulTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to inflate only so it can build layout params, and attaching is done by
   * addView afterwards. A true attachToParent with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static ItemSubscriptionSkuMulTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscription_sku_mul_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionSkuMulTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_label_day is checked first, so if it and later views are both missing, only tv_label_day
    // is named in the exception.
    missingId: {
      id = R.id.tv_label_day;
      AppCompatTextView tvLabelDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDay == null) {
        break missingId;
      }

      id = R.id.tv_label_rmb;
      AppCompatTextView tvLabelRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRmb == null) {
        break missingId;
      }

      id = R.id.tv_sub_amount;
      AppCompatTextView tvSubAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAmount == null) {
        break missingId;
      }

      id = R.id.tv_sub_discount_amount;
      AppCompatTextView tvSubDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_sub_vaild_type;
      AppCompatTextView tvSubVaildType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubVaildType == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout. This also applies when
      // the root is the included view handed over by ItemSubscriptionSkuTwoBinding.
      return new ItemSubscriptionSkuMulTwoBinding((FrameLayout) rootView, (FrameLayout) rootView,
          tvLabelDay, tvLabelRmb, tvSubAmount, tvSubDiscountAmount, tvSubVaildType);
    }
    // id still holds the last lookup attempted, which is the one that failed, so the message names
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
