/*
 * Binds the layout for the empty capture state: a ConstraintLayout holding two CardView
 * containers, two FrameLayouts, an image and a text view. It can be used on its own through
 * inflate, or through bind on an included view that is already in a larger hierarchy, as the
 * fragment binding does. bind resolves the six views in field order and builds the instance only
 * when all are present. Otherwise the first absent id is turned into its resource name and thrown
 * in a NullPointerException.
 */
package com.ju.wuba.video.browser.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.capture.R;

public final class LayoutCaptureEmptyStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each card and each frame is a separate lookup from the root, so this binding does not record
   * which frame sits inside which card.
   */
  @NonNull
  public final CardView adFrameContainerEmpty;

  @NonNull
  public final CardView adFrameContainerEmptyMain;

  @NonNull
  public final FrameLayout adFrameEmpty;

  @NonNull
  public final FrameLayout adFrameEmptyMain;

  @NonNull
  public final AppCompatImageView ivCaptureEmpty;

  @NonNull
  public final AppCompatTextView tvCaptureEmpty;

  private LayoutCaptureEmptyStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adFrameContainerEmpty, @NonNull CardView adFrameContainerEmptyMain,
      @NonNull FrameLayout adFrameEmpty, @NonNull FrameLayout adFrameEmptyMain,
      @NonNull AppCompatImageView ivCaptureEmpty, @NonNull AppCompatTextView tvCaptureEmpty) {
    this.rootView = rootView;
    this.adFrameContainerEmpty = adFrameContainerEmpty;
    this.adFrameContainerEmptyMain = adFrameContainerEmptyMain;
    this.adFrameEmpty = adFrameEmpty;
    this.adFrameEmptyMain = adFrameEmptyMain;
    this.ivCaptureEmpty = ivCaptureEmpty;
    this.tvCaptureEmpty = tvCaptureEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCaptureEmptyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters come from a container, and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCaptureEmptyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters here; adding the root is done separately
    // so that bind always sees the same standalone root.
    View root = inflater.inflate(R.layout.layout_capture_empty_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCaptureEmptyStatusBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // findChildViewById searches through the root's children, so the root itself never matches one
    // of these ids. If the root is not a ViewGroup, the first lookup already fails and
    // ad_frame_container_empty is the id reported.
    missingId: {
      id = R.id.ad_frame_container_empty;
      CardView adFrameContainerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (adFrameContainerEmpty == null) {
        break missingId;
      }

      id = R.id.ad_frame_container_empty_main;
      CardView adFrameContainerEmptyMain = ViewBindings.findChildViewById(rootView, id);
      if (adFrameContainerEmptyMain == null) {
        break missingId;
      }

      id = R.id.ad_frame_empty;
      FrameLayout adFrameEmpty = ViewBindings.findChildViewById(rootView, id);
      if (adFrameEmpty == null) {
        break missingId;
      }

      id = R.id.ad_frame_empty_main;
      FrameLayout adFrameEmptyMain = ViewBindings.findChildViewById(rootView, id);
      if (adFrameEmptyMain == null) {
        break missingId;
      }

      id = R.id.ivCaptureEmpty;
      AppCompatImageView ivCaptureEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptureEmpty == null) {
        break missingId;
      }

      id = R.id.tvCaptureEmpty;
      AppCompatTextView tvCaptureEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureEmpty == null) {
        break missingId;
      }

      // All six views were found by this point; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutCaptureEmptyStatusBinding((ConstraintLayout) rootView,
          adFrameContainerEmpty, adFrameContainerEmptyMain, adFrameEmpty, adFrameEmptyMain,
          ivCaptureEmpty, tvCaptureEmpty);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
