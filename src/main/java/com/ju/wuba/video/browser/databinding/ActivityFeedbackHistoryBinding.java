/*
 * Binds the feedback-history screen's views the same way, through an inflate, bind and
 * private-constructor path. bind differs in one step: the view found under v_feedback_empty is not
 * stored directly. It is passed to LayoutFeedbackHistoryEmptyBinding.bind, and that result is
 * stored as a nested binding field. A missing id still stops the lookup chain at the first miss
 * and throws a NullPointerException with its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class ActivityFeedbackHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final FakeStatusView fake;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvFeedbackList;

  @NonNull
  public final MaterialToolbar toolbarHistory;

  @NonNull
  public final AppCompatTextView tvHistoryTitle;

  /**
   * Holds a binding object rather than a View, so callers reach the included layout's views
   * through this object's own fields.
   */
  @NonNull
  public final LayoutFeedbackHistoryEmptyBinding vFeedbackEmpty;

  private ActivityFeedbackHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull FakeStatusView fake,
      @NonNull FrameLayout flLoading, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView rvFeedbackList, @NonNull MaterialToolbar toolbarHistory,
      @NonNull AppCompatTextView tvHistoryTitle,
      @NonNull LayoutFeedbackHistoryEmptyBinding vFeedbackEmpty) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.fake = fake;
    this.flLoading = flLoading;
    this.ivBack = ivBack;
    this.rvFeedbackList = rvFeedbackList;
    this.toolbarHistory = toolbarHistory;
    this.tvHistoryTitle = tvHistoryTitle;
    this.vFeedbackEmpty = vFeedbackEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attachment happens below, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the cast in the return runs only after all
   * lookups, including the nested bind, have finished.
   */
  @NonNull
  public static ActivityFeedbackHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fake;
      FakeStatusView fake = ViewBindings.findChildViewById(rootView, id);
      if (fake == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_feedback_list;
      RecyclerView rvFeedbackList = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackList == null) {
        break missingId;
      }

      id = R.id.toolbar_history;
      MaterialToolbar toolbarHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHistory == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      AppCompatTextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.v_feedback_empty;
      // Found as a plain View first, because its null check must happen here so the missing id is
      // reported by this method.
      View vFeedbackEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vFeedbackEmpty == null) {
        break missingId;
      }
      // The nested bind runs only after the null check passes and works on the included view, not
      // on this screen's root. Whatever it throws comes straight out of this method.
      LayoutFeedbackHistoryEmptyBinding binding_vFeedbackEmpty = LayoutFeedbackHistoryEmptyBinding.bind(vFeedbackEmpty);

      return new ActivityFeedbackHistoryBinding((ConstraintLayout) rootView, btnSubmit, fake,
          flLoading, ivBack, rvFeedbackList, toolbarHistory, tvHistoryTitle, binding_vFeedbackEmpty);
    }
    // Reached only through a break, with id holding the first id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
