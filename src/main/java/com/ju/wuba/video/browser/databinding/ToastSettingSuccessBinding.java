/*
 * Binds the inflated toast_setting_success tree to an object holding its ConstraintLayout root and
 * a text view held in the field tvLoginSuccess. Both inflate overloads pass the inflated root to
 * bind. bind requires that one child and throws naming its id if it is absent.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class ToastSettingSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLoginSuccess;

  private ToastSettingSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvLoginSuccess) {
    this.rootView = rootView;
    this.tvLoginSuccess = tvLoginSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastSettingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastSettingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the view is attached separately below. This
    // way bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.toast_setting_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastSettingSuccessBinding bind(@NonNull View rootView) {
    // This layout reuses the id R.id.tvLoginSuccess. Its text view must carry that id, or binding
    // fails with a message naming it.
    int id = R.id.tvLoginSuccess;
    AppCompatTextView tvLoginSuccess = ViewBindings.findChildViewById(rootView, id);
    if (tvLoginSuccess == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a ConstraintLayout throws ClassCastException here, after the child lookup
    // succeeds.
    return new ToastSettingSuccessBinding((ConstraintLayout) rootView, tvLoginSuccess);
  }
}
