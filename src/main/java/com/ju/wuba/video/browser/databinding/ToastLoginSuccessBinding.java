/*
 * Binds the inflated toast_login_success tree to an object holding its ConstraintLayout root and
 * the text view tvLoginSuccess. Both inflate overloads pass the inflated root to bind. bind
 * requires that child and throws a NullPointerException carrying the id's resource name if it is
 * missing.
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

public final class ToastLoginSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLoginSuccess;

  private ToastLoginSuccessBinding(@NonNull ConstraintLayout rootView,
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
  public static ToastLoginSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params while returning the
    // layout's own root. Attachment, if asked for, happens before binding.
    View root = inflater.inflate(R.layout.toast_login_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLoginSuccessBinding bind(@NonNull View rootView) {
    // A single required child needs no labeled block. A failed lookup goes straight to the
    // exception naming tvLoginSuccess.
    int id = R.id.tvLoginSuccess;
    AppCompatTextView tvLoginSuccess = ViewBindings.findChildViewById(rootView, id);
    if (tvLoginSuccess == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The ConstraintLayout cast comes after the lookup, so a wrong root type throws
    // ClassCastException only when the child exists.
    return new ToastLoginSuccessBinding((ConstraintLayout) rootView, tvLoginSuccess);
  }
}
