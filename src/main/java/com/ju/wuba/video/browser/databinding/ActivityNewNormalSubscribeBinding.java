/*
 * Holds typed references to the views of the activity_new_normal_subscribe layout, whose root is
 * expected to be a CoordinatorLayout. Callers get an instance from inflate, which inflates the
 * layout and hands the result to bind, or from bind on a view tree that is already inflated. bind
 * looks up thirty child IDs in a fixed order and either builds the object with all of them or
 * throws, naming the first ID it could not find. Because of this, an instance that exists never
 * holds a null view field.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this class. Every field is final and set once, so the view references cannot be swapped after
 * binding.
 */
public final class ActivityNewNormalSubscribeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Its CoordinatorLayout type comes from the cast in
   * bind, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * btnSub and lottieHand are LottieAnimationView instances, so they can play Lottie animations as
   * well as act as ordinary views.
   */
  @NonNull
  public final LottieAnimationView btnSub;

  @NonNull
  public final ImageView cbAlipay;

  @NonNull
  public final ImageView cbWxpay;

  @NonNull
  public final ConstraintLayout clSubBottom;

  @NonNull
  public final ConstraintLayout clSubContent;

  @NonNull
  public final FrameLayout flPolicy;

  @NonNull
  public final FrameLayout flSubscriptionLoading;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFirstFrame;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llSubDescription;

  @NonNull
  public final LinearLayout llSubNormalTitle;

  @NonNull
  public final LinearLayout llSubTips;

  @NonNull
  public final LinearLayout llSubscriptionScroll;

  @NonNull
  public final LinearLayout llWxpay;

  @NonNull
  public final LottieAnimationView lottieHand;

  @NonNull
  public final ProgressBar pbSubscriptionLoading;

  /**
   * Holds only the PlayerView widget. No player is created or attached by this class.
   */
  @NonNull
  public final PlayerView playerSub;

  /**
   * Bound as found in the layout. No adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvSubSkuList;

  @NonNull
  public final FakeStatusView statusBar;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final AppCompatTextView tvSubDescOneNormal;

  @NonNull
  public final AppCompatTextView tvSubPolicy;

  @NonNull
  public final AppCompatTextView tvSubPolicyPay;

  @NonNull
  public final AppCompatTextView tvSubRenewDetail;

  @NonNull
  public final AppCompatTextView tvVipPrivilegesOne;

  @NonNull
  public final TextView tvWx;

  /**
   * Private, so bind is the only way to construct an instance, and every argument it passes has
   * already passed a null check.
   */
  private ActivityNewNormalSubscribeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView btnSub, @NonNull ImageView cbAlipay, @NonNull ImageView cbWxpay,
      @NonNull ConstraintLayout clSubBottom, @NonNull ConstraintLayout clSubContent,
      @NonNull FrameLayout flPolicy, @NonNull FrameLayout flSubscriptionLoading,
      @NonNull ImageView ivAli, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivFirstFrame, @NonNull ImageView ivWx,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llPayType,
      @NonNull LinearLayout llSubDescription, @NonNull LinearLayout llSubNormalTitle,
      @NonNull LinearLayout llSubTips, @NonNull LinearLayout llSubscriptionScroll,
      @NonNull LinearLayout llWxpay, @NonNull LottieAnimationView lottieHand,
      @NonNull ProgressBar pbSubscriptionLoading, @NonNull PlayerView playerSub,
      @NonNull RecyclerView rvSubSkuList, @NonNull FakeStatusView statusBar, @NonNull TextView tvAli,
      @NonNull AppCompatTextView tvSubDescOneNormal, @NonNull AppCompatTextView tvSubPolicy,
      @NonNull AppCompatTextView tvSubPolicyPay, @NonNull AppCompatTextView tvSubRenewDetail,
      @NonNull AppCompatTextView tvVipPrivilegesOne, @NonNull TextView tvWx) {
    // The fields are assigned in the same order as the parameters. Many parameters share a type,
    // for example the seven LinearLayouts, so two arguments swapped in bind would still compile
    // but would bind the wrong views.
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.cbAlipay = cbAlipay;
    this.cbWxpay = cbWxpay;
    this.clSubBottom = clSubBottom;
    this.clSubContent = clSubContent;
    this.flPolicy = flPolicy;
    this.flSubscriptionLoading = flSubscriptionLoading;
    this.ivAli = ivAli;
    this.ivClose = ivClose;
    this.ivFirstFrame = ivFirstFrame;
    this.ivWx = ivWx;
    this.llAlipay = llAlipay;
    this.llPayType = llPayType;
    this.llSubDescription = llSubDescription;
    this.llSubNormalTitle = llSubNormalTitle;
    this.llSubTips = llSubTips;
    this.llSubscriptionScroll = llSubscriptionScroll;
    this.llWxpay = llWxpay;
    this.lottieHand = lottieHand;
    this.pbSubscriptionLoading = pbSubscriptionLoading;
    this.playerSub = playerSub;
    this.rvSubSkuList = rvSubSkuList;
    this.statusBar = statusBar;
    this.tvAli = tvAli;
    this.tvSubDescOneNormal = tvSubDescOneNormal;
    this.tvSubPolicy = tvSubPolicy;
    this.tvSubPolicyPay = tvSubPolicyPay;
    this.tvSubRenewDetail = tvSubRenewDetail;
    this.tvVipPrivilegesOne = tvVipPrivilegesOne;
    this.tvWx = tvWx;
  }

  /**
   * The return type is narrowed from View to CoordinatorLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without a parent to build its layout
   * params from.
   */
  @NonNull
  public static ActivityNewNormalSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static ActivityNewNormalSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching. With true, LayoutInflater
    // would return the parent instead of the layout root, and bind would then search the wrong
    // view. Passing parent still lets the root's layout params be generated for that parent type.
    View root = inflater.inflate(R.layout.activity_new_normal_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after addView is safe because the lookups only search the subtree under root,
    // whether or not it is attached.
    return bind(root);
  }

  /**
   * rootView must be the root of activity_new_normal_subscribe itself, not an ancestor of it. bind
   * runs no inflation, so it can also bind a view tree inflated elsewhere.
   */
  @NonNull
  public static ActivityNewNormalSubscribeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The block can only end by a break, since its last statement returns. Every path that reaches
    // the code after the block is therefore a missing-view failure.
    missingId: {
      // The IDs are checked in alphabetical order. If both btn_sub and tv_wx are absent, only
      // btn_sub is reported.
      id = R.id.btn_sub;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null if
      // rootView is not a ViewGroup, so a non-group root fails at this first check. The cast to
      // LottieAnimationView is unchecked inside the helper. A view with the right ID but the wrong
      // class therefore throws ClassCastException at this assignment instead of breaking.
      LottieAnimationView btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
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

      id = R.id.cl_sub_bottom;
      ConstraintLayout clSubBottom = ViewBindings.findChildViewById(rootView, id);
      if (clSubBottom == null) {
        break missingId;
      }

      id = R.id.cl_sub_content;
      ConstraintLayout clSubContent = ViewBindings.findChildViewById(rootView, id);
      if (clSubContent == null) {
        break missingId;
      }

      id = R.id.fl_policy;
      FrameLayout flPolicy = ViewBindings.findChildViewById(rootView, id);
      if (flPolicy == null) {
        break missingId;
      }

      id = R.id.fl_subscription_loading;
      FrameLayout flSubscriptionLoading = ViewBindings.findChildViewById(rootView, id);
      if (flSubscriptionLoading == null) {
        break missingId;
      }

      id = R.id.iv_ali;
      ImageView ivAli = ViewBindings.findChildViewById(rootView, id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_first_frame;
      AppCompatImageView ivFirstFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstFrame == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_sub_description;
      LinearLayout llSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (llSubDescription == null) {
        break missingId;
      }

      id = R.id.ll_sub_normal_title;
      LinearLayout llSubNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSubNormalTitle == null) {
        break missingId;
      }

      id = R.id.ll_sub_tips;
      LinearLayout llSubTips = ViewBindings.findChildViewById(rootView, id);
      if (llSubTips == null) {
        break missingId;
      }

      id = R.id.ll_subscription_scroll;
      LinearLayout llSubscriptionScroll = ViewBindings.findChildViewById(rootView, id);
      if (llSubscriptionScroll == null) {
        break missingId;
      }

      id = R.id.ll_wxpay;
      LinearLayout llWxpay = ViewBindings.findChildViewById(rootView, id);
      if (llWxpay == null) {
        break missingId;
      }

      id = R.id.lottie_hand;
      LottieAnimationView lottieHand = ViewBindings.findChildViewById(rootView, id);
      if (lottieHand == null) {
        break missingId;
      }

      id = R.id.pb_subscription_loading;
      ProgressBar pbSubscriptionLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbSubscriptionLoading == null) {
        break missingId;
      }

      // A PlayerView with this ID must be present in the layout, or binding fails here and none of
      // the later views are checked.
      id = R.id.player_sub;
      PlayerView playerSub = ViewBindings.findChildViewById(rootView, id);
      if (playerSub == null) {
        break missingId;
      }

      id = R.id.rv_sub_sku_list;
      RecyclerView rvSubSkuList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubSkuList == null) {
        break missingId;
      }

      // statusBar uses FakeStatusView from the app's own ui.view package, so the layout must
      // declare that exact class for the assignment to succeed.
      id = R.id.status_bar;
      FakeStatusView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_ali;
      TextView tvAli = ViewBindings.findChildViewById(rootView, id);
      if (tvAli == null) {
        break missingId;
      }

      id = R.id.tv_sub_desc_one_normal;
      AppCompatTextView tvSubDescOneNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDescOneNormal == null) {
        break missingId;
      }

      id = R.id.tv_sub_policy;
      AppCompatTextView tvSubPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPolicy == null) {
        break missingId;
      }

      id = R.id.tv_sub_policy_pay;
      AppCompatTextView tvSubPolicyPay = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPolicyPay == null) {
        break missingId;
      }

      id = R.id.tv_sub_renew_detail;
      AppCompatTextView tvSubRenewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSubRenewDetail == null) {
        break missingId;
      }

      id = R.id.tv_vip_privileges_one;
      AppCompatTextView tvVipPrivilegesOne = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrivilegesOne == null) {
        break missingId;
      }

      // This is the last lookup, and reaching the return below means all thirty IDs resolved.
      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout. The constructor arguments follow
      // the constructor's parameter order exactly.
      return new ActivityNewNormalSubscribeBinding((CoordinatorLayout) rootView, btnSub, cbAlipay,
          cbWxpay, clSubBottom, clSubContent, flPolicy, flSubscriptionLoading, ivAli, ivClose,
          ivFirstFrame, ivWx, llAlipay, llPayType, llSubDescription, llSubNormalTitle, llSubTips,
          llSubscriptionScroll, llWxpay, lottieHand, pbSubscriptionLoading, playerSub, rvSubSkuList,
          statusBar, tvAli, tvSubDescOneNormal, tvSubPolicy, tvSubPolicyPay, tvSubRenewDetail,
          tvVipPrivilegesOne, tvWx);
    }
    // getResourceName turns the numeric ID into package:type/entry form, for example
    // com.ju.wuba.video.browser:id/tv_wx. It throws Resources.NotFoundException if the ID is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure signal here, and its message names the missing view.
    // Calling concat on the literal keeps the message non-null, since getResourceName returns a
    // name or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
