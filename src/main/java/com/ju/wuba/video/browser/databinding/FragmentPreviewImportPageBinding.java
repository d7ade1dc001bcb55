/*
 * Holds typed references to the eight child views of the fragment_preview_import_page layout,
 * including an image, a PrivacyPlayer, a play-button frame and three text views. The inflate
 * overloads create the tree and delegate to bind. bind must find every id beneath the root before
 * constructing the object, so each public field is non-null once an instance exists. The first id
 * not found ends binding with an exception that names it.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.PrivacyPlayer;

public final class FragmentPreviewImportPageBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it is the view bind searched, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnPlay;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayout layoutPreviewMeta;

  /**
   * Typed as PrivacyPlayer, so if the layout places another view type under player_shell, the
   * assignment in bind throws ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final PrivacyPlayer playerShell;

  @NonNull
  public final View previewBottomScrim;

  @NonNull
  public final TextView tvPreviewHint;

  @NonNull
  public final TextView tvPreviewSource;

  @NonNull
  public final TextView tvPreviewTitle;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private FragmentPreviewImportPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnPlay, @NonNull ImageView ivPreview,
      @NonNull LinearLayout layoutPreviewMeta, @NonNull PrivacyPlayer playerShell,
      @NonNull View previewBottomScrim, @NonNull TextView tvPreviewHint,
      @NonNull TextView tvPreviewSource, @NonNull TextView tvPreviewTitle) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivPreview = ivPreview;
    this.layoutPreviewMeta = layoutPreviewMeta;
    this.playerShell = playerShell;
    this.previewBottomScrim = previewBottomScrim;
    this.tvPreviewHint = tvPreviewHint;
    this.tvPreviewSource = tvPreviewSource;
    this.tvPreviewTitle = tvPreviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container-derived layout params and stays
   * detached.
   */
  @NonNull
  public static FragmentPreviewImportPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewImportPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the page's own root for bind; parent, when
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_preview_import_page, parent, false);
    // A true attachToParent with a null parent fails here, because addView is invoked on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only under rootView's children, so a root that is not a ViewGroup makes the first
   * lookup, btn_play, fail and triggers the exception.
   */
  @NonNull
  public static FragmentPreviewImportPageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the error reports its id.
    int id;
    // Example: if btn_play through preview_bottom_scrim are found but tv_preview_hint is absent,
    // id is R.id.tv_preview_hint when the break fires, and the lookups for tv_preview_source and
    // tv_preview_title never run.
    missingId: {
      id = R.id.btn_play;
      FrameLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.layout_preview_meta;
      LinearLayout layoutPreviewMeta = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewMeta == null) {
        break missingId;
      }

      id = R.id.player_shell;
      PrivacyPlayer playerShell = ViewBindings.findChildViewById(rootView, id);
      if (playerShell == null) {
        break missingId;
      }

      id = R.id.preview_bottom_scrim;
      View previewBottomScrim = ViewBindings.findChildViewById(rootView, id);
      if (previewBottomScrim == null) {
        break missingId;
      }

      id = R.id.tv_preview_hint;
      TextView tvPreviewHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewHint == null) {
        break missingId;
      }

      id = R.id.tv_preview_source;
      TextView tvPreviewSource = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewSource == null) {
        break missingId;
      }

      id = R.id.tv_preview_title;
      TextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root cast still throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentPreviewImportPageBinding((ConstraintLayout) rootView, btnPlay, ivPreview,
          layoutPreviewMeta, playerShell, previewBottomScrim, tvPreviewHint, tvPreviewSource,
          tvPreviewTitle);
    }
    // Resolves the last id tried into its package:id/name form; an id unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code handling a page layout missing a view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
