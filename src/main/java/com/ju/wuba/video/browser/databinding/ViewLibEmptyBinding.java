/*
 * Binds the inflated view_lib_empty tree, a FrameLayout root holding one ImageView, to an object
 * with a direct reference to that image. Both inflate overloads pass the inflated root to bind.
 * bind requires the image and throws a NullPointerException naming iv_folder_empty when it is
 * missing.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class ViewLibEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFolderEmpty;

  private ViewLibEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFolderEmpty) {
    this.rootView = rootView;
    this.ivFolderEmpty = ivFolderEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLibEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLibEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while still
    // returning the layout's own root. Adding the view to parent happens separately before
    // binding.
    View root = inflater.inflate(R.layout.view_lib_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLibEmptyBinding bind(@NonNull View rootView) {
    // findChildViewById searches only below rootView, so the image must sit inside the
    // FrameLayout, not be the root itself.
    int id = R.id.iv_folder_empty;
    ImageView ivFolderEmpty = ViewBindings.findChildViewById(rootView, id);
    if (ivFolderEmpty == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to FrameLayout only after the image is found. A different root type throws
    // ClassCastException.
    return new ViewLibEmptyBinding((FrameLayout) rootView, ivFolderEmpty);
  }
}
