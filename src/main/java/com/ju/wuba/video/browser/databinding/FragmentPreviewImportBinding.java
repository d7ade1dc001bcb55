/*
 * Binds the preview-import layout's seven child views, among them a ViewPager2, a toolbar and an
 * import label, to typed final fields so callers skip per-view lookups. Either inflate overload
 * builds the tree from R.layout.fragment_preview_import and passes its root to bind. bind resolves
 * the views in declaration order and calls the private constructor only once all are found;
 * otherwise it throws with the name of the first absent id.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class FragmentPreviewImportBinding implements ViewBinding {
  /**
   * Root of the bound tree; private, so callers get it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final FakeStatusView statusBar;

  @NonNull
  public final MaterialToolbar toolbarPreview;

  @NonNull
  public final TextView tvImport;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBgBottom;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Reachable only from bind, which has already checked every argument for null.
   */
  private FragmentPreviewImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCheck,
      @NonNull FakeStatusView statusBar, @NonNull MaterialToolbar toolbarPreview,
      @NonNull TextView tvImport, @NonNull View viewBgBottom, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.statusBar = statusBar;
    this.toolbarPreview = toolbarPreview;
    this.tvImport = tvImport;
    this.viewBgBottom = viewBgBottom;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the new tree detached and without layout params derived from a parent.
   */
  @NonNull
  public static FragmentPreviewImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout root itself,
    // which bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_preview_import, parent, false);
    // addView is called on parent unchecked, so passing attachToParent as true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches beneath rootView's children. A root that is not a
   * ViewGroup yields null for every lookup, so bind throws naming iv_back, the first id checked.
   */
  @NonNull
  public static FragmentPreviewImportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the error reports its id.
    int id;
    // id always holds the last id tried. Example: with iv_back, iv_check and status_bar found but
    // toolbar_preview absent, the break leaves id at R.id.toolbar_preview.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FakeStatusView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar_preview;
      MaterialToolbar toolbarPreview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPreview == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.view_bg_bottom;
      View viewBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBgBottom == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException after all lookups pass.
      return new FragmentPreviewImportBinding((ConstraintLayout) rootView, ivBack, ivCheck,
          statusBar, toolbarPreview, tvImport, viewBgBottom, viewPager2);
    }
    // Turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
