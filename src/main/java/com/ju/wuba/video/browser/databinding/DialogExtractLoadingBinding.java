/*
 * Gives the extraction loading dialog typed access to its ConstraintLayout root and its percentage
 * label. inflate builds the layout without attaching it, optionally adds it to parent, and hands
 * the root to bind. bind checks that the label exists before building the binding.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

/**
 * Binds R.layout.dialog_extract_loading: the percentage text of the extraction loading dialog.
 */
public final class DialogExtractLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvPercent;

  /**
   * Private so an instance always comes from bind, after the label has been found.
   */
  private DialogExtractLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvPercent) {
    this.rootView = rootView;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExtractLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtractLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not parent. Attaching is
    // done by addView only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_extract_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtractLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up as tv_percent, though the field is named tvPercent.
      id = R.id.tv_percent;
      AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The cast requires the layout's root to stay a ConstraintLayout.
      return new DialogExtractLoadingBinding((ConstraintLayout) rootView, tvPercent);
    }
    // Reached only through the break, with id still set to tv_percent, so the exception names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
