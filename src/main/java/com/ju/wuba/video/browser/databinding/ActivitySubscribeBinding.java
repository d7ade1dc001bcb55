/*
 * Gives typed access to the views of the activity_subscribe layout, including three included
 * sub-layouts that are exposed as their own binding objects. inflate builds the layout detached,
 * adds it to a parent on request, and calls bind. bind walks 28 IDs in a fixed order. After each
 * included view is found, bind wraps it at once with that sub-layout's bind method. The first
 * missing ID stops the walk and raises a NullPointerException that names it; otherwise the private
 * constructor stores every view and nested binding as a non-null final field.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;
import com.ju.wuba.video.browser.ui.view.GradientBgTextView;
import com.ju.wuba.video.browser.ui.view.GradientTextView;

public final class ActivitySubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with ID Barrier_sku_bottom; the field keeps the capital letter that the
   * ID starts with, so code elsewhere must use this exact spelling.
   */
  @NonNull
  public final Barrier BarrierSkuBottom;

  @NonNull
  public final ImageView cbAlipay;

  @NonNull
  public final ImageView cbWxpay;

  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * Holds a nested binding rather than a view: bind finds the included view with ID cvSubOne and
   * wraps it with ViewSubItemOneBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final ViewSubItemOneBinding cvSubOne;

  @NonNull
  public final FrameLayout flSubscribe;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to all the views it
   * references together.
   */
  @NonNull
  public final Group groupSubOne;

  @NonNull
  public final Group groupSubThree;

  @NonNull
  public final Group groupSubTwo;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llAlipay;

  /**
   * Nested binding wrapped around the included view with ID llSubTwo, built the same way as
   * cvSubOne.
   */
  @NonNull
  public final ViewSubItemTwoBinding llSubTwo;

  @NonNull
  public final LinearLayout llWxpay;

  @NonNull
  public final RecyclerView rvEightUnlock;

  /**
   * Also a nested binding, even though the ID rvSubThree names a list; it wraps the included view
   * through ViewSubItemThreeBinding.bind.
   */
  @NonNull
  public final ViewSubItemThreeBinding rvSubThree;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FakeStatusView statusBar;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final AppCompatTextView tvSubPolicy;

  @NonNull
  public final AppCompatTextView tvSubPolicyPay;

  @NonNull
  public final GradientBgTextView tvSubscribe;

  @NonNull
  public final GradientBgTextView tvTagSubOne;

  @NonNull
  public final GradientBgTextView tvTagSubThree;

  @NonNull
  public final GradientBgTextView tvTagSubTwo;

  @NonNull
  public final GradientTextView tvUnlockEight;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so the only path to an instance is bind; the parameter order here must match the
   * argument order in bind's final constructor call, since many parameters share a type and a swap
   * would still compile.
   */
  private ActivitySubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier BarrierSkuBottom, @NonNull ImageView cbAlipay, @NonNull ImageView cbWxpay,
      @NonNull ConstraintLayout clToolbar, @NonNull ViewSubItemOneBinding cvSubOne,
      @NonNull FrameLayout flSubscribe, @NonNull Group groupSubOne, @NonNull Group groupSubThree,
      @NonNull Group groupSubTwo, @NonNull ImageView ivAli, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivTitle, @NonNull ImageView ivWx,
      @NonNull LinearLayout llAlipay, @NonNull ViewSubItemTwoBinding llSubTwo,
      @NonNull LinearLayout llWxpay, @NonNull RecyclerView rvEightUnlock,
      @NonNull ViewSubItemThreeBinding rvSubThree, @NonNull ScrollView scrollView,
      @NonNull FakeStatusView statusBar, @NonNull TextView tvAli,
      @NonNull AppCompatTextView tvSubPolicy, @NonNull AppCompatTextView tvSubPolicyPay,
      @NonNull GradientBgTextView tvSubscribe, @NonNull GradientBgTextView tvTagSubOne,
      @NonNull GradientBgTextView tvTagSubThree, @NonNull GradientBgTextView tvTagSubTwo,
      @NonNull GradientTextView tvUnlockEight, @NonNull TextView tvWx, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.BarrierSkuBottom = BarrierSkuBottom;
    this.cbAlipay = cbAlipay;
    this.cbWxpay = cbWxpay;
    this.clToolbar = clToolbar;
    this.cvSubOne = cvSubOne;
    this.flSubscribe = flSubscribe;
    this.groupSubOne = groupSubOne;
    this.groupSubThree = groupSubThree;
    this.groupSubTwo = groupSubTwo;
    this.ivAli = ivAli;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.ivWx = ivWx;
    this.llAlipay = llAlipay;
    this.llSubTwo = llSubTwo;
    this.llWxpay = llWxpay;
    this.rvEightUnlock = rvEightUnlock;
    this.rvSubThree = rvSubThree;
    this.scrollView = scrollView;
    this.statusBar = statusBar;
    this.tvAli = tvAli;
    this.tvSubPolicy = tvSubPolicy;
    this.tvSubPolicyPay = tvSubPolicyPay;
    this.tvSubscribe = tvSubscribe;
    this.tvTagSubOne = tvTagSubOne;
    this.tvTagSubThree = tvTagSubThree;
    this.tvTagSubTwo = tvTagSubTwo;
    this.tvUnlockEight = tvUnlockEight;
    this.tvWx = tvWx;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so no container layout params are applied, and the
    // caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating with attach set to false, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the absent ID. The walk
    // runs from Barrier_sku_bottom to viewBottom, and only the first gap is reported even if
    // several views are absent.
    missingId: {
      id = R.id.Barrier_sku_bottom;
      Barrier BarrierSkuBottom = ViewBindings.findChildViewById(rootView, id);
      if (BarrierSkuBottom == null) {
        break missingId;
      }

      id = R.id.cb_alipay;
      ImageView cbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cb_wxpay;
      ImageView cbWxpay = ViewBindings.findChildViewById(rootView, id);
      if (cbWxpay == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.cvSubOne;
      // Typed as plain View because only the included view's presence is checked here; its inner
      // views are resolved by the nested bind call below.
      View cvSubOne = ViewBindings.findChildViewById(rootView, id);
      if (cvSubOne == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown inside
      // ViewSubItemOneBinding.bind ends this method at once, outside the missingId handling, and
      // is not reported as a missing ID from this layout.
      ViewSubItemOneBinding cvSubOneBinding = ViewSubItemOneBinding.bind(cvSubOne);

      id = R.id.flSubscribe;
      FrameLayout flSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (flSubscribe == null) {
        break missingId;
      }

      id = R.id.groupSubOne;
      Group groupSubOne = ViewBindings.findChildViewById(rootView, id);
      if (groupSubOne == null) {
        break missingId;
      }

      id = R.id.groupSubThree;
      Group groupSubThree = ViewBindings.findChildViewById(rootView, id);
      if (groupSubThree == null) {
        break missingId;
      }

      id = R.id.groupSubTwo;
      Group groupSubTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupSubTwo == null) {
        break missingId;
      }

      id = R.id.iv_ali;
      ImageView ivAli = ViewBindings.findChildViewById(rootView, id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.llAlipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.llSubTwo;
      View llSubTwo = ViewBindings.findChildViewById(rootView, id);
      if (llSubTwo == null) {
        break missingId;
      }
      // Same pattern as cvSubOne: any failure inside the nested bind passes straight to the caller
      // before llWxpay and later views are looked up.
      ViewSubItemTwoBinding llSubTwoBinding = ViewSubItemTwoBinding.bind(llSubTwo);

      id = R.id.llWxpay;
      LinearLayout llWxpay = ViewBindings.findChildViewById(rootView, id);
      if (llWxpay == null) {
        break missingId;
      }

      id = R.id.rvEightUnlock;
      RecyclerView rvEightUnlock = ViewBindings.findChildViewById(rootView, id);
      if (rvEightUnlock == null) {
        break missingId;
      }

      id = R.id.rvSubThree;
      View rvSubThree = ViewBindings.findChildViewById(rootView, id);
      if (rvSubThree == null) {
        break missingId;
      }
      // Third and last nested binding; after it, only plain views remain to be checked.
      ViewSubItemThreeBinding rvSubThreeBinding = ViewSubItemThreeBinding.bind(rvSubThree);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      FakeStatusView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_ali;
      TextView tvAli = ViewBindings.findChildViewById(rootView, id);
      if (tvAli == null) {
        break missingId;
      }

      id = R.id.tvSubPolicy;
      AppCompatTextView tvSubPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPolicy == null) {
        break missingId;
      }

      id = R.id.tvSubPolicyPay;
      AppCompatTextView tvSubPolicyPay = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPolicyPay == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      GradientBgTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTagSubOne;
      GradientBgTextView tvTagSubOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSubOne == null) {
        break missingId;
      }

      id = R.id.tvTagSubThree;
      GradientBgTextView tvTagSubThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSubThree == null) {
        break missingId;
      }

      id = R.id.tvTagSubTwo;
      GradientBgTextView tvTagSubTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSubTwo == null) {
        break missingId;
      }

      id = R.id.tvUnlockEight;
      GradientTextView tvUnlockEight = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockEight == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeed; the three nested bindings are passed instead of
      // their raw views, and the cast needs the root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivitySubscribeBinding((ConstraintLayout) rootView, BarrierSkuBottom, cbAlipay,
          cbWxpay, clToolbar, cvSubOneBinding, flSubscribe, groupSubOne, groupSubThree, groupSubTwo,
          ivAli, ivBg, ivClose, ivTitle, ivWx, llAlipay, llSubTwoBinding, llWxpay, rvEightUnlock,
          rvSubThreeBinding, scrollView, statusBar, tvAli, tvSubPolicy, tvSubPolicyPay, tvSubscribe,
          tvTagSubOne, tvTagSubThree, tvTagSubTwo, tvUnlockEight, tvWx, viewBottom);
    }
    // Converts the stored numeric ID into its package:type/name text so the message names the
    // absent view; for example, if iv_close were missing, the walk would stop at that step and id
    // would hold R.id.iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
