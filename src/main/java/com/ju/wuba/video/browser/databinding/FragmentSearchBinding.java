/*
 * Holds typed references to the search screen layout: a tab group, a gradient title, a status bar
 * view, a tips text and a ViewPager2 under a ConstraintLayout root. inflate inflates the layout
 * and hands its root to bind. bind looks up the five children in order and throws a
 * NullPointerException naming the first one that is missing; only when all five are found is the
 * private constructor called.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ju.wuba.video.browser.browser.adapter.BrowserTabGroupView;
import com.ju.wuba.video.browser.ui.view.AlimamaGradientTextView;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrowserTabGroupView browserTab;

  @NonNull
  public final AlimamaGradientTextView ivSearchTitle;

  @NonNull
  public final FakeStatusView statusBar;

  @NonNull
  public final AppCompatTextView tvSearchTips;

  @NonNull
  public final ViewPager2 vpBrowser;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrowserTabGroupView browserTab, @NonNull AlimamaGradientTextView ivSearchTitle,
      @NonNull FakeStatusView statusBar, @NonNull AppCompatTextView tvSearchTips,
      @NonNull ViewPager2 vpBrowser) {
    this.rootView = rootView;
    this.browserTab = browserTab;
    this.ivSearchTitle = ivSearchTitle;
    this.statusBar = statusBar;
    this.tvSearchTips = tvSearchTips;
    this.vpBrowser = vpBrowser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root, and parent only
    // supplies layout params. parent must be non-null when attachToParent is true, because addView
    // is called on it.
    View root = inflater.inflate(2131558601, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the failure path can name it. For example, if browserTab and
    // ivSearchTitle are found but statusBar is not, the break leaves id set to statusBar's ID.
    int id;
    missingId: {
      id = 2131361928;
      BrowserTabGroupView browserTab = ViewBindings.findChildViewById(rootView, id);
      if (browserTab == null) {
        break missingId;
      }

      id = 2131362416;
      AlimamaGradientTextView ivSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTitle == null) {
        break missingId;
      }

      id = 2131362830;
      FakeStatusView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = 2131363186;
      AppCompatTextView tvSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTips == null) {
        break missingId;
      }

      id = 2131363304;
      ViewPager2 vpBrowser = ViewBindings.findChildViewById(rootView, id);
      if (vpBrowser == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, browserTab, ivSearchTitle,
          statusBar, tvSearchTips, vpBrowser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
