/*
 * Binds view_sub_item_three, whose root is a RecyclerView with no child views bound, so the
 * binding holds only that root for getRoot.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ju.wuba.video.browser.R;

public final class ViewSubItemThreeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ViewSubItemThreeBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubItemThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubItemThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sub_item_three, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubItemThreeBinding bind(@NonNull View rootView) {
    // bind checks only that a view was given and then casts it, so a root that is not a
    // RecyclerView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSubItemThreeBinding((RecyclerView) rootView);
  }
}
