/*
 * Binds the no-trace browser fragment layout, which needs three children: an image view, a nested
 * ConstraintLayout and a search view. Both inflate paths end in bind, which returns a binding only
 * when all three exist.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class FragmentBrowserNoTrraceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSearchBaidu;

  @NonNull
  public final ConstraintLayout searchNoTraceLayout;

  @NonNull
  public final View searchView;

  private FragmentBrowserNoTrraceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSearchBaidu,
      @NonNull ConstraintLayout searchNoTraceLayout, @NonNull View searchView) {
    this.rootView = rootView;
    this.ivSearchBaidu = ivSearchBaidu;
    this.searchNoTraceLayout = searchNoTraceLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserNoTrraceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserNoTrraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the layout root is returned. Attaching on request calls addView
    // on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_browser_no_trrace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserNoTrraceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order is alphabetical by id name: iv_search_baidu, search_no_trace_layout, search_view. If
    // the first is absent, id stays R.id.iv_search_baidu and the other two are skipped.
    missingId: {
      id = R.id.iv_search_baidu;
      AppCompatImageView ivSearchBaidu = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBaidu == null) {
        break missingId;
      }

      id = R.id.search_no_trace_layout;
      ConstraintLayout searchNoTraceLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchNoTraceLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      // Typed as View, so no class mismatch can occur for this lookup.
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new FragmentBrowserNoTrraceBinding((ConstraintLayout) rootView, ivSearchBaidu,
          searchNoTraceLayout, searchView);
    }
    // The resource name of the failed id is built only on this error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
