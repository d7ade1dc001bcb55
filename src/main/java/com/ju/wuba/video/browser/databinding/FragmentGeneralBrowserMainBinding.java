/*
 * Holds typed references to the views of the fragment_general_browser_main layout: a nested
 * ConstraintLayout section, a RecyclerView and three text views, all under a ConstraintLayout
 * root. inflate creates the tree and delegates to bind, which looks each view up by id in field
 * order. If every view is found, bind returns the binding; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class FragmentGeneralBrowserMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout, found by id below the root; it is separate from rootView, which
   * bind takes as given rather than looking up.
   */
  @NonNull
  public final ConstraintLayout recommendSection;

  @NonNull
  public final RecyclerView rvRecommendList;

  @NonNull
  public final AppCompatTextView tvRecommendChip;

  @NonNull
  public final AppCompatTextView tvRecommendDesc;

  @NonNull
  public final AppCompatTextView tvRecommendTitle;

  /**
   * Private, so a binding can only come from bind, after every lookup has succeeded.
   */
  private FragmentGeneralBrowserMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recommendSection, @NonNull RecyclerView rvRecommendList,
      @NonNull AppCompatTextView tvRecommendChip, @NonNull AppCompatTextView tvRecommendDesc,
      @NonNull AppCompatTextView tvRecommendTitle) {
    this.rootView = rootView;
    this.recommendSection = recommendSection;
    this.rvRecommendList = rvRecommendList;
    this.tvRecommendChip = tvRecommendChip;
    this.tvRecommendDesc = tvRecommendDesc;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralBrowserMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralBrowserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root; attaching, when asked
    // for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_general_browser_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all five ids; a tree from another layout fails
   * at the first id it lacks.
   */
  @NonNull
  public static FragmentGeneralBrowserMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, used in the error message below.
    int id;
    missingId: {
      // Example: if recommend_section is absent, id still holds R.id.recommend_section at the
      // break, and none of the other four views are searched.
      id = R.id.recommend_section;
      ConstraintLayout recommendSection = ViewBindings.findChildViewById(rootView, id);
      if (recommendSection == null) {
        break missingId;
      }

      id = R.id.rv_recommendList;
      RecyclerView rvRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendList == null) {
        break missingId;
      }

      id = R.id.tv_recommendChip;
      AppCompatTextView tvRecommendChip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendChip == null) {
        break missingId;
      }

      id = R.id.tv_recommendDesc;
      AppCompatTextView tvRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendDesc == null) {
        break missingId;
      }

      id = R.id.tv_recommendTitle;
      AppCompatTextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed, so a wrong root class
      // shows up as ClassCastException rather than a missing-view error.
      return new FragmentGeneralBrowserMainBinding((ConstraintLayout) rootView, recommendSection,
          rvRecommendList, tvRecommendChip, tvRecommendDesc, tvRecommendTitle);
    }
    // The message carries the id's resource name, which is easier to match to the layout than the
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
