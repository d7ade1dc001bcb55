/*
 * Binds the views of the activity_mock_ad_interact layout to typed final fields, so callers reach
 * the ad container, close and tip icons, app icon, media3 PlayerView, preview image and four text
 * views without repeated lookups. Both inflate overloads end in bind, which looks up each required
 * child id in a fixed order. It either builds the instance around the ConstraintLayout root or
 * throws, naming the first id it could not find. Every field is set once in the private
 * constructor, so a binding exists only when all its views were found.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class ActivityGalroNexInteractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flInterectAd;

  @NonNull
  public final AppCompatImageView ivAdClose;

  @NonNull
  public final AppCompatImageView ivAdTip;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final PlayerView playerAd;

  @NonNull
  public final AppCompatImageView previewAd;

  @NonNull
  public final AppCompatTextView tvAdInfo;

  @NonNull
  public final AppCompatTextView tvAppDesc;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvStartDownload;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field stays
   * non-null for the binding's lifetime.
   */
  private ActivityGalroNexInteractBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flInterectAd, @NonNull AppCompatImageView ivAdClose,
      @NonNull AppCompatImageView ivAdTip, @NonNull AppCompatImageView ivAppIcon,
      @NonNull PlayerView playerAd, @NonNull AppCompatImageView previewAd,
      @NonNull AppCompatTextView tvAdInfo, @NonNull AppCompatTextView tvAppDesc,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvStartDownload) {
    this.rootView = rootView;
    this.flInterectAd = flInterectAd;
    this.ivAdClose = ivAdClose;
    this.ivAdTip = ivAdTip;
    this.ivAppIcon = ivAppIcon;
    this.playerAd = playerAd;
    this.previewAd = previewAd;
    this.tvAdInfo = tvAdInfo;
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
  public static ActivityGalroNexInteractBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached, for
    // the caller to place, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalroNexInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent is still passed so the root gets layout params
    // that suit it, and attaching, when asked, is done by addView below. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_mock_ad_interact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalroNexInteractBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor while id still holds the
    // id that failed. For example, if iv_ad_tip is absent, the first two lookups succeed, id is
    // left as R.id.iv_ad_tip, and the code after the block reports that name.
    missingId: {
      id = R.id.fl_interect_ad;
      FrameLayout flInterectAd = ViewBindings.findChildViewById(rootView, id);
      if (flInterectAd == null) {
        break missingId;
      }

      id = R.id.iv_ad_close;
      AppCompatImageView ivAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdClose == null) {
        break missingId;
      }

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

      id = R.id.player_ad;
      PlayerView playerAd = ViewBindings.findChildViewById(rootView, id);
      if (playerAd == null) {
        break missingId;
      }

      id = R.id.preview_ad;
      AppCompatImageView previewAd = ViewBindings.findChildViewById(rootView, id);
      if (previewAd == null) {
        break missingId;
      }

      id = R.id.tv_ad_info;
      AppCompatTextView tvAdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdInfo == null) {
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

      // Reached only when all ten lookups succeeded; if rootView is not a ConstraintLayout, the
      // cast throws ClassCastException instead of the missing-view error.
      return new ActivityGalroNexInteractBinding((ConstraintLayout) rootView, flInterectAd,
          ivAdClose, ivAdTip, ivAppIcon, playerAd, previewAd, tvAdInfo, tvAppDesc, tvAppName,
          tvStartDownload);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
