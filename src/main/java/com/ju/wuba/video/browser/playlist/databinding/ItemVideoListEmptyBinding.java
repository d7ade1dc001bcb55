/*
 * Holds a typed reference to the single start button of the item_video_list_empty layout, together
 * with its ConstraintLayout root. Both inflate overloads inflate that layout and hand the root to
 * bind. bind returns a holder when the button is found among the root's descendants, and otherwise
 * throws a NullPointerException naming btn_start_add_video.
 */
package com.ju.wuba.video.browser.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.playlist.R;

public final class ItemVideoListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStartAddVideo;

  private ItemVideoListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStartAddVideo) {
    this.rootView = rootView;
    this.btnStartAddVideo = btnStartAddVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here, and attaching is done separately below; passing
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_video_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_start_add_video;
      AppCompatButton btnStartAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAddVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new ItemVideoListEmptyBinding((ConstraintLayout) rootView, btnStartAddVideo);
    }
    // With a single lookup, id can only be btn_start_add_video when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
