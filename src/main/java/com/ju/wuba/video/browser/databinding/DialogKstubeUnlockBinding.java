/*
 * Binds the dialog_kstube_unlock layout. inflate creates the views and calls bind. bind fetches a
 * ShapeableImageView, two AppCompatTextViews and a GradientTextView by id and stores them, with
 * the ConstraintLayout root, in final fields. bind throws rather than return a partial binding, so
 * code holding an instance can use every field without a null check.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.GradientTextView;

public final class DialogKstubeUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivTubCover;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final GradientTextView tvUnlock;

  private DialogKstubeUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivTubCover, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull GradientTextView tvUnlock) {
    this.rootView = rootView;
    this.ivTubCover = ivTubCover;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKstubeUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKstubeUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root. When attachToParent is
    // true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_kstube_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKstubeUnlockBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss, leaving id set to that view's id for
    // the exception below.
    missingId: {
      id = R.id.iv_tub_cover;
      ShapeableImageView ivTubCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTubCover == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      // findChildViewById is generic, so the cast to GradientTextView happens at this assignment.
      // A tv_unlock view of another type fails with ClassCastException instead of reaching the
      // null check.
      GradientTextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new DialogKstubeUnlockBinding((ConstraintLayout) rootView, ivTubCover, tvCancel,
          tvConfirm, tvUnlock);
    }
    // If two views are missing, only the earlier one in lookup order is named, because the search
    // ends at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
