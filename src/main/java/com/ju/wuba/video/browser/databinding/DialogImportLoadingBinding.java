/*
 * Wraps the import loading layout, whose only bound view is its FrameLayout root, so callers show
 * it through getRoot. There are no child lookups, so bind can fail only on a null root or a root
 * that is not a FrameLayout.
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

/**
 * Binds R.layout.dialog_import_loading, a spinner that no code looks up.
 */
public final class DialogImportLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogImportLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the FrameLayout itself; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_import_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportLoadingBinding bind(@NonNull View rootView) {
    // With no child ids to check, this null check is the only validation, and its message is just
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DialogImportLoadingBinding((FrameLayout) rootView);
  }
}
