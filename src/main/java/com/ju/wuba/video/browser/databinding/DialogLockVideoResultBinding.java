/*
 * Binds the dialog_lock_video_result layout. inflate creates the view tree, and bind collects ten
 * views from below its ConstraintLayout root into final fields, among them a LockProgressView and
 * two AlimamaGradientTextView percentage views. bind checks the ids in the order the fields are
 * declared and stops with a NullPointerException at the first missing view, so a returned binding
 * never holds a null field. getRoot returns the root for use as the dialog's content.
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

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.AliMaMaTextView;
import com.ju.wuba.video.browser.ui.view.AlimamaGradientTextView;
import com.ju.wuba.video.browser.ui.view.LockProgressView;

public final class DialogLockVideoResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgLockResult;

  @NonNull
  public final AppCompatImageView ivBubbleResult;

  /**
   * Filled from the iv_lock_result_close id. The field name does not match the id here, so search
   * the layout by that id when changing this view.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final LinearLayout llLockVideoSet;

  /**
   * If the lock_progress view in the layout has another type, bind fails with ClassCastException
   * rather than the missing-view message.
   */
  @NonNull
  public final LockProgressView lockProgress;

  @NonNull
  public final AppCompatTextView tvBottomTip;

  @NonNull
  public final AliMaMaTextView tvLockResultTitle;

  @NonNull
  public final AlimamaGradientTextView tvUnlockPercentage;

  /**
   * Shares its type with tvUnlockPercentage. Only the ids tv_unlock_percentage and
   * tv_unlock_percentage_tip keep the two views apart.
   */
  @NonNull
  public final AlimamaGradientTextView tvUnlockPercentageTip;

  private DialogLockVideoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgLockResult, @NonNull AppCompatImageView ivBubbleResult,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivTip,
      @NonNull LinearLayout llLockVideoSet, @NonNull LockProgressView lockProgress,
      @NonNull AppCompatTextView tvBottomTip, @NonNull AliMaMaTextView tvLockResultTitle,
      @NonNull AlimamaGradientTextView tvUnlockPercentage,
      @NonNull AlimamaGradientTextView tvUnlockPercentageTip) {
    this.rootView = rootView;
    this.bgLockResult = bgLockResult;
    this.ivBubbleResult = ivBubbleResult;
    this.ivClose = ivClose;
    this.ivTip = ivTip;
    this.llLockVideoSet = llLockVideoSet;
    this.lockProgress = lockProgress;
    this.tvBottomTip = tvBottomTip;
    this.tvLockResultTitle = tvLockResultTitle;
    this.tvUnlockPercentage = tvUnlockPercentage;
    this.tvUnlockPercentageTip = tvUnlockPercentageTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockVideoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockVideoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand so the method returns the root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_lock_video_result, parent, false);
    // Passing attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockVideoResultBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bg_lock_result;
      AppCompatImageView bgLockResult = ViewBindings.findChildViewById(rootView, id);
      if (bgLockResult == null) {
        break missingId;
      }

      id = R.id.iv_bubble_result;
      AppCompatImageView ivBubbleResult = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleResult == null) {
        break missingId;
      }

      // Looks up iv_lock_result_close and stores the result in ivClose, so a missing close button
      // is reported under that resource name.
      id = R.id.iv_lock_result_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_lock_video_set;
      LinearLayout llLockVideoSet = ViewBindings.findChildViewById(rootView, id);
      if (llLockVideoSet == null) {
        break missingId;
      }

      id = R.id.lock_progress;
      // The LockProgressView cast happens at this assignment, before the null check.
      LockProgressView lockProgress = ViewBindings.findChildViewById(rootView, id);
      if (lockProgress == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      AppCompatTextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_lock_result_title;
      AliMaMaTextView tvLockResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlock_percentage;
      AlimamaGradientTextView tvUnlockPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockPercentage == null) {
        break missingId;
      }

      id = R.id.tv_unlock_percentage_tip;
      AlimamaGradientTextView tvUnlockPercentageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockPercentageTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new DialogLockVideoResultBinding((ConstraintLayout) rootView, bgLockResult,
          ivBubbleResult, ivClose, ivTip, llLockVideoSet, lockProgress, tvBottomTip,
          tvLockResultTitle, tvUnlockPercentage, tvUnlockPercentageTip);
    }
    // Example: if lock_progress is missing, the first five lookups succeed and the search stops
    // there. The message names lock_progress even if tv_bottom_tip and later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
