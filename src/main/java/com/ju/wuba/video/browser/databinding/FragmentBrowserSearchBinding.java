/*
 * Binds the browser search fragment layout, made of a status view, two images, a gradient title,
 * text views, a search row, a tab group and a ViewPager2. inflate builds the view tree, and bind
 * resolves all eleven required children. A binding exists only when the layout supplies each child
 * with its declared class. Callers read the fields directly; they are final and tied to the one
 * inflated tree.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.browser.adapter.BrowserTabGroupView;
import com.ju.wuba.video.browser.ui.view.AlimamaGradientTextView;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class FragmentBrowserSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found below the root, distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout browserContentShell;

  @NonNull
  public final BrowserTabGroupView browserTab;

  @NonNull
  public final AppCompatImageView ivMainBg;

  @NonNull
  public final AppCompatImageView ivSearchBaidu;

  @NonNull
  public final AlimamaGradientTextView ivSearchTitle;

  @NonNull
  public final ConstraintLayout searchMainLayout;

  /**
   * Typed as LinearLayout here, unlike the plain View search_view fields of the other fragment
   * bindings. The layout must give this id a LinearLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final FakeStatusView statusBar;

  @NonNull
  public final AppCompatTextView tvBrowserLabel;

  @NonNull
  public final AppCompatTextView tvSearchTips;

  @NonNull
  public final ViewPager2 vpBrowser;

  private FragmentBrowserSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout browserContentShell, @NonNull BrowserTabGroupView browserTab,
      @NonNull AppCompatImageView ivMainBg, @NonNull AppCompatImageView ivSearchBaidu,
      @NonNull AlimamaGradientTextView ivSearchTitle,
      @NonNull ConstraintLayout searchMainLayout, @NonNull LinearLayout searchView,
      @NonNull FakeStatusView statusBar, @NonNull AppCompatTextView tvBrowserLabel,
      @NonNull AppCompatTextView tvSearchTips, @NonNull ViewPager2 vpBrowser) {
    this.rootView = rootView;
    this.browserContentShell = browserContentShell;
    this.browserTab = browserTab;
    this.ivMainBg = ivMainBg;
    this.ivSearchBaidu = ivSearchBaidu;
    this.ivSearchTitle = ivSearchTitle;
    this.searchMainLayout = searchMainLayout;
    this.searchView = searchView;
    this.statusBar = statusBar;
    this.tvBrowserLabel = tvBrowserLabel;
    this.tvSearchTips = tvSearchTips;
    this.vpBrowser = vpBrowser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false. Attaching is done by hand only
    // when asked, and then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_browser_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Eleven lookups run alphabetically by id name, each setting id first. Example: if the first
    // seven resolve but status_bar is missing, id is R.id.status_bar at the break, and
    // tv_browser_label, tv_search_tips and vp_browser are never searched.
    missingId: {
      id = R.id.browser_content_shell;
      ConstraintLayout browserContentShell = ViewBindings.findChildViewById(rootView, id);
      if (browserContentShell == null) {
        break missingId;
      }

      id = R.id.browser_tab;
      // A view under browser_tab of a different class fails here with ClassCastException rather
      // than being reported as missing.
      BrowserTabGroupView browserTab = ViewBindings.findChildViewById(rootView, id);
      if (browserTab == null) {
        break missingId;
      }

      id = R.id.iv_main_bg;
      AppCompatImageView ivMainBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBg == null) {
        break missingId;
      }

      id = R.id.iv_search_baidu;
      AppCompatImageView ivSearchBaidu = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBaidu == null) {
        break missingId;
      }

      id = R.id.iv_search_title;
      AlimamaGradientTextView ivSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTitle == null) {
        break missingId;
      }

      id = R.id.search_main_layout;
      ConstraintLayout searchMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchMainLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FakeStatusView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_browser_label;
      AppCompatTextView tvBrowserLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowserLabel == null) {
        break missingId;
      }

      id = R.id.tv_search_tips;
      AppCompatTextView tvSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTips == null) {
        break missingId;
      }

      id = R.id.vp_browser;
      ViewPager2 vpBrowser = ViewBindings.findChildViewById(rootView, id);
      if (vpBrowser == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; the cast throws otherwise, even
      // though every child lookup has succeeded.
      return new FragmentBrowserSearchBinding((ConstraintLayout) rootView, browserContentShell,
          browserTab, ivMainBg, ivSearchBaidu, ivSearchTitle, searchMainLayout, searchView,
          statusBar, tvBrowserLabel, tvSearchTips, vpBrowser);
    }
    // getResourceName gives the id's package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
