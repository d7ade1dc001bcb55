/*
 * Binds a subscription SKU container that holds three nested item layouts, mid, multi and single,
 * plus left and right flag views, all under a FrameLayout root. bind finds each include root by id
 * and immediately binds it with that layout's own binding class, so one call resolves the whole
 * view tree. The resulting object exposes the nested bindings as fields, and callers reach inner
 * views through them. Any missing id, at this level or inside a nested layout, makes bind throw
 * instead of returning.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class ItemSubscriptionSkuTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSkuContent;

  @NonNull
  public final LinearLayout llSubFlagLeft;

  @NonNull
  public final LinearLayout llSubFlagRight;

  /**
   * A nested binding, not a view. Its root is the include found by ll_sub_item_mid_root_two, and
   * its own fields reach the inner views.
   */
  @NonNull
  public final ItemSubscriptionSkuMidTwoBinding llSubItemMidRootTwo;

  /**
   * Nested binding for the multi-option include. Its root is a FrameLayout, and its
   * llSubItemMulRoot field is that same view.
   */
  @NonNull
  public final ItemSubscriptionSkuMulTwoBinding llSubItemMulRootTwo;

  /**
   * Nested binding for the single-option include, rooted at a ConstraintLayout.
   */
  @NonNull
  public final ItemSubscriptionSkuSingleTwoBinding llSubItemSingleRootTwo;

  @NonNull
  public final AppCompatTextView tvUnselectSubFlagLeft;

  @NonNull
  public final AppCompatTextView tvUnselectSubFlagRight;

  private ItemSubscriptionSkuTwoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSkuContent, @NonNull LinearLayout llSubFlagLeft,
      @NonNull LinearLayout llSubFlagRight, @NonNull ItemSubscriptionSkuMidTwoBinding llSubItemMidRootTwo,
      @NonNull ItemSubscriptionSkuMulTwoBinding llSubItemMulRootTwo,
      @NonNull ItemSubscriptionSkuSingleTwoBinding llSubItemSingleRootTwo,
      @NonNull AppCompatTextView tvUnselectSubFlagLeft,
      @NonNull AppCompatTextView tvUnselectSubFlagRight) {
    this.rootView = rootView;
    this.flSkuContent = flSkuContent;
    this.llSubFlagLeft = llSubFlagLeft;
    this.llSubFlagRight = llSubFlagRight;
    this.llSubItemMidRootTwo = llSubItemMidRootTwo;
    this.llSubItemMulRootTwo = llSubItemMulRootTwo;
    this.llSubItemSingleRootTwo = llSubItemSingleRootTwo;
    this.tvUnselectSubFlagLeft = tvUnselectSubFlagLeft;
    this.tvUnselectSubFlagRight = tvUnselectSubFlagRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionSkuTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionSkuTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attaching is done below only on request. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_subscription_sku_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionSkuTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Top-level ids and nested binds alternate in the order written. A nested bind therefore runs,
    // and can throw, before the later top-level ids such as tv_unselect_sub_flag_left are checked.
    missingId: {
      id = R.id.fl_sku_content;
      FrameLayout flSkuContent = ViewBindings.findChildViewById(rootView, id);
      if (flSkuContent == null) {
        break missingId;
      }

      id = R.id.ll_sub_flag_left;
      LinearLayout llSubFlagLeft = ViewBindings.findChildViewById(rootView, id);
      if (llSubFlagLeft == null) {
        break missingId;
      }

      id = R.id.ll_sub_flag_right;
      LinearLayout llSubFlagRight = ViewBindings.findChildViewById(rootView, id);
      if (llSubFlagRight == null) {
        break missingId;
      }

      id = R.id.ll_sub_item_mid_root_two;
      // Typed as plain View because only the nested binding needs its concrete class.
      View llSubItemMidRootTwo = ViewBindings.findChildViewById(rootView, id);
      if (llSubItemMidRootTwo == null) {
        break missingId;
      }
      // The nested bind reports problems inside the include rather than through this block. An
      // exception from it passes straight out, so the error path below is not reached.
      ItemSubscriptionSkuMidTwoBinding binding_llSubItemMidRootTwo = ItemSubscriptionSkuMidTwoBinding.bind(llSubItemMidRootTwo);

      id = R.id.ll_sub_item_mul_root_two;
      View llSubItemMulRootTwo = ViewBindings.findChildViewById(rootView, id);
      if (llSubItemMulRootTwo == null) {
        break missingId;
      }
      // This bind casts the include root to FrameLayout and checks five ids inside it, throwing
      // NullPointerException with its own missing id if one is absent.
      ItemSubscriptionSkuMulTwoBinding binding_llSubItemMulRootTwo = ItemSubscriptionSkuMulTwoBinding.bind(llSubItemMulRootTwo);

      id = R.id.ll_sub_item_single_root_two;
      View llSubItemSingleRootTwo = ViewBindings.findChildViewById(rootView, id);
      if (llSubItemSingleRootTwo == null) {
        break missingId;
      }
      // Requires a ConstraintLayout root with seven ids. A missing inner view is named by the
      // nested bind's message.
      ItemSubscriptionSkuSingleTwoBinding binding_llSubItemSingleRootTwo = ItemSubscriptionSkuSingleTwoBinding.bind(llSubItemSingleRootTwo);

      id = R.id.tv_unselect_sub_flag_left;
      AppCompatTextView tvUnselectSubFlagLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvUnselectSubFlagLeft == null) {
        break missingId;
      }

      id = R.id.tv_unselect_sub_flag_right;
      AppCompatTextView tvUnselectSubFlagRight = ViewBindings.findChildViewById(rootView, id);
      if (tvUnselectSubFlagRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if this layout's root is not a FrameLayout.
      return new ItemSubscriptionSkuTwoBinding((FrameLayout) rootView, flSkuContent, llSubFlagLeft,
          llSubFlagRight, binding_llSubItemMidRootTwo, binding_llSubItemMulRootTwo,
          binding_llSubItemSingleRootTwo, tvUnselectSubFlagLeft, tvUnselectSubFlagRight);
    }
    // This is reached only for ids looked up directly in this method. id then names, for example,
    // tv_unselect_sub_flag_right when it alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
