/*
 * Binds view_ad_close, whose root is itself an AppCompatImageView with no child lookups. bind only
 * checks for null and casts, so the binding simply hands back that one view through getRoot().
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ju.wuba.video.browser.R;

public final class ViewAdCloseBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ViewAdCloseBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, and attachToRoot false keeps the image view, not the
    // parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.view_ad_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdCloseBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root by the name rootView. Without it the null would pass
    // through the cast unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than an AppCompatImageView throws ClassCastException. This layout has no
    // children to search, so the cast is the only check.
    return new ViewAdCloseBinding((AppCompatImageView) rootView);
  }
}
