/*
 * Exposes the activity_extract_result_suc layout as eleven typed view fields under a
 * ConstraintLayout root. Inflation goes through inflate to bind. bind resolves every child id in
 * declaration order and constructs the binding only when none are missing. The fields cover a list
 * view, a scroll container, descriptive texts, a multi-save button and ad containers; all are
 * read-only references, and the binding holds no other state.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;

public final class ActivityExtractResultSucBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout, so callers can use it without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final CardView adFrameContainer;

  @NonNull
  public final AppCompatTextView btnMultiSave;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivExtractResultSuc;

  /**
   * Both nsvContainer and rvExtractResourceList are resolved from the root itself, not from each
   * other, so their nesting in the layout does not affect binding.
   */
  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RecyclerView rvExtractResourceList;

  @NonNull
  public final com.ju.wuba.video.browser.ui.view.FakeStatusView status;

  @NonNull
  public final MaterialToolbar toolbarExtract;

  @NonNull
  public final AppCompatTextView tvExtractDescOne;

  @NonNull
  public final AppCompatTextView tvExtractDescTwo;

  /**
   * Takes exactly the views that bind has already verified as non-null, in the same order as the
   * lookups.
   */
  private ActivityExtractResultSucBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull CardView adFrameContainer,
      @NonNull AppCompatTextView btnMultiSave, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivExtractResultSuc, @NonNull NestedScrollView nsvContainer,
      @NonNull RecyclerView rvExtractResourceList,
      @NonNull com.ju.wuba.video.browser.ui.view.FakeStatusView status,
      @NonNull MaterialToolbar toolbarExtract, @NonNull AppCompatTextView tvExtractDescOne,
      @NonNull AppCompatTextView tvExtractDescTwo) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adFrameContainer = adFrameContainer;
    this.btnMultiSave = btnMultiSave;
    this.ivBack = ivBack;
    this.ivExtractResultSuc = ivExtractResultSuc;
    this.nsvContainer = nsvContainer;
    this.rvExtractResourceList = rvExtractResourceList;
    this.status = status;
    this.toolbarExtract = toolbarExtract;
    this.tvExtractDescOne = tvExtractDescOne;
    this.tvExtractDescTwo = tvExtractDescTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractResultSucBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractResultSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams because attachToRoot is false. That keeps the
    // returned view as the layout root passed to bind.
    View root = inflater.inflate(R.layout.activity_extract_result_suc, parent, false);
    if (attachToParent) {
      // A true attachToParent is only valid with a non-null parent; otherwise addView throws
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractResultSucBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Setting id before the search is what lets the code after the block report the right view.
      // If ad_frame exists but ad_frame_container does not, id holds ad_frame_container when the
      // break happens.
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.ad_frame_container;
      CardView adFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFrameContainer == null) {
        break missingId;
      }

      id = R.id.btn_multi_save;
      // The view is typed as AppCompatTextView, so any lookup under this id must return that type
      // or a subclass for the assignment to hold.
      AppCompatTextView btnMultiSave = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiSave == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_extract_result_suc;
      AppCompatImageView ivExtractResultSuc = ViewBindings.findChildViewById(rootView, id);
      if (ivExtractResultSuc == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rv_extract_resource_list;
      // This lookup searches descendants at any depth, so the list is found even though it may sit
      // inside the scroll container.
      RecyclerView rvExtractResourceList = ViewBindings.findChildViewById(rootView, id);
      if (rvExtractResourceList == null) {
        break missingId;
      }

      id = R.id.status;
      com.ju.wuba.video.browser.ui.view.FakeStatusView status =
          ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar_extract;
      MaterialToolbar toolbarExtract = ViewBindings.findChildViewById(rootView, id);
      if (toolbarExtract == null) {
        break missingId;
      }

      id = R.id.tv_extract_desc_one;
      AppCompatTextView tvExtractDescOne = ViewBindings.findChildViewById(rootView, id);
      if (tvExtractDescOne == null) {
        break missingId;
      }

      id = R.id.tv_extract_desc_two;
      AppCompatTextView tvExtractDescTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtractDescTwo == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ActivityExtractResultSucBinding((ConstraintLayout) rootView, adFrame,
          adFrameContainer, btnMultiSave, ivBack, ivExtractResultSuc, nsvContainer,
          rvExtractResourceList, status, toolbarExtract, tvExtractDescOne, tvExtractDescTwo);
    }
    // Resolves the last attempted id to a readable name such as package:id/tv_extract_desc_two for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
