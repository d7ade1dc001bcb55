/*
 * Binds R.layout.fragment_mine and collects the root ConstraintLayout and twenty-three child views
 * into public final fields, so screen code can reach them without repeated lookups. inflate builds
 * the view tree and passes it to bind. bind resolves every child by id in a fixed sequence and
 * constructs the binding only when all of them exist; otherwise it throws, naming the first id it
 * could not find. The fields are set once in the private constructor and are never reassigned.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.GradientBgTextView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id ad_frame. adFrameContainer below is looked up separately by its own id,
   * ad_frame_container, rather than taken from this view.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final CardView adFrameContainer;

  @NonNull
  public final ImageView ivBannerVip;

  @NonNull
  public final ImageView ivMineFeedback;

  @NonNull
  public final AppCompatImageView ivMineGlow;

  @NonNull
  public final AppCompatImageView ivNewMsg;

  @NonNull
  public final AppCompatImageView ivSettingAccountHead;

  /**
   * Typed as plain View, so only View methods are available without a cast. bind accepts whatever
   * view type carries iv_setting_account_vip_ring.
   */
  @NonNull
  public final View ivSettingAccountVipRing;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llCdKey;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llReminder;

  @NonNull
  public final LinearLayout llSettingLogin;

  @NonNull
  public final LinearLayout llUpdate;

  /**
   * Despite the ll prefix it shares with its neighbours, this field is a RelativeLayout, so
   * casting it to LinearLayout would fail.
   */
  @NonNull
  public final RelativeLayout llUserFeedback;

  @NonNull
  public final LinearLayout llVipRedeem;

  @NonNull
  public final ScrollView nsvContainer;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final AppCompatTextView tvMineSubTitle;

  @NonNull
  public final AppCompatTextView tvSettingAccountName;

  @NonNull
  public final AppCompatTextView tvSettingAccountTip;

  /**
   * Typed as the app's GradientBgTextView, so the layout must declare that class for
   * tv_setting_account_vip_badge; otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final GradientBgTextView tvSettingAccountVipBadge;

  @NonNull
  public final TextView tvTitle;

  /**
   * Being private, this constructor is called only from bind after every lookup has succeeded,
   * which is what keeps each field non-null as its annotation states.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull CardView adFrameContainer, @NonNull ImageView ivBannerVip,
      @NonNull ImageView ivMineFeedback, @NonNull AppCompatImageView ivMineGlow,
      @NonNull AppCompatImageView ivNewMsg, @NonNull AppCompatImageView ivSettingAccountHead,
      @NonNull View ivSettingAccountVipRing, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llCdKey, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llReminder, @NonNull LinearLayout llSettingLogin,
      @NonNull LinearLayout llUpdate, @NonNull RelativeLayout llUserFeedback,
      @NonNull LinearLayout llVipRedeem, @NonNull ScrollView nsvContainer,
      @NonNull TextView tvFeedBack, @NonNull AppCompatTextView tvMineSubTitle,
      @NonNull AppCompatTextView tvSettingAccountName, @NonNull AppCompatTextView tvSettingAccountTip,
      @NonNull GradientBgTextView tvSettingAccountVipBadge, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adFrameContainer = adFrameContainer;
    this.ivBannerVip = ivBannerVip;
    this.ivMineFeedback = ivMineFeedback;
    this.ivMineGlow = ivMineGlow;
    this.ivNewMsg = ivNewMsg;
    this.ivSettingAccountHead = ivSettingAccountHead;
    this.ivSettingAccountVipRing = ivSettingAccountVipRing;
    this.llAboutUs = llAboutUs;
    this.llCdKey = llCdKey;
    this.llContainer = llContainer;
    this.llReminder = llReminder;
    this.llSettingLogin = llSettingLogin;
    this.llUpdate = llUpdate;
    this.llUserFeedback = llUserFeedback;
    this.llVipRedeem = llVipRedeem;
    this.nsvContainer = nsvContainer;
    this.tvFeedBack = tvFeedBack;
    this.tvMineSubTitle = tvMineSubTitle;
    this.tvSettingAccountName = tvSettingAccountName;
    this.tvSettingAccountTip = tvSettingAccountTip;
    this.tvSettingAccountVipBadge = tvSettingAccountVipBadge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching; addView then attaches
    // only on request, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so when a lookup returns null, the break leaves id
    // set to that view's id and the later ids are never checked. For example, if every view up to
    // ll_cd_key is found but ll_container is missing, the message names ll_container.
    missingId: {
      id = R.id.ad_frame;
      // The typed local works because findChildViewById is generic over View. A view of an
      // incompatible class under this id fails on assignment with a ClassCastException, not with
      // the missing-view exception.
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.ad_frame_container;
      CardView adFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFrameContainer == null) {
        break missingId;
      }

      id = R.id.ivBannerVip;
      ImageView ivBannerVip = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerVip == null) {
        break missingId;
      }

      id = R.id.iv_mine_feedback;
      ImageView ivMineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivMineFeedback == null) {
        break missingId;
      }

      id = R.id.iv_mine_glow;
      AppCompatImageView ivMineGlow = ViewBindings.findChildViewById(rootView, id);
      if (ivMineGlow == null) {
        break missingId;
      }

      id = R.id.iv_new_msg;
      AppCompatImageView ivNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMsg == null) {
        break missingId;
      }

      id = R.id.iv_setting_account_head;
      AppCompatImageView ivSettingAccountHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingAccountHead == null) {
        break missingId;
      }

      id = R.id.iv_setting_account_vip_ring;
      View ivSettingAccountVipRing = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingAccountVipRing == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_cd_key;
      LinearLayout llCdKey = ViewBindings.findChildViewById(rootView, id);
      if (llCdKey == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_reminder;
      LinearLayout llReminder = ViewBindings.findChildViewById(rootView, id);
      if (llReminder == null) {
        break missingId;
      }

      id = R.id.ll_setting_login;
      LinearLayout llSettingLogin = ViewBindings.findChildViewById(rootView, id);
      if (llSettingLogin == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.ll_user_feedback;
      RelativeLayout llUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llUserFeedback == null) {
        break missingId;
      }

      id = R.id.ll_vip_redeem;
      LinearLayout llVipRedeem = ViewBindings.findChildViewById(rootView, id);
      if (llVipRedeem == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      ScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.tvFeedBack;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_mine_sub_title;
      AppCompatTextView tvMineSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_account_name;
      AppCompatTextView tvSettingAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingAccountName == null) {
        break missingId;
      }

      id = R.id.tv_setting_account_tip;
      AppCompatTextView tvSettingAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_setting_account_vip_badge;
      GradientBgTextView tvSettingAccountVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingAccountVipBadge == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of another type fails here with a
      // ClassCastException even though all twenty-three children were found.
      return new FragmentMineBinding((ConstraintLayout) rootView, adFrame, adFrameContainer,
          ivBannerVip, ivMineFeedback, ivMineGlow, ivNewMsg, ivSettingAccountHead,
          ivSettingAccountVipRing, llAboutUs, llCdKey, llContainer, llReminder, llSettingLogin,
          llUpdate, llUserFeedback, llVipRedeem, nsvContainer, tvFeedBack, tvMineSubTitle,
          tvSettingAccountName, tvSettingAccountTip, tvSettingAccountVipBadge, tvTitle);
    }
    // This point is reached only through a break, so id refers to the lookup that just failed.
    // getResourceName turns that number into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
