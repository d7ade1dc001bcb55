/*
 * Binds the browser history fragment layout, made of a search box, an empty-history panel and the
 * history list. inflate produces the root, and bind resolves the six required children before
 * constructing the binding. A missing child aborts with a NullPointerException that names its
 * resource.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class FragmentBrowserHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edSearchKey;

  @NonNull
  public final AppCompatImageView ivSearchBaidu;

  @NonNull
  public final LinearLayout llHistoryEmpty;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final ConstraintLayout searchHistoryLayout;

  /**
   * Typed as a plain View, so bind accepts any view class under search_view and no cast can fail
   * for it.
   */
  @NonNull
  public final View searchView;

  private FragmentBrowserHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edSearchKey, @NonNull AppCompatImageView ivSearchBaidu,
      @NonNull LinearLayout llHistoryEmpty, @NonNull RecyclerView rvHistory,
      @NonNull ConstraintLayout searchHistoryLayout, @NonNull View searchView) {
    this.rootView = rootView;
    this.edSearchKey = edSearchKey;
    this.ivSearchBaidu = ivSearchBaidu;
    this.llHistoryEmpty = llHistoryEmpty;
    this.rvHistory = rvHistory;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are ignored when it is later added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, comes back because attachToRoot is false. When attachToParent
    // is true the root is added here, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_browser_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run alphabetically by id name and stop at the first null. Example: with
    // ed_search_key, iv_search_baidu and ll_history_empty present but rv_history absent, id ends
    // as R.id.rv_history and the last two views are not searched.
    missingId: {
      id = R.id.ed_search_key;
      AppCompatEditText edSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (edSearchKey == null) {
        break missingId;
      }

      id = R.id.iv_search_baidu;
      AppCompatImageView ivSearchBaidu = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBaidu == null) {
        break missingId;
      }

      id = R.id.ll_history_empty;
      LinearLayout llHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.search_history_layout;
      ConstraintLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root tag; any other root throws
      // ClassCastException.
      return new FragmentBrowserHistoryBinding((ConstraintLayout) rootView, edSearchKey,
          ivSearchBaidu, llHistoryEmpty, rvHistory, searchHistoryLayout, searchView);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
