/*
 * Gives typed access to the seven identified views of the activity_feedback_submit layout. A
 * caller gets an instance by inflating the layout through either inflate overload or by passing an
 * already inflated root to bind. Either way, bind does the lookups in the order the fields are
 * declared, and the resulting object holds final references that getRoot and the public fields
 * return unchanged. One absent view makes bind throw rather than return a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class ActivityFeedbackSubmitBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the view bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FakeStatusView fake;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llSubmitState;

  @NonNull
  public final MaterialToolbar toolbarHistory;

  @NonNull
  public final AppCompatTextView tvFeedbackSession;

  @NonNull
  public final AppCompatTextView tvSubmitSuccess;

  @NonNull
  public final AppCompatTextView tvSubmitTitle;

  /**
   * Only bind calls this constructor, so every field it stores is non-null.
   */
  private ActivityFeedbackSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FakeStatusView fake, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llSubmitState, @NonNull MaterialToolbar toolbarHistory,
      @NonNull AppCompatTextView tvFeedbackSession, @NonNull AppCompatTextView tvSubmitSuccess,
      @NonNull AppCompatTextView tvSubmitTitle) {
    this.rootView = rootView;
    this.fake = fake;
    this.ivBack = ivBack;
    this.llSubmitState = llSubmitState;
    this.toolbarHistory = toolbarHistory;
    this.tvFeedbackSession = tvFeedbackSession;
    this.tvSubmitSuccess = tvSubmitSuccess;
    this.tvSubmitTitle = tvSubmitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value equal to the layout's own root; passing
    // attachToParent straight through would return parent when it is true, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_feedback_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackSubmitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and lands on the error path, with id
    // still naming the failed lookup.
    missingId: {
      id = R.id.fake;
      FakeStatusView fake = ViewBindings.findChildViewById(rootView, id);
      if (fake == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_submit_state;
      LinearLayout llSubmitState = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitState == null) {
        break missingId;
      }

      id = R.id.toolbar_history;
      MaterialToolbar toolbarHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHistory == null) {
        break missingId;
      }

      id = R.id.tv_feedback_session;
      AppCompatTextView tvFeedbackSession = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackSession == null) {
        break missingId;
      }

      id = R.id.tv_submit_success;
      AppCompatTextView tvSubmitSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitSuccess == null) {
        break missingId;
      }

      id = R.id.tv_submit_title;
      AppCompatTextView tvSubmitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups found a view; the cast assumes the layout's root
      // element is a ConstraintLayout.
      return new ActivityFeedbackSubmitBinding((ConstraintLayout) rootView, fake, ivBack,
          llSubmitState, toolbarHistory, tvFeedbackSession, tvSubmitSuccess, tvSubmitTitle);
    }
    // Example: with fake and iv_back present but ll_submit_state absent, the third check breaks
    // out, id is R.id.ll_submit_state, and the thrown NullPointerException carries that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
