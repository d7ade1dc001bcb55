/*
 * Binds the activity_native_proxy layout's two FrameLayouts, adFrame and adFrameContainer, to
 * final fields on a ConstraintLayout root. Both inflate overloads pass the inflated root to bind.
 * bind looks up the two ids in order and throws, naming the first one it cannot find, so a binding
 * is only created when both frames exist.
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

public final class ActivityNativeProxyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final FrameLayout adFrameContainer;

  private ActivityNativeProxyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull FrameLayout adFrameContainer) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adFrameContainer = adFrameContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeProxyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done by addView when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_native_proxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeProxyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out with id still set to that frame's id, skipping the constructor;
    // if adFrame is absent, adFrameContainer is never checked.
    missingId: {
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.adFrameContainer;
      FrameLayout adFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFrameContainer == null) {
        break missingId;
      }

      return new ActivityNativeProxyBinding((ConstraintLayout) rootView, adFrame,
          adFrameContainer);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
