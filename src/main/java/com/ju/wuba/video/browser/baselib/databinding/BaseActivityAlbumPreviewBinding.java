/*
 * Holds typed references to the album preview layout's pager, back button, status bar view and
 * toolbar. inflate creates the layout and hands it to bind, which looks up each required child and
 * stops at the first one absent. As a result, every public field is non-null once an instance
 * exists.
 */
package com.ju.wuba.video.browser.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.baselib.R;
import com.ju.wuba.video.browser.baselib.widget.FakeStatusView;

public final class BaseActivityAlbumPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 baseVpAlbum;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final FakeStatusView statusBar;

  @NonNull
  public final MaterialToolbar toolbarPreview;

  private BaseActivityAlbumPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 baseVpAlbum, @NonNull AppCompatImageView ivBack,
      @NonNull FakeStatusView statusBar, @NonNull MaterialToolbar toolbarPreview) {
    this.rootView = rootView;
    this.baseVpAlbum = baseVpAlbum;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.toolbarPreview = toolbarPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and only added afterwards; with attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.base_activity_album_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityAlbumPreviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a check breaks out of the block the error
    // names exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.baseVpAlbum;
      ViewPager2 baseVpAlbum = ViewBindings.findChildViewById(rootView, id);
      if (baseVpAlbum == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.statusBar;
      FakeStatusView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbarPreview;
      MaterialToolbar toolbarPreview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPreview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BaseActivityAlbumPreviewBinding((ConstraintLayout) rootView, baseVpAlbum, ivBack,
          statusBar, toolbarPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException; for example, if ivBack is absent the
    // message reads "Missing required view with ID: <package>:id/ivBack".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
