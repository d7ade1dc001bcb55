/*
 * Binds a ConstraintLayout-rooted sub-tree with a LinearLayout and six AppCompatTextView children,
 * following the same inflate-then-bind path as the other bindings here. It looks up five of the
 * same id values as ItemSubscriptionSkuMidBinding. It adds a day label and uses its own amount
 * view in place of that class's amount view, so a tree that passes one binding's checks need not
 * pass the other's. Every field is set once, in the private constructor.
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

public final class ItemSubscriptionSkuMidTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSubMidLeft;

  @NonNull
  public final AppCompatTextView tvMidLabelDay;

  @NonNull
  public final AppCompatTextView tvMidLabelRmb;

  @NonNull
  public final AppCompatTextView tvMidSubTip;

  @NonNull
  public final AppCompatTextView tvMidSubType;

  @NonNull
  public final AppCompatTextView tvSubMidAmount;

  @NonNull
  public final AppCompatTextView tvSubMidDiscountAmount;

  /**
   * Only bind calls this constructor, after every child lookup has succeeded, so no field is ever
   * null.
   */
  private ItemSubscriptionSkuMidTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSubMidLeft, @NonNull AppCompatTextView tvMidLabelDay,
      @NonNull AppCompatTextView tvMidLabelRmb, @NonNull AppCompatTextView tvMidSubTip,
      @NonNull AppCompatTextView tvMidSubType, @NonNull AppCompatTextView tvSubMidAmount,
      @NonNull AppCompatTextView tvSubMidDiscountAmount) {
    this.rootView = rootView;
    this.llSubMidLeft = llSubMidLeft;
    this.tvMidLabelDay = tvMidLabelDay;
    this.tvMidLabelRmb = tvMidLabelRmb;
    this.tvMidSubTip = tvMidSubTip;
    this.tvMidSubType = tvMidSubType;
    this.tvSubMidAmount = tvSubMidAmount;
    this.tvSubMidDiscountAmount = tvSubMidDiscountAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionSkuMidTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; pass a parent to the other overload to get layout params resolved
    // against it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionSkuMidTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView call below throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(2131558670, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionSkuMidTwoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the error.
    int id;
    missingId: {
      id = 2131362524;
      LinearLayout llSubMidLeft = ViewBindings.findChildViewById(rootView, id);
      if (llSubMidLeft == null) {
        break missingId;
      }

      // ItemSubscriptionSkuMidBinding never looks up this id, so a root that passes that class's
      // checks can still fail here.
      id = 2131363136;
      AppCompatTextView tvMidLabelDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMidLabelDay == null) {
        break missingId;
      }

      id = 2131363137;
      AppCompatTextView tvMidLabelRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvMidLabelRmb == null) {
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

      // This amount id differs from the one the other mid binding uses for its amount text, while
      // the discount lookup that follows uses the same id in both.
      id = 2131363212;
      AppCompatTextView tvSubMidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMidAmount == null) {
        break missingId;
      }

      id = 2131363213;
      AppCompatTextView tvSubMidDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMidDiscountAmount == null) {
        break missingId;
      }

      // Takes eight arguments in constructor order; the root cast throws ClassCastException if the
      // view is not a ConstraintLayout.
      return new ItemSubscriptionSkuMidTwoBinding((ConstraintLayout) rootView, llSubMidLeft,
          tvMidLabelDay, tvMidLabelRmb, tvMidSubTip, tvMidSubType, tvSubMidAmount,
          tvSubMidDiscountAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
