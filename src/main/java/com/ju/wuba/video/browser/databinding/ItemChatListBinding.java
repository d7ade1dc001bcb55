/*
 * Binds the item_chat_list layout, a LinearLayout row that holds send-side and receive-side views
 * together: avatars, text and image content, layouts for each side, a progress bar, a refund
 * button with its layout, and a time label. inflate creates the row and passes it to bind. bind
 * resolves all thirteen children by id in the order of the fields and builds the binding only when
 * every one exists. A row using this binding therefore always carries both sides, and any choice
 * of which side to show is left to code that uses these public fields.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ju.wuba.video.browser.R;

public final class ItemChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnRefund;

  @NonNull
  public final ProgressBar chatItemProgress;

  @NonNull
  public final FrameLayout flSendContent;

  @NonNull
  public final AppCompatImageView ivImageReceive;

  @NonNull
  public final AppCompatImageView ivImageSend;

  @NonNull
  public final ShapeableImageView ivReceiver;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final LinearLayout llRefundReceive;

  @NonNull
  public final RelativeLayout rlReceive;

  @NonNull
  public final RelativeLayout rlSend;

  @NonNull
  public final AppCompatTextView tvContentReceive;

  @NonNull
  public final AppCompatTextView tvContentSend;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemChatListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnRefund, @NonNull ProgressBar chatItemProgress,
      @NonNull FrameLayout flSendContent, @NonNull AppCompatImageView ivImageReceive,
      @NonNull AppCompatImageView ivImageSend, @NonNull ShapeableImageView ivReceiver,
      @NonNull ShapeableImageView ivUser, @NonNull LinearLayout llRefundReceive,
      @NonNull RelativeLayout rlReceive, @NonNull RelativeLayout rlSend,
      @NonNull AppCompatTextView tvContentReceive, @NonNull AppCompatTextView tvContentSend,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btnRefund = btnRefund;
    this.chatItemProgress = chatItemProgress;
    this.flSendContent = flSendContent;
    this.ivImageReceive = ivImageReceive;
    this.ivImageSend = ivImageSend;
    this.ivReceiver = ivReceiver;
    this.ivUser = ivUser;
    this.llRefundReceive = llRefundReceive;
    this.rlReceive = rlReceive;
    this.rlSend = rlSend;
    this.tvContentReceive = tvContentReceive;
    this.tvContentSend = tvContentSend;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams, so the row gets the width and height declared in its
    // XML. Attaching happens below, and with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListBinding bind(@NonNull View rootView) {
    int id;
    // One labelled block covers all thirteen lookups. Any break jumps straight to the throw with
    // id left on the view that failed, so only the first missing view is reported and any others
    // stay unchecked.
    missingId: {
      // Lookups begin with btn_refund and follow the order of the fields. For example, if
      // btn_refund and chat_item_progress are found but fl_send_content is not, the exception
      // names fl_send_content and none of the ten views after it are searched.
      id = R.id.btn_refund;
      AppCompatTextView btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.chat_item_progress;
      ProgressBar chatItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (chatItemProgress == null) {
        break missingId;
      }

      id = R.id.fl_send_content;
      FrameLayout flSendContent = ViewBindings.findChildViewById(rootView, id);
      if (flSendContent == null) {
        break missingId;
      }

      id = R.id.iv_image_receive;
      AppCompatImageView ivImageReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivImageReceive == null) {
        break missingId;
      }

      id = R.id.iv_image_send;
      AppCompatImageView ivImageSend = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSend == null) {
        break missingId;
      }

      id = R.id.iv_receiver;
      ShapeableImageView ivReceiver = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiver == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ShapeableImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_refund_receive;
      // llRefundReceive has the same LinearLayout type as the root, but it is resolved by its own
      // id among the root's children and stored as a separate field.
      LinearLayout llRefundReceive = ViewBindings.findChildViewById(rootView, id);
      if (llRefundReceive == null) {
        break missingId;
      }

      id = R.id.rl_receive;
      RelativeLayout rlReceive = ViewBindings.findChildViewById(rootView, id);
      if (rlReceive == null) {
        break missingId;
      }

      id = R.id.rl_send;
      RelativeLayout rlSend = ViewBindings.findChildViewById(rootView, id);
      if (rlSend == null) {
        break missingId;
      }

      id = R.id.tv_content_receive;
      AppCompatTextView tvContentReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvContentReceive == null) {
        break missingId;
      }

      id = R.id.tv_content_send;
      AppCompatTextView tvContentSend = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSend == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This point is reached only after all thirteen lookups succeed. The cast requires the
      // inflated root to be a LinearLayout, and any other root type throws ClassCastException.
      return new ItemChatListBinding((LinearLayout) rootView, btnRefund, chatItemProgress,
          flSendContent, ivImageReceive, ivImageSend, ivReceiver, ivUser, llRefundReceive,
          rlReceive, rlSend, tvContentReceive, tvContentSend, tvTime);
    }
    // getResourceName gives a "package:id/name" string for the failed id. It throws
    // Resources.NotFoundException instead if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
