/*
 * Binds the activity_kstube_page layout, whose ConstraintLayout root holds one required
 * FrameLayout container, to a typed object. inflate inflates the layout and hands its root to
 * bind, which looks up the container and only then builds the instance.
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

public final class ActivityKstubePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flKsTubeContainer;

  private ActivityKstubePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flKsTubeContainer) {
    this.rootView = rootView;
    this.flKsTubeContainer = flKsTubeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKstubePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKstubePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout. When attachToParent is true the root is added
    // with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_kstube_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKstubePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If fl_ksTube_container is absent, id still holds it at the break, and the exception names
      // it.
      id = R.id.fl_ksTube_container;
      FrameLayout flKsTubeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flKsTubeContainer == null) {
        break missingId;
      }

      return new ActivityKstubePageBinding((ConstraintLayout) rootView, flKsTubeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
