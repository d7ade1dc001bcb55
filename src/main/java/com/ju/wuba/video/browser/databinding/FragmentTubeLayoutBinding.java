/*
 * Wraps a layout whose FrameLayout root has one required child, a KSFrameLayout stored as
 * contentAllianceAdContainer. inflate inflates the layout without attaching, adds it to parent by
 * hand if asked, and passes the root to bind. bind throws a NullPointerException naming the
 * container's ID if it is absent.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.tube.widget.KSFrameLayout;

public final class FragmentTubeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KSFrameLayout contentAllianceAdContainer;

  private FragmentTubeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull KSFrameLayout contentAllianceAdContainer) {
    this.rootView = rootView;
    this.contentAllianceAdContainer = contentAllianceAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTubeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTubeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558602, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTubeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the container is missing, the break leaves id set to this value, and the code after the
      // block reports its resource name.
      id = 2131362022;
      KSFrameLayout contentAllianceAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentAllianceAdContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentTubeLayoutBinding((FrameLayout) rootView, contentAllianceAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
