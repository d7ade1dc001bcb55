/*
 * Holds typed references to the views of the item_play_list_empty layout: a ConstraintLayout root,
 * two ad FrameLayouts each paired with a CardView, and a start button. Callers can inflate the
 * layout through either inflate overload, or pass an already inflated view to bind. Both paths end
 * in bind, which looks up all five required children by id. It builds the holder only when every
 * one is present, and otherwise throws a NullPointerException that names the first id it could not
 * find.
 */
package com.ju.wuba.video.browser.playlist.databinding;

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

import com.ju.wuba.video.browser.playlist.R;

public final class ItemPlayListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final CardView adFrameContainer;

  @NonNull
  public final CardView adFrameContainerMain;

  @NonNull
  public final FrameLayout adFrameMain;

  @NonNull
  public final AppCompatButton btnStartPlayList;

  private ItemPlayListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull CardView adFrameContainer,
      @NonNull CardView adFrameContainerMain, @NonNull FrameLayout adFrameMain,
      @NonNull AppCompatButton btnStartPlayList) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adFrameContainer = adFrameContainer;
    this.adFrameContainerMain = adFrameContainerMain;
    this.adFrameMain = adFrameMain;
    this.btnStartPlayList = btnStartPlayList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller wants attaching, so the returned
    // view is the layout's own root rather than the parent; parent only supplies layout params
    // here. With attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_play_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayListEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored just before its lookup, so after a break, id holds the lookup that failed.
    // Checks run in field order, so if both ad_frame and btn_start_play_list are absent, only
    // ad_frame is reported.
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

      id = R.id.btn_start_play_list;
      AppCompatButton btnStartPlayList = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPlayList == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if bind
      // was given a root that is not a ConstraintLayout.
      return new ItemPlayListEmptyBinding((ConstraintLayout) rootView, adFrame, adFrameContainer,
          adFrameContainerMain, adFrameMain, btnStartPlayList);
    }
    // Turns the numeric id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
