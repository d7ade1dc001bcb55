/*
 * Wraps one inflated subscription SKU item and keeps typed references to its root and four text
 * views, so callers can fill the item without looking up ids again. Both inflate overloads build
 * the view from item_subscription_sku_mul and hand it to bind. Only bind calls the private
 * constructor, and it either returns a binding whose fields are all non-null or throws.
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

public final class ItemSubscriptionSkuMulBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both arguments, so
   * this field and getRoot() return one FrameLayout.
   */
  @NonNull
  public final FrameLayout llSubItemMulRoot;

  @NonNull
  public final AppCompatTextView tvLabelRmb;

  @NonNull
  public final AppCompatTextView tvSubAmount;

  @NonNull
  public final AppCompatTextView tvSubDiscountAmount;

  @NonNull
  public final AppCompatTextView tvSubVaildType;

  /**
   * Private, so bind is the only way to get an instance, and that way every field has already been
   * checked for null.
   */
  private ItemSubscriptionSkuMulBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llSubItemMulRoot, @NonNull AppCompatTextView tvLabelRmb,
      @NonNull AppCompatTextView tvSubAmount, @NonNull AppCompatTextView tvSubDiscountAmount,
      @NonNull AppCompatTextView tvSubVaildType) {
    this.rootView = rootView;
    this.llSubItemMulRoot = llSubItemMulRoot;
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
  public static ItemSubscriptionSkuMulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the parent only supplies layout params; the
   * view is then added here when asked. If attachToParent is true, parent must be non-null, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ItemSubscriptionSkuMulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscription_sku_mul, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionSkuMulBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the shared error path, with id still holding
    // the id that was not found. Ids are checked in this order, and only the first missing one is
    // reported.
    missingId: {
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

      // The casts throw ClassCastException unless the layout's root is a FrameLayout.
      return new ItemSubscriptionSkuMulBinding((FrameLayout) rootView, (FrameLayout) rootView,
          tvLabelRmb, tvSubAmount, tvSubDiscountAmount, tvSubVaildType);
    }
    // Turns the numeric id into its resource name for the message. For example, if tv_sub_amount
    // is absent, the exception names that entry, not tv_label_rmb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
