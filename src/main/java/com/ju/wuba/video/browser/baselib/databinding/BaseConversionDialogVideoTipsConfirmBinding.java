/*
 * Gives typed access to the root LinearLayout and two text buttons of a confirm layout, created
 * only through inflate or bind, which checks that each child exists.
 */
package com.ju.wuba.video.browser.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.baselib.R;

/**
 * Binds R.layout.base_conversion_dialog_video_tips_confirm: the cancel and confirm buttons.
 */
public final class BaseConversionDialogVideoTipsConfirmBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the layout's LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * Private, so every instance has passed the id checks in bind.
   */
  private BaseConversionDialogVideoTipsConfirmBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseConversionDialogVideoTipsConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseConversionDialogVideoTipsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attaching happens
    // separately below, and only when asked.
    View root = inflater.inflate(R.layout.base_conversion_dialog_video_tips_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseConversionDialogVideoTipsConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out of this labeled block with id still naming it, and the code
    // after the block reports that id.
    missingId: {
      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new BaseConversionDialogVideoTipsConfirmBinding((LinearLayout) rootView, tvCancel, tvConfirm);
    }
    // getResourceName gives the package:id/entry form of the first missing id, so the message
    // names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
