/*
 * Wires the dialog_redeem_suc layout to seven public view fields: a FrameLayout container, an
 * inner ConstraintLayout, two image views, two AppCompat text views and an AliMaMaTextView. The
 * inflate overloads create the layout and pass its root to bind, which callers may also use on a
 * view built elsewhere. bind resolves the children in declaration order and throws on the first
 * one absent, so an existing binding always holds all seven.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.AliMaMaTextView;

public final class DialogRedeemSucBinding implements ViewBinding {
  /**
   * Returned by getRoot and never null once bind succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so callers can add child views to it directly.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout clRedeemContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRedeemTop;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvVipDesc;

  /**
   * The view under tv_vip_validate must be an AliMaMaTextView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AliMaMaTextView tvVipValidate;

  private DialogRedeemSucBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ConstraintLayout clRedeemContent,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivRedeemTop,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvVipDesc,
      @NonNull AliMaMaTextView tvVipValidate) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.clRedeemContent = clRedeemContent;
    this.ivClose = ivClose;
    this.ivRedeemTop = ivRedeemTop;
    this.tvConfirm = tvConfirm;
    this.tvVipDesc = tvVipDesc;
    this.tvVipValidate = tvVipValidate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedeemSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedeemSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind requires; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_redeem_suc, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedeemSucBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block gives all views one shared error path: each miss breaks out with id set,
    // and a single throw follows.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cl_redeem_content;
      ConstraintLayout clRedeemContent = ViewBindings.findChildViewById(rootView, id);
      if (clRedeemContent == null) {
        break missingId;
      }

      // Same lookup pattern for each remaining view; adContainer and clRedeemContent have already
      // been found by this point.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_redeem_top;
      AppCompatImageView ivRedeemTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRedeemTop == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      AppCompatTextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_validate;
      AliMaMaTextView tvVipValidate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipValidate == null) {
        break missingId;
      }

      // All seven are present; the cast requires the root itself to be a ConstraintLayout.
      return new DialogRedeemSucBinding((ConstraintLayout) rootView, adContainer, clRedeemContent,
          ivClose, ivRedeemTop, tvConfirm, tvVipDesc, tvVipValidate);
    }
    // getResourceName turns the failing id into a readable name, so a layout without tv_vip_desc
    // reports a name ending in id/tv_vip_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
