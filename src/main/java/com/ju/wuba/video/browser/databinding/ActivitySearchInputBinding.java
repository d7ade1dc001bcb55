/*
 * Binds the search-input layout's five required child views to typed fields. A tree inflated here,
 * or one passed in directly, goes through bind, which returns a finished binding only when every
 * view is present and throws otherwise.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

/**
 * Immutable after construction; instances come only from bind through the private constructor.
 */
public final class ActivitySearchInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edSearchKey;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final FakeStatusView statusBar;

  @NonNull
  public final AppCompatTextView tvStartSearch;

  private ActivitySearchInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edSearchKey, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llSearch, @NonNull FakeStatusView statusBar,
      @NonNull AppCompatTextView tvStartSearch) {
    this.rootView = rootView;
    this.edSearchKey = edSearchKey;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.statusBar = statusBar;
    this.tvStartSearch = tvStartSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, root is the inflated layout itself; attaching happens
    // separately below, and only when asked.
    View root = inflater.inflate(R.layout.activity_search_input, parent, false);
    // parent may be null only while attachToParent is false; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast before the return fails after every lookup
   * has succeeded.
   */
  @NonNull
  public static ActivitySearchInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and goes straight to the exception, carrying the
    // id of the first failed lookup.
    missingId: {
      // Views are checked in this order, so if both ll_search and status_bar are missing, only
      // ll_search appears in the message.
      id = R.id.ed_search_key;
      AppCompatEditText edSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (edSearchKey == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FakeStatusView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_start_search;
      AppCompatTextView tvStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSearch == null) {
        break missingId;
      }

      return new ActivitySearchInputBinding((ConstraintLayout) rootView, edSearchKey, ivBack,
          llSearch, statusBar, tvStartSearch);
    }
    // Reports the missing view by its resource name, for example an id/tv_start_search entry, not
    // by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
