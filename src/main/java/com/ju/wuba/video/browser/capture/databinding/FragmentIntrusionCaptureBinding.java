/*
 * Binds the intrusion-capture layout: a root ConstraintLayout holding a RecyclerView, a toolbar, a
 * status view and two included sub-layouts, each sub-layout exposed as its own binding. bind looks
 * the views up in a fixed order. For each included layout it hands the found view to that layout's
 * own bind, so the nested bindings are fully resolved before this one is built. Both inflate
 * methods end in bind, and a missing view at either level ends in a NullPointerException that
 * names it.
 */
package com.ju.wuba.video.browser.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.baselib.widget.FakeStatusView;
import com.ju.wuba.video.browser.capture.R;

public final class FragmentIntrusionCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a binding rather than a plain view, so the included layout's children are reached
   * through this field's own fields and its root through its getRoot.
   */
  @NonNull
  public final LayoutCaptureEmptyStatusBinding clCaptureEmpty;

  @NonNull
  public final LayoutCaptureEnableStatusBinding clCaptureEnable;

  @NonNull
  public final RecyclerView rvCapture;

  @NonNull
  public final FakeStatusView statusBar;

  @NonNull
  public final Toolbar toolbar;

  private FragmentIntrusionCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCaptureEmptyStatusBinding clCaptureEmpty,
      @NonNull LayoutCaptureEnableStatusBinding clCaptureEnable, @NonNull RecyclerView rvCapture,
      @NonNull FakeStatusView statusBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clCaptureEmpty = clCaptureEmpty;
    this.clCaptureEnable = clCaptureEnable;
    this.rvCapture = rvCapture;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntrusionCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntrusionCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters here; the root is added to it afterwards,
    // and only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_intrusion_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntrusionCaptureBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_capture_empty;
      View clCaptureEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clCaptureEmpty == null) {
        break missingId;
      }
      // The nested bind checks its own six views. If one is missing it throws with that inner
      // view's id, so the failure path of this method is not reached in that case.
      LayoutCaptureEmptyStatusBinding binding_clCaptureEmpty = LayoutCaptureEmptyStatusBinding.bind(clCaptureEmpty);

      id = R.id.cl_capture_enable;
      View clCaptureEnable = ViewBindings.findChildViewById(rootView, id);
      if (clCaptureEnable == null) {
        break missingId;
      }
      // Same as above for the enable layout, whose bind checks five views. Because it runs after
      // the empty layout's bind, a fault in the empty layout is reported first.
      LayoutCaptureEnableStatusBinding binding_clCaptureEnable = LayoutCaptureEnableStatusBinding.bind(clCaptureEnable);

      id = R.id.rv_capture;
      RecyclerView rvCapture = ViewBindings.findChildViewById(rootView, id);
      if (rvCapture == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FakeStatusView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Construction happens only after all five lookups and both nested binds succeed. The cast
      // requires the root to be a ConstraintLayout.
      return new FragmentIntrusionCaptureBinding((ConstraintLayout) rootView,
          binding_clCaptureEmpty, binding_clCaptureEnable, rvCapture, statusBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
