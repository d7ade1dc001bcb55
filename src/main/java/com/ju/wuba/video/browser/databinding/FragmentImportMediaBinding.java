/*
 * Holds typed references to two FrameLayouts and a RecyclerView from the fragment_import_media
 * layout, whose root is a ConstraintLayout. inflate builds the tree and passes it to bind, which
 * looks the three views up by id in field order. If all are found, bind returns the binding; if
 * any is absent, it throws a NullPointerException naming the first missing id.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class FragmentImportMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adFrame and adFrameContainer are found by separate ids, and both must be present for bind to
   * succeed.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final FrameLayout adFrameContainer;

  @NonNull
  public final RecyclerView rvVideos;

  private FragmentImportMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull FrameLayout adFrameContainer,
      @NonNull RecyclerView rvVideos) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adFrameContainer = adFrameContainer;
    this.rvVideos = rvVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root that bind expects; parent, when
    // given, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_import_media, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportMediaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, used in the error message below.
    int id;
    missingId: {
      // Example: if ad_frame is found but ad_frame_container is not, id equals
      // R.id.ad_frame_container at the break and rv_videos is never searched.
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.ad_frame_container;
      FrameLayout adFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFrameContainer == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      // Reached only after all three lookups return a view; the root is cast to ConstraintLayout
      // here.
      return new FragmentImportMediaBinding((ConstraintLayout) rootView, adFrame, adFrameContainer,
          rvVideos);
    }
    // Resolves the id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
