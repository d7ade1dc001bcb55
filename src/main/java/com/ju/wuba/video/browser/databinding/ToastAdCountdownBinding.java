/*
 * Binds the inflated toast_ad_countdown tree to an object holding its ConstraintLayout root and
 * the single text view tvAdCountdown. Both inflate overloads pass the inflated root to bind. bind
 * fails with the id's resource name if that text view is absent.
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

public final class ToastAdCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAdCountdown;

  private ToastAdCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAdCountdown) {
    this.rootView = rootView;
    this.tvAdCountdown = tvAdCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastAdCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastAdCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching, so root stays the layout's own root.
    // Attachment, if requested, follows before binding.
    View root = inflater.inflate(R.layout.toast_ad_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastAdCountdownBinding bind(@NonNull View rootView) {
    // With a single required child, a plain if replaces a labeled block. The error message names
    // tvAdCountdown.
    int id = R.id.tvAdCountdown;
    AppCompatTextView tvAdCountdown = ViewBindings.findChildViewById(rootView, id);
    if (tvAdCountdown == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a ConstraintLayout throws ClassCastException here, after the child lookup
    // succeeds.
    return new ToastAdCountdownBinding((ConstraintLayout) rootView, tvAdCountdown);
  }
}
