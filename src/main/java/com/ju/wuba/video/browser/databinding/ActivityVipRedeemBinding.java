/*
 * Binds the activity_vip_redeem layout, rooted in a ConstraintLayout, to an EditText, a close
 * image view, a LinearLayout, a FakeStatusView, a MaterialToolbar and a text view. Callers inflate
 * the layout or pass an inflated root to bind. bind looks each view up by id in field order and
 * builds the binding only when all six are present; otherwise it throws.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class ActivityVipRedeemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edVipRedeem;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llRedeemNow;

  @NonNull
  public final FakeStatusView status;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvStart;

  /**
   * Private, so every instance comes from bind with all six views already checked non-null.
   */
  private ActivityVipRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edVipRedeem, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llRedeemNow, @NonNull FakeStatusView status,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvStart) {
    this.rootView = rootView;
    this.edVipRedeem = edVipRedeem;
    this.ivClose = ivClose;
    this.llRedeemNow = llRedeemNow;
    this.status = status;
    this.toolbar = toolbar;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach stays false in the inflate call so root is the layout's own ConstraintLayout. When
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static ActivityVipRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with ed_vip_redeem and iv_close found but ll_redeem_now missing, the break leaves id
   * at R.id.ll_redeem_now and the exception names it. The ids status and toolbar are searched only
   * under this rootView, so the same names used in other layouts do not interfere.
   */
  @NonNull
  public static ActivityVipRedeemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id kept in `id`.
    int id;
    missingId: {
      id = R.id.ed_vip_redeem;
      EditText edVipRedeem = ViewBindings.findChildViewById(rootView, id);
      if (edVipRedeem == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_redeem_now;
      LinearLayout llRedeemNow = ViewBindings.findChildViewById(rootView, id);
      if (llRedeemNow == null) {
        break missingId;
      }

      id = R.id.status;
      FakeStatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ActivityVipRedeemBinding((ConstraintLayout) rootView, edVipRedeem, ivClose,
          llRedeemNow, status, toolbar, tvStart);
    }
    // For a missing tv_start, the resolved name ends in id/tv_start and is appended to the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
