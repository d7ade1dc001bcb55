/*
 * Binds the fragment_general_browser_no_trrace layout, whose ConstraintLayout root must contain a
 * LinearLayout with the id no_trace_card. Because there is only one required view, bind checks it
 * directly instead of using a labeled block: if the view is absent it throws a
 * NullPointerException naming the id, and a root of another class fails the final cast. The
 * inflate overloads create the tree and pass it to bind.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class FragmentGeneralBrowserNoTrraceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout noTraceCard;

  private FragmentGeneralBrowserNoTrraceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout noTraceCard) {
    this.rootView = rootView;
    this.noTraceCard = noTraceCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralBrowserNoTrraceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralBrowserNoTrraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns the layout's root; attaching, when asked for, is
    // done by addView.
    View root = inflater.inflate(R.layout.fragment_general_browser_no_trrace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralBrowserNoTrraceBinding bind(@NonNull View rootView) {
    // A single lookup: id is needed only for the error message if the card is absent.
    int id = R.id.no_trace_card;
    LinearLayout noTraceCard = ViewBindings.findChildViewById(rootView, id);
    if (noTraceCard == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the card was found.
    return new FragmentGeneralBrowserNoTrraceBinding((ConstraintLayout) rootView, noTraceCard);
  }
}
