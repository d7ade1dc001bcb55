/*
 * Binds a FrameLayout-rooted subscription item that holds a content frame, two flag layouts, two
 * text views and three nested sub-trees. For each sub-tree, bind finds its root view and passes it
 * to the matching nested binding's bind. The outer object therefore exposes those sub-trees as
 * ItemSubscriptionSkuMidBinding, ItemSubscriptionSkuMulBinding and
 * ItemSubscriptionSkuSingleBinding fields instead of raw views. Construction succeeds only when
 * the outer ids are present and every nested bind returns without throwing.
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

public final class ItemSubscriptionSkuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSkuContent;

  @NonNull
  public final LinearLayout llSubFlagLeft;

  @NonNull
  public final LinearLayout llSubFlagRight;

  /**
   * Holds the nested binding built in bind from the found sub-tree root; reach that sub-tree's
   * children through its fields.
   */
  @NonNull
  public final ItemSubscriptionSkuMidBinding llSubItemMidRoot;

  @NonNull
  public final ItemSubscriptionSkuMulBinding llSubItemMulRoot;

  @NonNull
  public final ItemSubscriptionSkuSingleBinding llSubItemSingleRoot;

  @NonNull
  public final AppCompatTextView tvUnselectSubFlagLeft;

  @NonNull
  public final AppCompatTextView tvUnselectSubFlagRight;

  private ItemSubscriptionSkuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSkuContent, @NonNull LinearLayout llSubFlagLeft,
      @NonNull LinearLayout llSubFlagRight, @NonNull ItemSubscriptionSkuMidBinding llSubItemMidRoot,
      @NonNull ItemSubscriptionSkuMulBinding llSubItemMulRoot,
      @NonNull ItemSubscriptionSkuSingleBinding llSubItemSingleRoot,
      @NonNull AppCompatTextView tvUnselectSubFlagLeft,
      @NonNull AppCompatTextView tvUnselectSubFlagRight) {
    this.rootView = rootView;
    this.flSkuContent = flSkuContent;
    this.llSubFlagLeft = llSubFlagLeft;
    this.llSubFlagRight = llSubFlagRight;
    this.llSubItemMidRoot = llSubItemMidRoot;
    this.llSubItemMulRoot = llSubItemMulRoot;
    this.llSubItemSingleRoot = llSubItemSingleRoot;
    this.tvUnselectSubFlagLeft = tvUnselectSubFlagLeft;
    this.tvUnselectSubFlagRight = tvUnselectSubFlagRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation builds the whole tree, including the nested sub-trees, and bind then checks all of
    // them; attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558668, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionSkuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the error.
    int id;
    missingId: {
      id = 2131362225;
      FrameLayout flSkuContent = ViewBindings.findChildViewById(rootView, id);
      if (flSkuContent == null) {
        break missingId;
      }

      id = 2131362516;
      LinearLayout llSubFlagLeft = ViewBindings.findChildViewById(rootView, id);
      if (llSubFlagLeft == null) {
        break missingId;
      }

      id = 2131362517;
      LinearLayout llSubFlagRight = ViewBindings.findChildViewById(rootView, id);
      if (llSubFlagRight == null) {
        break missingId;
      }

      id = 2131362518;
      View llSubItemMidRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSubItemMidRoot == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found, so any exception from
      // ItemSubscriptionSkuMidBinding.bind propagates before the outer lookups that follow are
      // tried.
      ItemSubscriptionSkuMidBinding binding_llSubItemMidRoot = ItemSubscriptionSkuMidBinding.bind(llSubItemMidRoot);

      id = 2131362520;
      View llSubItemMulRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSubItemMulRoot == null) {
        break missingId;
      }
      // Same pattern for the second sub-tree: ItemSubscriptionSkuMulBinding.bind receives the
      // found view, and any exception it throws leaves this bind at once.
      ItemSubscriptionSkuMulBinding binding_llSubItemMulRoot = ItemSubscriptionSkuMulBinding.bind(llSubItemMulRoot);

      id = 2131362522;
      View llSubItemSingleRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSubItemSingleRoot == null) {
        break missingId;
      }
      ItemSubscriptionSkuSingleBinding binding_llSubItemSingleRoot = ItemSubscriptionSkuSingleBinding.bind(llSubItemSingleRoot);

      // The two unselected flag texts are checked last, so their absence is reported only after
      // all three nested binds have returned.
      id = 2131363238;
      AppCompatTextView tvUnselectSubFlagLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvUnselectSubFlagLeft == null) {
        break missingId;
      }

      id = 2131363239;
      AppCompatTextView tvUnselectSubFlagRight = ViewBindings.findChildViewById(rootView, id);
      if (tvUnselectSubFlagRight == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after every child check.
      return new ItemSubscriptionSkuBinding((FrameLayout) rootView, flSkuContent, llSubFlagLeft,
          llSubFlagRight, binding_llSubItemMidRoot, binding_llSubItemMulRoot,
          binding_llSubItemSingleRoot, tvUnselectSubFlagLeft, tvUnselectSubFlagRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
