/*
 * Binds the subscription screen's layout to typed, non-null view references, so a screen can reach
 * each child without doing its own lookups. Either inflate overload builds the view tree from
 * R.layout.activity_new_second_subscribe and passes it to bind. bind resolves thirty-seven child
 * views by ID in a fixed order and hands them, with the root, to the private constructor. Only
 * bind builds instances, and it returns one only after every lookup has succeeded, so each public
 * field of a returned binding holds a view. If any ID is absent, bind throws instead of returning
 * a partial binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.AlimamaGradientTextView;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot; instances are
 * immutable holders whose fields are fixed at construction and never reassigned.
 */
public final class ActivityNewSecondSubscribeBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to CoordinatorLayout, so a layout
   * whose root is another type fails there with a ClassCastException before this field is ever
   * set.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as a LottieAnimationView, so the layout element with this ID must be that class or a
   * subclass; otherwise the typed assignment in bind fails with a ClassCastException rather than
   * returning null.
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

  /**
   * Group is a ConstraintLayout helper that draws nothing itself; visibility set on it is applied
   * to every view it references, so callers can toggle those views together through this one
   * field.
   */
  @NonNull
  public final Group groupVipNewTitle;

  @NonNull
  public final Group groupVipTitle;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFirstFrame;

  @NonNull
  public final AlimamaGradientTextView ivSearchTitle;

  @NonNull
  public final AppCompatImageView ivSubLogo;

  @NonNull
  public final AppCompatImageView ivSubLogo2;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llSubDescription;

  @NonNull
  public final LinearLayout llSubDescriptionTwo;

  @NonNull
  public final LinearLayout llSubNewTitle;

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
   * Shows video only through a Player attached later with setPlayer; binding the view attaches no
   * player to it.
   */
  @NonNull
  public final PlayerView playerSub;

  /**
   * Lays out nothing until the caller supplies a LayoutManager and an adapter; the binding only
   * hands over the view.
   */
  @NonNull
  public final RecyclerView rvSubSkuList;

  @NonNull
  public final FakeStatusView statusBar;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final AppCompatTextView tvSubDescOne;

  @NonNull
  public final AppCompatTextView tvSubDescOneNew;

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
   * Private, so bind is the only source of instances; it does no checks of its own and relies on
   * bind having already rejected every null.
   */
  private ActivityNewSecondSubscribeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView btnSub, @NonNull ImageView cbAlipay, @NonNull ImageView cbWxpay,
      @NonNull ConstraintLayout clSubBottom, @NonNull ConstraintLayout clSubContent,
      @NonNull FrameLayout flPolicy, @NonNull FrameLayout flSubscriptionLoading,
      @NonNull Group groupVipNewTitle, @NonNull Group groupVipTitle, @NonNull ImageView ivAli,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivFirstFrame,
      @NonNull AlimamaGradientTextView ivSearchTitle, @NonNull AppCompatImageView ivSubLogo,
      @NonNull AppCompatImageView ivSubLogo2, @NonNull ImageView ivWx,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llPayType,
      @NonNull LinearLayout llSubDescription, @NonNull LinearLayout llSubDescriptionTwo,
      @NonNull LinearLayout llSubNewTitle, @NonNull LinearLayout llSubTips,
      @NonNull LinearLayout llSubscriptionScroll, @NonNull LinearLayout llWxpay,
      @NonNull LottieAnimationView lottieHand, @NonNull ProgressBar pbSubscriptionLoading,
      @NonNull PlayerView playerSub, @NonNull RecyclerView rvSubSkuList,
      @NonNull FakeStatusView statusBar, @NonNull TextView tvAli,
      @NonNull AppCompatTextView tvSubDescOne, @NonNull AppCompatTextView tvSubDescOneNew,
      @NonNull AppCompatTextView tvSubPolicy, @NonNull AppCompatTextView tvSubPolicyPay,
      @NonNull AppCompatTextView tvSubRenewDetail, @NonNull AppCompatTextView tvVipPrivilegesOne,
      @NonNull TextView tvWx) {
    // Plain assignments in declaration order; nothing here touches the views, so constructing a
    // binding has no side effects on the tree.
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.cbAlipay = cbAlipay;
    this.cbWxpay = cbWxpay;
    this.clSubBottom = clSubBottom;
    this.clSubContent = clSubContent;
    this.flPolicy = flPolicy;
    this.flSubscriptionLoading = flSubscriptionLoading;
    this.groupVipNewTitle = groupVipNewTitle;
    this.groupVipTitle = groupVipTitle;
    this.ivAli = ivAli;
    this.ivClose = ivClose;
    this.ivFirstFrame = ivFirstFrame;
    this.ivSearchTitle = ivSearchTitle;
    this.ivSubLogo = ivSubLogo;
    this.ivSubLogo2 = ivSubLogo2;
    this.ivWx = ivWx;
    this.llAlipay = llAlipay;
    this.llPayType = llPayType;
    this.llSubDescription = llSubDescription;
    this.llSubDescriptionTwo = llSubDescriptionTwo;
    this.llSubNewTitle = llSubNewTitle;
    this.llSubTips = llSubTips;
    this.llSubscriptionScroll = llSubscriptionScroll;
    this.llWxpay = llWxpay;
    this.lottieHand = lottieHand;
    this.pbSubscriptionLoading = pbSubscriptionLoading;
    this.playerSub = playerSub;
    this.rvSubSkuList = rvSubSkuList;
    this.statusBar = statusBar;
    this.tvAli = tvAli;
    this.tvSubDescOne = tvSubDescOne;
    this.tvSubDescOneNew = tvSubDescOneNew;
    this.tvSubPolicy = tvSubPolicy;
    this.tvSubPolicyPay = tvSubPolicyPay;
    this.tvSubRenewDetail = tvSubRenewDetail;
    this.tvVipPrivilegesOne = tvVipPrivilegesOne;
    this.tvWx = tvWx;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout so callers can use
   * coordinator-specific APIs without a cast; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * For standalone inflation, for example as a content view: with no parent, the inflater has no
   * container to build the root's layout params from, and nothing gets attached.
   */
  @NonNull
  public static ActivityNewSecondSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityNewSecondSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. The inflater still uses
    // parent to build layout params for the root, but it returns the root itself rather than the
    // parent, and the attach is done explicitly below. Example: inflate(inflater, container, true)
    // yields a root carrying container's params and appended as container's last child.
    View root = inflater.inflate(R.layout.activity_new_second_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception comes only after root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree that has already been inflated, as long as its root is a CoordinatorLayout
   * and each required descendant exists with a matching type. Lookups search among the root's
   * descendants.
   */
  @NonNull
  public static ActivityNewSecondSubscribeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out and is reported by ID.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the throw below,
    // with id still holding the ID that failed, so no loop or flag is needed.
    missingId: {
      // id is reassigned before every lookup, and the lookup order decides which ID is reported
      // when several are missing. Example: if both cb_wxpay and tv_wx are absent, checking stops
      // at cb_wxpay, the third lookup, and only that name appears in the message.
      id = R.id.btnSub;
      LottieAnimationView btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      // IDs are used exactly as the layout spells them, so snake-case IDs such as cb_alipay sit
      // beside camel-case ones; only the R.id name has to match the layout, while the field name
      // is independent.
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

      id = R.id.clSubBottom;
      ConstraintLayout clSubBottom = ViewBindings.findChildViewById(rootView, id);
      if (clSubBottom == null) {
        break missingId;
      }

      id = R.id.clSubContent;
      ConstraintLayout clSubContent = ViewBindings.findChildViewById(rootView, id);
      if (clSubContent == null) {
        break missingId;
      }

      id = R.id.flPolicy;
      FrameLayout flPolicy = ViewBindings.findChildViewById(rootView, id);
      if (flPolicy == null) {
        break missingId;
      }

      id = R.id.flSubscriptionLoading;
      FrameLayout flSubscriptionLoading = ViewBindings.findChildViewById(rootView, id);
      if (flSubscriptionLoading == null) {
        break missingId;
      }

      // A Group is itself a view in the tree, so it is found and null-checked like any other
      // child.
      id = R.id.groupVipNewTitle;
      Group groupVipNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupVipNewTitle == null) {
        break missingId;
      }

      id = R.id.groupVipTitle;
      Group groupVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupVipTitle == null) {
        break missingId;
      }

      id = R.id.iv_ali;
      ImageView ivAli = ViewBindings.findChildViewById(rootView, id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_first_frame;
      AppCompatImageView ivFirstFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstFrame == null) {
        break missingId;
      }

      id = R.id.ivSearchTitle;
      // The local's type is the custom AlimamaGradientTextView, so the element with this ID must
      // be that class; a plain TextView with the same ID would fail on this assignment.
      AlimamaGradientTextView ivSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTitle == null) {
        break missingId;
      }

      id = R.id.ivSubLogo;
      AppCompatImageView ivSubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSubLogo == null) {
        break missingId;
      }

      id = R.id.ivSubLogo2;
      AppCompatImageView ivSubLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubLogo2 == null) {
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

      id = R.id.llPayType;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.llSubDescription;
      LinearLayout llSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (llSubDescription == null) {
        break missingId;
      }

      id = R.id.llSubDescriptionTwo;
      LinearLayout llSubDescriptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (llSubDescriptionTwo == null) {
        break missingId;
      }

      id = R.id.llSubNewTitle;
      LinearLayout llSubNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSubNewTitle == null) {
        break missingId;
      }

      id = R.id.llSubTips;
      LinearLayout llSubTips = ViewBindings.findChildViewById(rootView, id);
      if (llSubTips == null) {
        break missingId;
      }

      id = R.id.llSubscriptionScroll;
      LinearLayout llSubscriptionScroll = ViewBindings.findChildViewById(rootView, id);
      if (llSubscriptionScroll == null) {
        break missingId;
      }

      id = R.id.ll_wxpay;
      LinearLayout llWxpay = ViewBindings.findChildViewById(rootView, id);
      if (llWxpay == null) {
        break missingId;
      }

      id = R.id.lottieHand;
      LottieAnimationView lottieHand = ViewBindings.findChildViewById(rootView, id);
      if (lottieHand == null) {
        break missingId;
      }

      id = R.id.pbSubscriptionLoading;
      ProgressBar pbSubscriptionLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbSubscriptionLoading == null) {
        break missingId;
      }

      id = R.id.playerSub;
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

      id = R.id.tvSubDescOne;
      AppCompatTextView tvSubDescOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDescOne == null) {
        break missingId;
      }

      id = R.id.tvSubDescOneNew;
      AppCompatTextView tvSubDescOneNew = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDescOneNew == null) {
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

      id = R.id.tvSubRenewDetail;
      AppCompatTextView tvSubRenewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSubRenewDetail == null) {
        break missingId;
      }

      id = R.id.tvVipPrivilegesOne;
      AppCompatTextView tvVipPrivilegesOne = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrivilegesOne == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The argument order must match the
      // constructor's parameter list, because several neighbours share a type, such as ivSubLogo
      // and ivSubLogo2, and a swap would still compile.
      return new ActivityNewSecondSubscribeBinding((CoordinatorLayout) rootView, btnSub, cbAlipay,
          cbWxpay, clSubBottom, clSubContent, flPolicy, flSubscriptionLoading, groupVipNewTitle,
          groupVipTitle, ivAli, ivClose, ivFirstFrame, ivSearchTitle, ivSubLogo, ivSubLogo2, ivWx,
          llAlipay, llPayType, llSubDescription, llSubDescriptionTwo, llSubNewTitle, llSubTips,
          llSubscriptionScroll, llWxpay, lottieHand, pbSubscriptionLoading, playerSub, rvSubSkuList,
          statusBar, tvAli, tvSubDescOne, tvSubDescOneNew, tvSubPolicy, tvSubPolicyPay,
          tvSubRenewDetail, tvVipPrivilegesOne, tvWx);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message shows a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that want to recover from an incomplete layout
    // must catch that type; no binding object exists at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
