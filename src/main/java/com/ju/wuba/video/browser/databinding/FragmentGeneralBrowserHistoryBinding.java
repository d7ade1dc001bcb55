/*
 * Holds typed references to five views of the fragment_general_browser_history layout, whose root
 * is a ConstraintLayout: a FrameLayout, a RecyclerView and three text views. The inflate overloads
 * build the tree and pass it to bind. bind checks each id in field order, then either returns a
 * binding or throws with the resource name of the first id it could not find.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class FragmentGeneralBrowserHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout llHistoryEmpty;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final AppCompatTextView tvHistoryChip;

  @NonNull
  public final AppCompatTextView tvHistoryDesc;

  @NonNull
  public final AppCompatTextView tvHistoryTitle;

  private FragmentGeneralBrowserHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout llHistoryEmpty, @NonNull RecyclerView rvHistory,
      @NonNull AppCompatTextView tvHistoryChip, @NonNull AppCompatTextView tvHistoryDesc,
      @NonNull AppCompatTextView tvHistoryTitle) {
    this.rootView = rootView;
    this.llHistoryEmpty = llHistoryEmpty;
    this.rvHistory = rvHistory;
    this.tvHistoryChip = tvHistoryChip;
    this.tvHistoryDesc = tvHistoryDesc;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralBrowserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at parent.addView with a
   * NullPointerException.
   */
  @NonNull
  public static FragmentGeneralBrowserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout's root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_general_browser_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated earlier as well; its root must be a ConstraintLayout for the final
   * cast.
   */
  @NonNull
  public static FragmentGeneralBrowserHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, used in the error message below.
    int id;
    missingId: {
      // Trace: if ll_historyEmpty and rv_history are found but tv_historyChip is not, id holds
      // R.id.tv_historyChip at the break and the last two lookups never run.
      id = R.id.ll_historyEmpty;
      FrameLayout llHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_historyChip;
      AppCompatTextView tvHistoryChip = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryChip == null) {
        break missingId;
      }

      id = R.id.tv_historyDesc;
      AppCompatTextView tvHistoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_historyTitle;
      AppCompatTextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // All five views were found, so every argument is non-null.
      return new FragmentGeneralBrowserHistoryBinding((ConstraintLayout) rootView, llHistoryEmpty,
          rvHistory, tvHistoryChip, tvHistoryDesc, tvHistoryTitle);
    }
    // Turns the numeric id into its resource name, so the exception message shows the id as
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
