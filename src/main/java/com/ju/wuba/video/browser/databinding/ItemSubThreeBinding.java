/*
 * Binds a list-item layout rooted in a LinearLayout with seven required children: two
 * GradientImageView backgrounds and five text views, one of them a StrikethroughTextView. The
 * inflate methods create the tree and delegate to bind, which looks up the children in a fixed
 * order. bind returns a populated binding only when every lookup succeeds; otherwise it throws,
 * naming the first missing id. Callers then reach the children through the public final fields,
 * which never change after construction.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.ui.view.GradientImageView;
import com.ju.wuba.video.browser.ui.view.StrikethroughTextView;

public final class ItemSubThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientImageView ivNotSelectedBg;

  @NonNull
  public final GradientImageView ivSelectedBg;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final StrikethroughTextView tvOriginAmount;

  @NonNull
  public final TextView tvRePayText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private ItemSubThreeBinding(@NonNull LinearLayout rootView,
      @NonNull GradientImageView ivNotSelectedBg, @NonNull GradientImageView ivSelectedBg,
      @NonNull TextView tvAmount, @NonNull StrikethroughTextView tvOriginAmount,
      @NonNull TextView tvRePayText, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivNotSelectedBg = ivNotSelectedBg;
    this.ivSelectedBg = ivSelectedBg;
    this.tvAmount = tvAmount;
    this.tvOriginAmount = tvOriginAmount;
    this.tvRePayText = tvRePayText;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): the result is detached, and its root layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params for that container
    // even when attachToParent is false.
    View root = inflater.inflate(2131558666, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubThreeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the error.
    int id;
    missingId: {
      // Order matters only for error reporting: if both backgrounds are missing, the message names
      // this first id.
      id = 2131362319;
      GradientImageView ivNotSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNotSelectedBg == null) {
        break missingId;
      }

      id = 2131362323;
      GradientImageView ivSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedBg == null) {
        break missingId;
      }

      id = 2131362944;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = 2131362988;
      // The result is cast to the assigned variable's type, so a view with this id that is not a
      // StrikethroughTextView causes ClassCastException rather than the missing-view error.
      StrikethroughTextView tvOriginAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginAmount == null) {
        break missingId;
      }

      id = 2131363004;
      TextView tvRePayText = ViewBindings.findChildViewById(rootView, id);
      if (tvRePayText == null) {
        break missingId;
      }

      id = 2131363020;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131363025;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root is cast to LinearLayout, which throws if the layout
      // root is another type.
      return new ItemSubThreeBinding((LinearLayout) rootView, ivNotSelectedBg, ivSelectedBg,
          tvAmount, tvOriginAmount, tvRePayText, tvTitle, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
