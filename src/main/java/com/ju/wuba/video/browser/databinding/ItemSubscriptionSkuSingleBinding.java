/*
 * Holds the views of the single-option subscription item, whose root is a ConstraintLayout. Unlike
 * the multi-option bindings, it has no public field that aliases the root, so callers reach the
 * container only through getRoot(). Callers either inflate item_subscription_sku_single through
 * inflate, which forwards to bind, or call bind on a view they already have. bind checks four text
 * view ids in order and throws NullPointerException, naming the first absent id, instead of
 * returning a partly filled binding.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class ItemSubscriptionSkuSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSingleLabelRmb;

  @NonNull
  public final AppCompatTextView tvSingleSubType;

  @NonNull
  public final AppCompatTextView tvSubSingleAmount;

  @NonNull
  public final AppCompatTextView tvSubSingleDiscountAmount;

  private ItemSubscriptionSkuSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSingleLabelRmb, @NonNull AppCompatTextView tvSingleSubType,
      @NonNull AppCompatTextView tvSubSingleAmount,
      @NonNull AppCompatTextView tvSubSingleDiscountAmount) {
    this.rootView = rootView;
    this.tvSingleLabelRmb = tvSingleLabelRmb;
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
  public static ItemSubscriptionSkuSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so the returned view is detached unless
   * this method adds it. A null parent with attachToParent true throws NullPointerException from
   * addView.
   */
  @NonNull
  public static ItemSubscriptionSkuSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscription_sku_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionSkuSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup jumps past the constructor to the error path, so no binding object is
    // created for an incomplete layout.
    missingId: {
      id = R.id.tv_single_label_rmb;
      AppCompatTextView tvSingleLabelRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleLabelRmb == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSubscriptionSkuSingleBinding((ConstraintLayout) rootView, tvSingleLabelRmb,
          tvSingleSubType, tvSubSingleAmount, tvSubSingleDiscountAmount);
    }
    // The message gives the resource name rather than the raw integer. For example, a layout
    // lacking tv_single_sub_type fails after tv_single_label_rmb was found, and the exception
    // names tv_single_sub_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
