/*
 * Gives typed access to the views of the dialog_player_turial layout: a GradientImageView, an
 * inner ConstraintLayout, a CardView, a Media3 PlayerView, a close image, two AppCompat text views
 * and an AlimamaGradientTextView. Both inflate overloads create the view tree and pass its root to
 * bind, which can also be called on a view inflated elsewhere. bind resolves every child before it
 * calls the private constructor, so any instance holds all eight views and never changes them.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.AlimamaGradientTextView;
import com.ju.wuba.video.browser.ui.view.GradientImageView;

public final class DialogPlayerTurialBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; it stays private, so callers reach the root
   * only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientImageView bg;

  @NonNull
  public final ConstraintLayout clTurialContent;

  @NonNull
  public final CardView cvTurialVideo;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the view is stored; the binding attaches no player to it.
   */
  @NonNull
  public final PlayerView playerTurial;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AlimamaGradientTextView tvTurialTitle;

  private DialogPlayerTurialBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientImageView bg, @NonNull ConstraintLayout clTurialContent,
      @NonNull CardView cvTurialVideo, @NonNull ImageView ivClose, @NonNull PlayerView playerTurial,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AlimamaGradientTextView tvTurialTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.clTurialContent = clTurialContent;
    this.cvTurialVideo = cvTurialVideo;
    this.ivClose = ivClose;
    this.playerTurial = playerTurial;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTurialTitle = tvTurialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerTurialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerTurialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so LayoutInflater returns the layout's own root instead of
    // parent, which bind needs; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_player_turial, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerTurialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes id before it searches, so breaking out leaves id set to the first view that
    // was not found; later views are not looked up.
    missingId: {
      id = R.id.bg;
      // findChildViewById searches only below rootView and returns null for a root that is not a
      // ViewGroup; a found view of the wrong type throws ClassCastException at this assignment
      // instead of taking the missing-view path.
      GradientImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cl_turial_content;
      ConstraintLayout clTurialContent = ViewBindings.findChildViewById(rootView, id);
      if (clTurialContent == null) {
        break missingId;
      }

      id = R.id.cv_turial_video;
      CardView cvTurialVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvTurialVideo == null) {
        break missingId;
      }

      id = 2131362301;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.player_turial;
      PlayerView playerTurial = ViewBindings.findChildViewById(rootView, id);
      if (playerTurial == null) {
        break missingId;
      }

      id = 2131362946;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = 2131362948;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_turial_title;
      AlimamaGradientTextView tvTurialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTurialTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogPlayerTurialBinding((ConstraintLayout) rootView, bg, clTurialContent,
          cvTurialVideo, ivClose, playerTurial, tvCancel, tvConfirm, tvTurialTitle);
    }
    // For example, a layout without the player view reports its full resource name, ending in
    // id/player_turial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
