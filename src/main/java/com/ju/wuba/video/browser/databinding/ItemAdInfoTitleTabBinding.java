/*
 * Binds the item_ad_info_title_tab layout, a FrameLayout holding a tab indicator image and a label
 * TextView. inflate creates the item and calls bind. bind looks up both children by id and stores
 * them with the root in final fields. The binding requires both views, so a layout lacking either
 * fails at bind time instead of when a field is used.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class ItemAdInfoTitleTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivTabIndicator;

  @NonNull
  public final TextView tvTabLabel;

  private ItemAdInfoTitleTabBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivTabIndicator, @NonNull TextView tvTabLabel) {
    this.rootView = rootView;
    this.ivTabIndicator = ivTabIndicator;
    this.tvTabLabel = tvTabLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdInfoTitleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdInfoTitleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only LayoutParams come from the parent at this step, and addView below does the attaching.
    // When a view container inflates items itself, callers usually pass attachToParent false and
    // let the container add the root.
    View root = inflater.inflate(R.layout.item_ad_info_title_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdInfoTitleTabBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If tv_tab_label is missing after iv_tab_indicator was
    // found, the exception names tv_tab_label.
    missingId: {
      id = R.id.iv_tab_indicator;
      AppCompatImageView ivTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tab_label;
      TextView tvTabLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLabel == null) {
        break missingId;
      }

      // The root has to be a FrameLayout; a layout with another root type makes this cast throw
      // ClassCastException.
      return new ItemAdInfoTitleTabBinding((FrameLayout) rootView, ivTabIndicator, tvTabLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
