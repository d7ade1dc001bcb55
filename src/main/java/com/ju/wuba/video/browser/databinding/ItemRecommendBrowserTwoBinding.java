/*
 * Wraps a view tree whose root is a ConstraintLayout and exposes three required children as final
 * fields: an image view, a frame layout and a text view. Callers either inflate the layout through
 * one of the two inflate methods or hand an existing root to bind. Both routes end in bind, which
 * looks up each child by id and builds the object only when all three are present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecommendBrowserTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRecommendIcon;

  @NonNull
  public final FrameLayout recommendIconPlate;

  @NonNull
  public final AppCompatTextView tvRecommendName;

  private ItemRecommendBrowserTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRecommendIcon, @NonNull FrameLayout recommendIconPlate,
      @NonNull AppCompatTextView tvRecommendName) {
    this.rootView = rootView;
    this.ivRecommendIcon = ivRecommendIcon;
    this.recommendIconPlate = recommendIconPlate;
    this.tvRecommendName = tvRecommendName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so its layout attributes
   * are dropped; use the three-argument form when a container is known.
   */
  @NonNull
  public static ItemRecommendBrowserTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBrowserTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params, and attachment is
    // left to the addView call below.
    View root = inflater.inflate(2131558664, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBrowserTwoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the error.
    int id;
    missingId: {
      id = 2131362407;
      AppCompatImageView ivRecommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendIcon == null) {
        break missingId;
      }

      id = 2131362702;
      FrameLayout recommendIconPlate = ViewBindings.findChildViewById(rootView, id);
      if (recommendIconPlate == null) {
        break missingId;
      }

      id = 2131363176;
      AppCompatTextView tvRecommendName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout, even when every
      // child was found.
      return new ItemRecommendBrowserTwoBinding((ConstraintLayout) rootView, ivRecommendIcon,
          recommendIconPlate, tvRecommendName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
