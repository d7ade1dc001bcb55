/*
 * Binds the views of the activity_mock_reward_video layout to typed final fields: tip and app
 * icons, content and countdown rows, a media3 PlayerView, the app's FakeStatusView and six text
 * views, including skip and times labels. Both inflate overloads route through bind. bind looks up
 * twelve child ids in a fixed order and builds the instance only when every one is found;
 * otherwise it throws, naming the first missing id. Fields are assigned once in the private
 * constructor and never change afterwards.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class ActivityMockRewardVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdTip;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final LinearLayout llAdContent;

  @NonNull
  public final LinearLayout llAdCountdown;

  @NonNull
  public final PlayerView playerAd;

  /**
   * The view with id status must be a FakeStatusView; a view of another class would fail the
   * implicit cast when bind assigns the lookup result.
   */
  @NonNull
  public final FakeStatusView status;

  @NonNull
  public final AppCompatTextView tvAdInfo;

  @NonNull
  public final AppCompatTextView tvAdSkip;

  @NonNull
  public final AppCompatTextView tvAdTimes;

  @NonNull
  public final AppCompatTextView tvAppDesc;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvStartDownload;

  /**
   * Called only from bind once all twelve views are known to be non-null, so no field here can be
   * null.
   */
  private ActivityMockRewardVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdTip, @NonNull AppCompatImageView ivAppIcon,
      @NonNull LinearLayout llAdContent, @NonNull LinearLayout llAdCountdown,
      @NonNull PlayerView playerAd, @NonNull FakeStatusView status,
      @NonNull AppCompatTextView tvAdInfo, @NonNull AppCompatTextView tvAdSkip,
      @NonNull AppCompatTextView tvAdTimes, @NonNull AppCompatTextView tvAppDesc,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvStartDownload) {
    this.rootView = rootView;
    this.ivAdTip = ivAdTip;
    this.ivAppIcon = ivAppIcon;
    this.llAdContent = llAdContent;
    this.llAdCountdown = llAdCountdown;
    this.playerAd = playerAd;
    this.status = status;
    this.tvAdInfo = tvAdInfo;
    this.tvAdSkip = tvAdSkip;
    this.tvAdTimes = tvAdTimes;
    this.tvAppDesc = tvAppDesc;
    this.tvAppName = tvAppName;
    this.tvStartDownload = tvStartDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the root free of container layout params, ready
    // for the caller to attach, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but parent still supplies layout params for the
    // root; attaching, if requested, happens in the explicit addView. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_mock_reward_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockRewardVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup writes its id first, so a break leaves id naming the view that failed. For
    // example, if tv_ad_skip is missing, the first seven lookups pass and the code after the block
    // reports tv_ad_skip. Later ids are never checked.
    missingId: {
      id = R.id.iv_ad_tip;
      AppCompatImageView ivAdTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAdTip == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_ad_content;
      LinearLayout llAdContent = ViewBindings.findChildViewById(rootView, id);
      if (llAdContent == null) {
        break missingId;
      }

      id = R.id.ll_ad_countdown;
      LinearLayout llAdCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llAdCountdown == null) {
        break missingId;
      }

      id = R.id.player_ad;
      PlayerView playerAd = ViewBindings.findChildViewById(rootView, id);
      if (playerAd == null) {
        break missingId;
      }

      id = R.id.status;
      FakeStatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_ad_info;
      AppCompatTextView tvAdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdInfo == null) {
        break missingId;
      }

      id = R.id.tv_ad_skip;
      AppCompatTextView tvAdSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdSkip == null) {
        break missingId;
      }

      id = R.id.tv_ad_times;
      AppCompatTextView tvAdTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTimes == null) {
        break missingId;
      }

      id = R.id.tv_app_desc;
      AppCompatTextView tvAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDesc == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_start_download;
      AppCompatTextView tvStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDownload == null) {
        break missingId;
      }

      // Only reached when all lookups passed; rootView must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ActivityMockRewardVideoBinding((ConstraintLayout) rootView, ivAdTip, ivAppIcon,
          llAdContent, llAdCountdown, playerAd, status, tvAdInfo, tvAdSkip, tvAdTimes, tvAppDesc,
          tvAppName, tvStartDownload);
    }
    // The numeric id becomes a package:type/entry name, so the exception message identifies the
    // missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
