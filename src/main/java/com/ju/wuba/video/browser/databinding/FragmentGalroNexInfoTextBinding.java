/*
 * Binds R.layout.fragment_mock_ad_info_text and exposes its ScrollView nsvContainer and its
 * AppCompatTextView tvInfoContent as final fields beside the root ConstraintLayout. inflate
 * creates the view tree and passes it to bind. bind resolves both children by id and builds an
 * instance only when both are present; otherwise it throws, naming the first absent id.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class FragmentGalroNexInfoTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView nsvContainer;

  @NonNull
  public final AppCompatTextView tvInfoContent;

  private FragmentGalroNexInfoTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView nsvContainer, @NonNull AppCompatTextView tvInfoContent) {
    this.rootView = rootView;
    this.nsvContainer = nsvContainer;
    this.tvInfoContent = tvInfoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalroNexInfoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalroNexInfoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent contributes only layout parameters, and attaching happens
    // through addView. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mock_ad_info_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalroNexInfoTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The two lookups run in order, and each stores its id first, so a break leaves id naming the
    // first absent view. For example, if nsv_container is found but tv_info_content is not, the
    // exception names tv_info_content.
    missingId: {
      id = R.id.nsv_container;
      ScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.tv_info_content;
      AppCompatTextView tvInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoContent == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Any other root type raises a
      // ClassCastException here, even after both children were found.
      return new FragmentGalroNexInfoTextBinding((ConstraintLayout) rootView, nsvContainer,
          tvInfoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
