/*
 * Holds the fragment_wallpaper_child layout's root FrameLayout and its single list view, a
 * RecyclerViewAtViewPager2. Either inflate overload creates the tree and delegates to bind, which
 * resolves the list by id and fails fast when it is absent. Callers set up the list through the
 * public field and add getRoot to their hierarchy.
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

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.RecyclerViewAtViewPager2;

public final class FragmentWallpaperChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 rvWallpaperList;

  private FragmentWallpaperChildBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerViewAtViewPager2 rvWallpaperList) {
    this.rootView = rootView;
    this.rvWallpaperList = rvWallpaperList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and attaching is done separately below. This
    // keeps the root's layout_ attributes when a parent is given, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_wallpaper_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, a missing list is the only way to reach the exception below.
      // getResourceName turns the id into a "package:id/name" string for the message.
      id = R.id.rv_wallpaper_list;
      RecyclerViewAtViewPager2 rvWallpaperList = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpaperList == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentWallpaperChildBinding((FrameLayout) rootView, rvWallpaperList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
