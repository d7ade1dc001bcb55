/*
 * Binds view_browser_history_empty_page, a FrameLayout root with no child ids, to a binding that
 * exposes only that root. Both inflate overloads pass the inflated root to bind. bind rejects a
 * null root and casts the rest.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ju.wuba.video.browser.R;

public final class ViewBrowserHistoryEmptyPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewBrowserHistoryEmptyPageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrowserHistoryEmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrowserHistoryEmptyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to. This keeps the returned view as
    // the page's own FrameLayout, which bind casts.
    View root = inflater.inflate(R.layout.view_browser_history_empty_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrowserHistoryEmptyPageBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here with a message naming the parameter. Otherwise the cast
    // would accept it and leave the binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException. No children are looked
    // up, so there is no missing-id path.
    return new ViewBrowserHistoryEmptyPageBinding((FrameLayout) rootView);
  }
}
