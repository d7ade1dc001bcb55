/*
 * Binds the second variant of the single-option subscription item: a ConstraintLayout root holding
 * a LinearLayout and six text views, among them a day label and a tip. inflate creates the view
 * from item_subscription_sku_single_two and passes it to bind. bind looks up the seven ids one
 * after another and constructs the binding only when all are present.
 * ItemSubscriptionSkuTwoBinding binds an included subtree through this class, so that subtree must
 * have a ConstraintLayout root and all seven ids.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class ItemSubscriptionSkuSingleTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only non-text child kept here. bind looks it up first, so a layout missing it fails before
   * any text view is checked.
   */
  @NonNull
  public final LinearLayout llSubSingleLeft;

  @NonNull
  public final AppCompatTextView tvSingleLabelDay;

  @NonNull
  public final AppCompatTextView tvSingleLableRmbRight;

  @NonNull
  public final AppCompatTextView tvSingleSubTip;

  @NonNull
  public final AppCompatTextView tvSingleSubType;

  @NonNull
  public final AppCompatTextView tvSubSingleAmount;

  @NonNull
  public final AppCompatTextView tvSubSingleDiscountAmount;

  /**
   * Takes every view already resolved and non-null. Only bind can call it, which keeps the field
   * annotations true.
   */
  private ItemSubscriptionSkuSingleTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSubSingleLeft, @NonNull AppCompatTextView tvSingleLabelDay,
      @NonNull AppCompatTextView tvSingleLableRmbRight, @NonNull AppCompatTextView tvSingleSubTip,
      @NonNull AppCompatTextView tvSingleSubType, @NonNull AppCompatTextView tvSubSingleAmount,
      @NonNull AppCompatTextView tvSubSingleDiscountAmount) {
    this.rootView = rootView;
    this.llSubSingleLeft = llSubSingleLeft;
    this.tvSingleLabelDay = tvSingleLabelDay;
    this.tvSingleLableRmbRight = tvSingleLableRmbRight;
    this.tvSingleSubTip = tvSingleSubTip;
    this.tvSingleSubType = tvSingleSubType;
    this.tvSubSingleAmount = tvSubSingleAmount;
    this.tvSubSingleDiscountAmount = tvSubSingleDiscountAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionSkuSingleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while attachToRoot is false lets the inflater size the root for that
   * container without adding it. The view is added only when attachToParent is true, and then
   * parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemSubscriptionSkuSingleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscription_sku_single_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionSkuSingleTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from ll_sub_single_left to tv_sub_single_discount_amount. The first null breaks
    // out with id set to that view's id, and the later lookups are skipped.
    missingId: {
      id = R.id.ll_sub_single_left;
      LinearLayout llSubSingleLeft = ViewBindings.findChildViewById(rootView, id);
      if (llSubSingleLeft == null) {
        break missingId;
      }

      id = R.id.tv_single_label_day;
      AppCompatTextView tvSingleLabelDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleLabelDay == null) {
        break missingId;
      }

      id = R.id.tv_single_lable_rmb_right;
      AppCompatTextView tvSingleLableRmbRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleLableRmbRight == null) {
        break missingId;
      }

      id = R.id.tv_single_sub_tip;
      AppCompatTextView tvSingleSubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleSubTip == null) {
        break missingId;
      }

      id = R.id.tv_single_sub_type;
      AppCompatTextView tvSingleSubType = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleSubType == null) {
        break missingId;
      }

      id = R.id.tv_sub_single_amount;
      AppCompatTextView tvSubSingleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubSingleAmount == null) {
        break missingId;
      }

      id = R.id.tv_sub_single_discount_amount;
      AppCompatTextView tvSubSingleDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubSingleDiscountAmount == null) {
        break missingId;
      }

      // ClassCastException results if the root, including an included root passed by
      // ItemSubscriptionSkuTwoBinding, is not a ConstraintLayout.
      return new ItemSubscriptionSkuSingleTwoBinding((ConstraintLayout) rootView, llSubSingleLeft,
          tvSingleLabelDay, tvSingleLableRmbRight, tvSingleSubTip, tvSingleSubType,
          tvSubSingleAmount, tvSubSingleDiscountAmount);
    }
    // Example: if only tv_single_sub_tip is absent, the first three lookups succeed, id is left at
    // tv_single_sub_tip, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
