/*
 * Binds the checkable_layout layout: a FrameLayout root holding two image views with the ids
 * iv_agree_select and iv_agree_unselect. Both inflate overloads inflate the layout and pass the
 * root to bind, which returns a binding only when both images are found and otherwise throws
 * naming the missing id.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class CheckableLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivAgreeSelect;

  @NonNull
  public final AppCompatImageView ivAgreeUnselect;

  /**
   * Private; instances come only from bind once both images are located.
   */
  private CheckableLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivAgreeSelect, @NonNull AppCompatImageView ivAgreeUnselect) {
    this.rootView = rootView;
    this.ivAgreeSelect = ivAgreeSelect;
    this.ivAgreeUnselect = ivAgreeUnselect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent gives the root layout params; attaching, if asked, is done by addView and
    // needs that parent non-null.
    View root = inflater.inflate(R.layout.checkable_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both images are missing the error names iv_agree_select.
      id = R.id.iv_agree_select;
      AppCompatImageView ivAgreeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeSelect == null) {
        break missingId;
      }

      id = R.id.iv_agree_unselect;
      AppCompatImageView ivAgreeUnselect = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeUnselect == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new CheckableLayoutBinding((FrameLayout) rootView, ivAgreeSelect, ivAgreeUnselect);
    }
    // The id still holds the failed lookup, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
