/*
 * Binds the layout for the enabled capture state: a ConstraintLayout holding two CardView
 * containers, two FrameLayouts and a button. The fragment binding reaches it through bind on an
 * included view, while the inflate methods create it standalone and then also call bind. bind
 * looks up the five views one after another and returns a binding only if every lookup succeeds.
 * If one fails, the first missing id stops the search and is reported by name.
 */
package com.ju.wuba.video.browser.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.capture.R;

public final class LayoutCaptureEnableStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The frames and cards are found independently by id, so nothing here checks their nesting; a
   * layout change that moves them still binds as long as each id stays under the root.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final CardView adFrameContainer;

  @NonNull
  public final CardView adFrameContainerMain;

  @NonNull
  public final FrameLayout adFrameMain;

  @NonNull
  public final AppCompatButton btnEnableCapture;

  private LayoutCaptureEnableStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull CardView adFrameContainer,
      @NonNull CardView adFrameContainerMain, @NonNull FrameLayout adFrameMain,
      @NonNull AppCompatButton btnEnableCapture) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adFrameContainer = adFrameContainer;
    this.adFrameContainerMain = adFrameContainerMain;
    this.adFrameMain = adFrameMain;
    this.btnEnableCapture = btnEnableCapture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root handed out here is the ConstraintLayout checked by the cast in bind.
    return rootView;
  }

  @NonNull
  public static LayoutCaptureEnableStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCaptureEnableStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout parameters on the root while leaving
    // the actual addView to the next step, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_capture_enable_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCaptureEnableStatusBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Order matters for error reporting: if ad_frame_main and btn_enable_capture are both absent,
    // the message names only ad_frame_main, because it is checked fourth and the button fifth.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.ad_frame_container;
      CardView adFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFrameContainer == null) {
        break missingId;
      }

      id = R.id.ad_frame_container_main;
      CardView adFrameContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (adFrameContainerMain == null) {
        break missingId;
      }

      id = R.id.ad_frame_main;
      FrameLayout adFrameMain = ViewBindings.findChildViewById(rootView, id);
      if (adFrameMain == null) {
        break missingId;
      }

      id = R.id.btn_enable_capture;
      AppCompatButton btnEnableCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableCapture == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutCaptureEnableStatusBinding((ConstraintLayout) rootView, adFrame,
          adFrameContainer, adFrameContainerMain, adFrameMain, btnEnableCapture);
    }
    // The message holds the resource name of the id left in place by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
