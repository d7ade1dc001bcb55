/*
 * Binds the main browser fragment layout, made of a search row and a recommendation list. inflate
 * produces the root, and bind resolves its four required children. It returns a binding only when
 * every one exists and otherwise throws NullPointerException with the first missing id.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class FragmentBrowserMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSearchBaidu;

  @NonNull
  public final RecyclerView rvRecommendList;

  @NonNull
  public final ConstraintLayout searchMainLayout;

  /**
   * Declared as View, so any view type with id search_view satisfies the lookup.
   */
  @NonNull
  public final View searchView;

  private FragmentBrowserMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSearchBaidu, @NonNull RecyclerView rvRecommendList,
      @NonNull ConstraintLayout searchMainLayout, @NonNull View searchView) {
    this.rootView = rootView;
    this.ivSearchBaidu = ivSearchBaidu;
    this.rvRecommendList = rvRecommendList;
    this.searchMainLayout = searchMainLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Adding it to parent is
    // done separately and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_browser_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The four ids are checked alphabetically. If only search_main_layout is missing, id holds
    // R.id.search_main_layout at the break and search_view is never looked up.
    missingId: {
      id = R.id.iv_search_baidu;
      AppCompatImageView ivSearchBaidu = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBaidu == null) {
        break missingId;
      }

      id = R.id.rv_recommend_list;
      RecyclerView rvRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendList == null) {
        break missingId;
      }

      id = R.id.search_main_layout;
      ConstraintLayout searchMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchMainLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a ConstraintLayout.
      return new FragmentBrowserMainBinding((ConstraintLayout) rootView, ivSearchBaidu,
          rvRecommendList, searchMainLayout, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
