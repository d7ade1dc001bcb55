/*
 * Binds the dialog_player_loading layout. The binding holds only its FrameLayout root and names no
 * child views, so bind performs no lookups.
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

public final class DialogPlayerLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogPlayerLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_player_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerLoadingBinding bind(@NonNull View rootView) {
    // With no lookup to dereference rootView, this explicit check is what rejects null; without
    // it, the cast below would accept null and produce a holder with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a FrameLayout.
    return new DialogPlayerLoadingBinding((FrameLayout) rootView);
  }
}
