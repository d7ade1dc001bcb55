/*
 * Gives typed access to the 23 child views of the activity_new_subscribe layout and to its
 * ConstraintLayout root. Both inflate overloads inflate the layout without attaching it,
 * optionally add the root to a parent, and pass the root to bind. bind looks up each child by ID
 * in a fixed order and calls the private constructor only after all lookups succeed, so every
 * public field of a returned binding is non-null. A layout that lacks any of these IDs makes bind
 * throw instead. The object holds view references and keeps no other state.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class ActivityNewSubscribeBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is a ConstraintLayout because bind casts the view it receives,
   * so a root of any other type fails in that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind. If the layout has none of the expected IDs, btn_sub is the one named
   * in the error.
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
  public final FrameLayout flPolicy;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFirstFrame;

  @NonNull
  public final AppCompatImageView ivSubLogo;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llSubDescription;

  @NonNull
  public final LinearLayout llWxpay;

  @NonNull
  public final LottieAnimationView lottieHand;

  /**
   * A Media3 PlayerView. The binding only stores the reference and never sets or releases a player
   * on it.
   */
  @NonNull
  public final PlayerView playerSub;

  @NonNull
  public final RecyclerView rvSubSkuList;

  @NonNull
  public final FakeStatusView statusBar;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final AppCompatTextView tvSubPolicy;

  @NonNull
  public final AppCompatTextView tvSubPolicyPay;

  @NonNull
  public final AppCompatTextView tvSubRenewDetail;

  @NonNull
  public final TextView tvWx;

  /**
   * Only stores references, and the argument order must match the single call in bind. Neighbours
   * such as tvSubPolicy, tvSubPolicyPay and tvSubRenewDetail share a type, so swapping two of them
   * would still compile but would bind the wrong views.
   */
  private ActivityNewSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView btnSub, @NonNull ImageView cbAlipay, @NonNull ImageView cbWxpay,
      @NonNull ConstraintLayout clSubBottom, @NonNull FrameLayout flPolicy, @NonNull ImageView ivAli,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivFirstFrame,
      @NonNull AppCompatImageView ivSubLogo, @NonNull ImageView ivWx, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llPayType, @NonNull LinearLayout llSubDescription,
      @NonNull LinearLayout llWxpay, @NonNull LottieAnimationView lottieHand,
      @NonNull PlayerView playerSub, @NonNull RecyclerView rvSubSkuList,
      @NonNull FakeStatusView statusBar, @NonNull TextView tvAli, @NonNull AppCompatTextView tvSubPolicy,
      @NonNull AppCompatTextView tvSubPolicyPay, @NonNull AppCompatTextView tvSubRenewDetail,
      @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.cbAlipay = cbAlipay;
    this.cbWxpay = cbWxpay;
    this.clSubBottom = clSubBottom;
    this.flPolicy = flPolicy;
    this.ivAli = ivAli;
    this.ivClose = ivClose;
    this.ivFirstFrame = ivFirstFrame;
    this.ivSubLogo = ivSubLogo;
    this.ivWx = ivWx;
    this.llAlipay = llAlipay;
    this.llPayType = llPayType;
    this.llSubDescription = llSubDescription;
    this.llWxpay = llWxpay;
    this.lottieHand = lottieHand;
    this.playerSub = playerSub;
    this.rvSubSkuList = rvSubSkuList;
    this.statusBar = statusBar;
    this.tvAli = tvAli;
    this.tvSubPolicy = tvSubPolicy;
    this.tvSubPolicyPay = tvSubPolicyPay;
    this.tvSubRenewDetail = tvSubRenewDetail;
    this.tvWx = tvWx;
  }

  /**
   * Returns the same view that bind received, so the caller adds this view, not a child, to the
   * window or a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater cannot resolve the
   * root's layout parameters against a container, and nothing is attached.
   */
  @NonNull
  public static ActivityNewSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the parent only supplies layout
   * parameters. When attachToParent is true, the root is added here with addView. That is why
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityNewSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSubscribeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that failed. Reaching the return inside the block means all 23 lookups found a
    // view.
    missingId: {
      id = R.id.btn_sub;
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

      id = R.id.fl_policy;
      FrameLayout flPolicy = ViewBindings.findChildViewById(rootView, id);
      if (flPolicy == null) {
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

      id = R.id.iv_sub_logo;
      AppCompatImageView ivSubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSubLogo == null) {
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

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // Only the children are null-checked. If the root passed in is not a ConstraintLayout, this
      // cast throws ClassCastException rather than the missing-view error below.
      return new ActivityNewSubscribeBinding((ConstraintLayout) rootView, btnSub, cbAlipay, cbWxpay,
          clSubBottom, flPolicy, ivAli, ivClose, ivFirstFrame, ivSubLogo, ivWx, llAlipay, llPayType,
          llSubDescription, llWxpay, lottieHand, playerSub, rvSubSkuList, statusBar, tvAli,
          tvSubPolicy, tvSubPolicyPay, tvSubRenewDetail, tvWx);
    }
    // Suppose btn_sub and cb_alipay are found but cb_wxpay is not. Then id equals R.id.cb_wxpay
    // here, and getResourceName returns a name in package:type/entry form ending in id/cb_wxpay.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means a caller never gets a partly filled binding. Only the first missing view is
    // named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
