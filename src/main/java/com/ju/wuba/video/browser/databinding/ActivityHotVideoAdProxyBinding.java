/*
 * Binds the activity_hot_video_ad_proxy layout, whose only identified child is a
 * LottieAnimationView. The layout is inflated detached and optionally added to a non-null parent.
 * bind then checks the root for lottie_transition, throwing with that id's name if it is absent.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ju.wuba.video.browser.R;

public final class ActivityHotVideoAdProxyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieTransition;

  private ActivityHotVideoAdProxyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieTransition) {
    this.rootView = rootView;
    this.lottieTransition = lottieTransition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotVideoAdProxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotVideoAdProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation so that the returned root is the layout's top
    // view, not the parent.
    View root = inflater.inflate(R.layout.activity_hot_video_ad_proxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotVideoAdProxyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With a single lookup, id can only hold R.id.lottie_transition when the error path below
    // runs.
    missingId: {
      id = R.id.lottie_transition;
      LottieAnimationView lottieTransition = ViewBindings.findChildViewById(rootView, id);
      if (lottieTransition == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here instead of the missing-view error.
      return new ActivityHotVideoAdProxyBinding((ConstraintLayout) rootView, lottieTransition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
