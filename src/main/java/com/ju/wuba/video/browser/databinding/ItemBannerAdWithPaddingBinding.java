/*
 * Binds the item_banner_ad_with_padding layout: a ConstraintLayout root with one FrameLayout
 * child, exposed as flAdForecastExpress, that callers can fill with content at runtime. inflate
 * creates the tree and calls bind. bind finds that child by id or throws a NullPointerException
 * naming it. The root and the container are then held in final fields.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class ItemBannerAdWithPaddingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdForecastExpress;

  private ItemBannerAdWithPaddingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdForecastExpress) {
    this.rootView = rootView;
    this.flAdForecastExpress = flAdForecastExpress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerAdWithPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerAdWithPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams at this point, and the root is attached afterwards
    // only when attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_ad_with_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerAdWithPaddingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a layout without fl_ad_forecast_express always ends in
      // the exception below.
      id = R.id.fl_ad_forecast_express;
      FrameLayout flAdForecastExpress = ViewBindings.findChildViewById(rootView, id);
      if (flAdForecastExpress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemBannerAdWithPaddingBinding((ConstraintLayout) rootView, flAdForecastExpress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
