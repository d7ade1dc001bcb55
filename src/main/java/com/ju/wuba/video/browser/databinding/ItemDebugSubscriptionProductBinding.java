/*
 * Binds the item_debug_subscription_product layout: one button and four TextViews. The inflate
 * overloads produce a detached root and pass it to bind. bind resolves the five children in a
 * fixed order and builds the binding only when all of them exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class ItemDebugSubscriptionProductBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held. No click listener is attached anywhere in this class.
   */
  @NonNull
  public final Button btnCreateOrder;

  @NonNull
  public final TextView tvProductId;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductVipDays;

  /**
   * This is reachable only from bind, which passes non-null views for all six parameters.
   */
  private ItemDebugSubscriptionProductBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCreateOrder, @NonNull TextView tvProductId,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductVipDays) {
    this.rootView = rootView;
    this.btnCreateOrder = btnCreateOrder;
    this.tvProductId = tvProductId;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductVipDays = tvProductVipDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSubscriptionProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSubscriptionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the item root instead of the parent, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_debug_subscription_product, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSubscriptionProductBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id pointing at the child that was not found. The five lookups run in the
    // order btn_create_order, tv_product_id, tv_product_name, tv_product_price,
    // tv_product_vip_days.
    missingId: {
      id = R.id.btn_create_order;
      Button btnCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateOrder == null) {
        break missingId;
      }

      id = R.id.tv_product_id;
      TextView tvProductId = ViewBindings.findChildViewById(rootView, id);
      if (tvProductId == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_vip_days;
      TextView tvProductVipDays = ViewBindings.findChildViewById(rootView, id);
      if (tvProductVipDays == null) {
        break missingId;
      }

      // The root is cast only at this point. If the root is not a LinearLayout, the call fails
      // with ClassCastException even though every child was found.
      return new ItemDebugSubscriptionProductBinding((LinearLayout) rootView, btnCreateOrder,
          tvProductId, tvProductName, tvProductPrice, tvProductVipDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If btn_create_order and tv_product_price are both absent, only btn_create_order is reported,
    // because it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
