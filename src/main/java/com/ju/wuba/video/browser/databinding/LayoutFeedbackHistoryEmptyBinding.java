/*
 * Binds the inflated layout_feedback_history_empty tree to an object whose public fields point
 * straight at its children. Both inflate overloads pass the inflated root to bind. bind looks up
 * each child by id in a fixed order and builds the instance only when every child is found;
 * otherwise it throws with the missing id's resource name. The FrameLayout root is exposed twice,
 * through getRoot() and as clEmptyFeedback.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class LayoutFeedbackHistoryEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Same object as rootView: bind casts the root to get it rather than searching for it.
   */
  @NonNull
  public final FrameLayout clEmptyFeedback;

  @NonNull
  public final AppCompatImageView contentIv;

  @NonNull
  public final AppCompatTextView tvFeedbackEmptyTitle;

  private LayoutFeedbackHistoryEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull FrameLayout clEmptyFeedback,
      @NonNull AppCompatImageView contentIv, @NonNull AppCompatTextView tvFeedbackEmptyTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clEmptyFeedback = clEmptyFeedback;
    this.contentIv = contentIv;
    this.tvFeedbackEmptyTitle = tvFeedbackEmptyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false stops it
    // attaching. With true, inflate would return the parent rather than the layout's root, so
    // attaching is done below instead.
    View root = inflater.inflate(R.layout.layout_feedback_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackHistoryEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out to the shared error path. id always holds the last id tried,
    // so if btn_submit is found but content_iv is not, the message names content_iv.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById only searches views below
      // rootView. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout clEmptyFeedback = (FrameLayout) rootView;

      id = R.id.content_iv;
      AppCompatImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.tv_feedback_empty_title;
      AppCompatTextView tvFeedbackEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackEmptyTitle == null) {
        break missingId;
      }

      return new LayoutFeedbackHistoryEmptyBinding((FrameLayout) rootView, btnSubmit,
          clEmptyFeedback, contentIv, tvFeedbackEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
