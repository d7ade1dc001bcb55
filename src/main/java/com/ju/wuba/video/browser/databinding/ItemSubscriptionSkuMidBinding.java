/*
 * Binds a ConstraintLayout-rooted sub-tree with one LinearLayout and five AppCompatTextView
 * children. It serves as a nested part: ItemSubscriptionSkuBinding calls this bind with a view it
 * has found rather than inflating one. The sub-tree can also be inflated on its own through the
 * inflate methods, which end in the same bind. bind returns only when all six children exist;
 * otherwise it throws, naming the first missing id.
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

public final class ItemSubscriptionSkuMidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSubMidLeft;

  @NonNull
  public final AppCompatTextView tvMidLabelRmb;

  @NonNull
  public final AppCompatTextView tvMidSubAmount;

  @NonNull
  public final AppCompatTextView tvMidSubTip;

  @NonNull
  public final AppCompatTextView tvMidSubType;

  @NonNull
  public final AppCompatTextView tvSubMidDiscountAmount;

  private ItemSubscriptionSkuMidBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSubMidLeft, @NonNull AppCompatTextView tvMidLabelRmb,
      @NonNull AppCompatTextView tvMidSubAmount, @NonNull AppCompatTextView tvMidSubTip,
      @NonNull AppCompatTextView tvMidSubType,
      @NonNull AppCompatTextView tvSubMidDiscountAmount) {
    this.rootView = rootView;
    this.llSubMidLeft = llSubMidLeft;
    this.tvMidLabelRmb = tvMidLabelRmb;
    this.tvMidSubAmount = tvMidSubAmount;
    this.tvMidSubTip = tvMidSubTip;
    this.tvMidSubType = tvMidSubType;
    this.tvSubMidDiscountAmount = tvSubMidDiscountAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionSkuMidBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionSkuMidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching happens below, and only on request.
    View root = inflater.inflate(2131558669, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionSkuMidBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the error.
    int id;
    missingId: {
      // Lookups run in the order of the constructor arguments, and the first failing one stops the
      // rest.
      id = 2131362524;
      LinearLayout llSubMidLeft = ViewBindings.findChildViewById(rootView, id);
      if (llSubMidLeft == null) {
        break missingId;
      }

      id = 2131363137;
      AppCompatTextView tvMidLabelRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvMidLabelRmb == null) {
        break missingId;
      }

      id = 2131363138;
      // ItemSubscriptionSkuMidTwoBinding.bind never looks up this amount id. The two bindings
      // share the other five child ids but differ here.
      AppCompatTextView tvMidSubAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMidSubAmount == null) {
        break missingId;
      }

      id = 2131363139;
      AppCompatTextView tvMidSubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMidSubTip == null) {
        break missingId;
      }

      id = 2131363140;
      AppCompatTextView tvMidSubType = ViewBindings.findChildViewById(rootView, id);
      if (tvMidSubType == null) {
        break missingId;
      }

      id = 2131363213;
      AppCompatTextView tvSubMidDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMidDiscountAmount == null) {
        break missingId;
      }

      // ClassCastException results if the root handed in by a caller, such as the outer
      // subscription binding, is not a ConstraintLayout.
      return new ItemSubscriptionSkuMidBinding((ConstraintLayout) rootView, llSubMidLeft,
          tvMidLabelRmb, tvMidSubAmount, tvMidSubTip, tvMidSubType, tvSubMidDiscountAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
