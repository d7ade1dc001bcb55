/*
 * Gives typed access to the three AppCompat text views of the dialog_refund_success layout. Layout
 * creation goes through inflate, which passes the root to bind; bind resolves tv_confirm,
 * tv_refund_success_content and tv_title in order, stops at the first absent one and throws, and
 * otherwise builds an immutable binding around the root.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class DialogRefundSuccessBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvRefundSuccessContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogRefundSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvRefundSuccessContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvRefundSuccessContent = tvRefundSuccessContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent, so no container layout params apply and nothing is attached.
   */
  @NonNull
  public static DialogRefundSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not parent; the manual addView below
    // then attaches it if asked.
    View root = inflater.inflate(R.layout.dialog_refund_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out here, leaving id on the missing view for the message below.
    missingId: {
      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_refund_success_content;
      AppCompatTextView tvRefundSuccessContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundSuccessContent == null) {
        break missingId;
      }

      // Last lookup; tv_confirm and tv_refund_success_content are already known to be present
      // here.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogRefundSuccessBinding((ConstraintLayout) rootView, tvConfirm,
          tvRefundSuccessContent, tvTitle);
    }
    // A layout lacking tv_refund_success_content fails after tv_confirm is found, and reports a
    // name ending in id/tv_refund_success_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
