/*
 * Binds the inflated toast_lock_success tree to an object holding its ConstraintLayout root and
 * the text view with id tvLoginSuccess. Both inflate overloads pass the inflated root to bind.
 * bind requires that one child and throws naming its id when it is absent.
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

public final class ToastLockSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLoginSuccess;

  private ToastLockSuccessBinding(@NonNull ConstraintLayout rootView,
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
  public static ToastLockSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLockSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately, so bind gets this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.toast_lock_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLockSuccessBinding bind(@NonNull View rootView) {
    // The field and id are named tvLoginSuccess in this layout too. The lookup uses
    // R.id.tvLoginSuccess, so the layout must declare that id.
    int id = R.id.tvLoginSuccess;
    AppCompatTextView tvLoginSuccess = ViewBindings.findChildViewById(rootView, id);
    if (tvLoginSuccess == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast to ConstraintLayout runs only after the child is found. A different root type
    // throws ClassCastException.
    return new ToastLockSuccessBinding((ConstraintLayout) rootView, tvLoginSuccess);
  }
}
