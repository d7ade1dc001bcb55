/*
 * Binds the base_item_banner_ad_with_padding layout, requiring one FrameLayout child,
 * fl_ad_forecast_express, under a ConstraintLayout root. Callers inflate or bind an existing tree;
 * either path fails fast if that child is absent.
 */
package com.ju.wuba.video.browser.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.baselib.R;

public final class BaseItemBannerAdWithPaddingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once construction succeeds, because bind refuses to build a binding without it.
   */
  @NonNull
  public final FrameLayout flAdForecastExpress;

  private BaseItemBannerAdWithPaddingBinding(@NonNull ConstraintLayout rootView,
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
  public static BaseItemBannerAdWithPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemBannerAdWithPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; adding to it is done below so
    // that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.base_item_banner_ad_with_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemBannerAdWithPaddingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // A null result, including when a view with this id exists only outside rootView's subtree,
      // sends control to the throw with this id.
      id = R.id.fl_ad_forecast_express;
      FrameLayout flAdForecastExpress = ViewBindings.findChildViewById(rootView, id);
      if (flAdForecastExpress == null) {
        break missingId;
      }

      return new BaseItemBannerAdWithPaddingBinding((ConstraintLayout) rootView,
          flAdForecastExpress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
